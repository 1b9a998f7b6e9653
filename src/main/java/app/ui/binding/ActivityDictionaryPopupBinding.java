/*
 * Holds typed references to the views of activity_dictionary_popup and offers static factories
 * that either inflate that layout or attach to an already inflated view. Every factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.activity_dictionary_popup,
 * and the data binding library picks the concrete subclass returned. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * activity_dictionary_popup.xml
 */
public abstract class ActivityDictionaryPopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    /**
     * Binding of an included layout, so the views inside that include are reached through this
     * nested object rather than as direct fields here.
     */
    @NonNull
    public final WindowDictionaryBinding contentInclude;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;


    /**
     * Each field is final and set once here from views the subclass has already looked up;
     * localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks.
     */
    public ActivityDictionaryPopupBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bannerContainer, ConstraintLayout rootLayout, FrameLayout fragmentContainer,
                                          Guideline guideline, WindowDictionaryBinding contentInclude, CoordinatorLayout coordinatorLayout,
                                          Toolbar toolbar, View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.contentInclude = contentInclude;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.overlayView = overlayView;
    }

    public static ActivityDictionaryPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDictionaryPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The explicit cast assumes the view was inflated from activity_dictionary_popup.
        return (ActivityDictionaryPopupBinding) ViewDataBinding.bind(component, view, R.layout.activity_dictionary_popup);
    }

    @NonNull
    public static ActivityDictionaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * LayoutInflater rule: a null parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static ActivityDictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // All parent-aware inflation ends here, so the layout resource is named in just this call
        // and the one below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dictionary_popup, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root is returned detached and its
        // layout attributes are not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dictionary_popup, null, false, component);
    }

}
