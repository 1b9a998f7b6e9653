package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_test layout. It exposes the button and five image views as public
 * final fields, set once in the constructor.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
    @e.b.i0
    public final android.widget.Button button;
    @e.b.i0
    public final android.widget.ImageView image;
    @e.b.i0
    public final android.widget.ImageView image1;
    @e.b.i0
    public final android.widget.ImageView image2;
    @e.b.i0
    public final android.widget.ImageView image3;
    @e.b.i0
    public final android.widget.ImageView image4;
    /**
     * The local field count goes straight to the superclass. The view arguments are stored as
     * given, with no checks.
     */
    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.ImageView image
        , android.widget.ImageView image1
        , android.widget.ImageView image2
        , android.widget.ImageView image3
        , android.widget.ImageView image4
    ) {
        // Fields are assigned only after the superclass constructor returns, so they are still
        // null during that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
    }

    @e.b.i0
    @Deprecated
    public static ActivityTestBinding createWithComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        return (ActivityTestBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.activity_test, null, false, bindingComponent);
    }

    public static ActivityTestBinding bind(@e.b.i0 View view) {
        return bindWithComponent(view, e.n.l_2.i());
    }
    @Deprecated
    public static ActivityTestBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // The cast throws ClassCastException when the returned binding is not an
        // ActivityTestBinding.
        return (ActivityTestBinding)ViewDataBinding.t(bindingComponent, view, com.selrilix.english.translator.R.layout.activity_test);
    }
    @e.b.i0
    public static ActivityTestBinding create(@e.b.i0 LayoutInflater inflater) {
        return createWithComponent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static ActivityTestBinding createWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return createWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @e.b.i0
    @Deprecated
    public static ActivityTestBinding createWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        // root and attachToRoot are passed through unchanged.
        return (ActivityTestBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.activity_test, root, attachToRoot, bindingComponent);
    }

}
