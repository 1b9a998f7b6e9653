/*
 * Typed holder for the layout_progress_bar layout that exposes its icon, seek bar and text label.
 * All three are public final fields set once in the constructor. The class declares no variables
 * of its own, and an outer binding can embed it as a contained binding. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout_progress_bar resource. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for layout_progress_bar: an icon, a seek bar and a text label.
 * SlideVocabularyBindingImpl includes this layout three times.
 */
public abstract class LayoutProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * An AppCompatSeekBar, so it accepts user drags as well as showing a value.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar progress;
    @NonNull
    public final android.widget.TextView text;
    /**
     * The argument order is icon, progress, text. The concrete class supplies these from slots 1,
     * 3 and 2 respectively.
     */
    public LayoutProgressBarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatSeekBar progress
        , android.widget.TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.progress = progress;
        this.text = text;
    }

    @NonNull
    @Deprecated
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.layout_progress_bar, null, false, component);
    }

    public static LayoutProgressBarBinding bind(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from layout_progress_bar.
        return (LayoutProgressBarBinding)ViewDataBinding.bind(component, view, com.selrilix.english.translator.R.layout.layout_progress_bar);
    }
    @NonNull
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds only the default component and leaves parent and attachToParent as given.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent reach inflateInternal unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.layout_progress_bar, parent, attachToParent, component);
    }

}
