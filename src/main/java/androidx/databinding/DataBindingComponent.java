package androidx.databinding;

/**
 * Holds the instance binding adapters of this build. The app has only static adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
