/*
 * Defines the typed view holder for the activity_test layout. It holds one button and five image
 * views in public final fields, each set once in the constructor. Callers get an instance by
 * inflating the layout or by binding a view that was already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_test resource, and
 * those calls pick the concrete subclass. The overloads with no component argument fill it in from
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

public abstract class ActivityTestBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView image1;
    @NonNull
    public final android.widget.ImageView image2;
    @NonNull
    public final android.widget.ImageView image3;
    @NonNull
    public final android.widget.ImageView image4;
    public ActivityTestBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button button
        , android.widget.ImageView image
        , android.widget.ImageView image1
        , android.widget.ImageView image2
        , android.widget.ImageView image3
        , android.widget.ImageView image4
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it. The views are stored exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
    }

    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the returned binding's root is left
        // detached.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.activity_test, null, false, component);
    }

    public static ActivityTestBinding bind(@NonNull View view) {
        // Delegates with the default component, which is whatever DataBindingUtil currently holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast on the result assumes the view was inflated from activity_test.
        return (ActivityTestBinding)ViewDataBinding.bind(component, view, com.selrilix.english.translator.R.layout.activity_test);
    }
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, with the component taken from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds only the default component and leaves parent and attachToParent as given.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent are passed through unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.activity_test, parent, attachToParent, component);
    }

}
