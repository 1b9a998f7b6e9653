/*
 * Exposes the views of R.layout.activity_in_app_purchase as final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those calls return the concrete
 * subclass for this layout. The constructor only stores the views it is handed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class ActivityInAppPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBackground;

    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final LinearLayout doneButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ContentLoadingProgressBar loadingProgress;

    /**
     * The subclass calls this with views it has already found in the inflated tree. It passes 0 as
     * localFieldCount, so the superclass tracks no observed fields.
     */
    public ActivityInAppPurchaseBinding(Object bindingComponent, View root, int localFieldCount, View bottomBackground, LinearLayout cancelButton, LinearLayout doneButton, ImageView image, ContentLoadingProgressBar loadingProgress) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBackground = bottomBackground;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.image = image;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    @Deprecated
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the inflater does not apply the
        // root's layout_ attributes until the caller adds the root to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_in_app_purchase, null, false, component);
    }

    public static ActivityInAppPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInAppPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated R.layout.activity_in_app_purchase. The binding
        // found for it is cast to this type.
        return (ActivityInAppPurchaseBinding) ViewDataBinding.bind(component, view, R.layout.activity_in_app_purchase);
    }

    @NonNull
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument inflate, with DataBindingUtil.getDefaultComponent() as the last argument.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent. With false, parent only supplies
        // the layout parameters for the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if the object returned for this layout is not an
        // ActivityInAppPurchaseBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_in_app_purchase, parent, attachToParent, component);
    }
}
