/*
 * Abstract binding for the settings activity layout, exposing its root CoordinatorLayout, a
 * content frame and a banner container frame. BannerToolbarBinding is one subclass; it passes in
 * the views mapped from the inflated layout. Every inflate overload resolves to inflateInternal
 * with the settings layout resource, and bind wraps an existing root view. Calls that omit a
 * component use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract  class SettingsActivityBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    /**
     * localFieldCount is the number of observable fields a subclass watches; BannerToolbarBinding
     * passes 0.
     */
    public SettingsActivityBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout bannerContainer, FrameLayout contentFrame, CoordinatorLayout coordinatorRoot) {
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.contentFrame = contentFrame;
        this.coordinatorRoot = coordinatorRoot;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload that passes a null parent and false, so the root is not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passes parent and attachToParent through unchanged, so the caller decides whether the
        // root joins parent.
        return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, com.selrilix.english.translator.R.layout.activity_settings, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, com.selrilix.english.translator.R.layout.activity_settings, null, false, component);
    }

    public static SettingsActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from the settings layout for the cast to hold.
        return (SettingsActivityBinding)bind(component, view, com.selrilix.english.translator.R.layout.activity_settings);
    }
}
