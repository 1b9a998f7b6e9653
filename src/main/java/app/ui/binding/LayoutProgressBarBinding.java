package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for layout_progress_bar: an icon, a seek bar and a text label.
 * SettingsLayoutBindingImpl includes this layout three times.
 */
public abstract class LayoutProgressBarBinding extends ViewDataBinding {
    @e.b.i0
    public final android.widget.ImageView icon;
    @e.b.i0
    public final androidx.appcompat.widget.AppCompatSeekBar progress;
    @e.b.i0
    public final android.widget.TextView text;
    /**
     * Arguments are assigned in the order icon, progress, text. A subclass must pass its views in
     * that order.
     */
    public LayoutProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatSeekBar progress
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.progress = progress;
        this.text = text;
    }

    @e.b.i0
    @Deprecated
    public static LayoutProgressBarBinding createWithComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // Inflates with no parent and attachToRoot false.
        return (LayoutProgressBarBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.layout_progress_bar, null, false, bindingComponent);
    }

    public static LayoutProgressBarBinding bind(@e.b.i0 View view) {
        return bindWithComponent(view, e.n.l_2.i());
    }
    @Deprecated
    public static LayoutProgressBarBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // The cast throws ClassCastException when the returned binding is not a
        // LayoutProgressBarBinding.
        return (LayoutProgressBarBinding)ViewDataBinding.t(bindingComponent, view, com.selrilix.english.translator.R.layout.layout_progress_bar);
    }
    @e.b.i0
    public static LayoutProgressBarBinding create(@e.b.i0 LayoutInflater inflater) {
        return createWithComponent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static LayoutProgressBarBinding createWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return createWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @e.b.i0
    @Deprecated
    public static LayoutProgressBarBinding createWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        return (LayoutProgressBarBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.layout_progress_bar, root, attachToRoot, bindingComponent);
    }

}
