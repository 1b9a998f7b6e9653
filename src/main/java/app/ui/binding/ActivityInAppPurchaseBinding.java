package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * Base binding for R.layout.activity_in_app_purchase. It exposes five views and declares no bound
 * variables, so it has no setters or getters.
 */
public abstract class ActivityInAppPurchaseBinding extends ViewDataBinding {
    @e.b.i0
    public final View bottomBackground;

    @e.b.i0
    public final LinearLayout cancelButton;

    @e.b.i0
    public final LinearLayout doneButton;

    @e.b.i0
    public final ImageView image;

    @e.b.i0
    public final ContentLoadingProgressBar loadingProgress;

    public ActivityInAppPurchaseBinding(Object obj, View root, int localFieldCount, View bottomBackground, LinearLayout cancelButton, LinearLayout doneButton, ImageView image, ContentLoadingProgressBar loadingProgress) {
        super(obj, root, localFieldCount);
        this.bottomBackground = bottomBackground;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.image = image;
        this.loadingProgress = loadingProgress;
    }

    @e.b.i0
    @Deprecated
    public static ActivityInAppPurchaseBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 Object obj) {
        // A null parent and false are passed, so the caller must place the returned root itself.
        return (ActivityInAppPurchaseBinding) ViewDataBinding.g0(layoutInflater, R.layout.activity_in_app_purchase, null, false, obj);
    }

    public static ActivityInAppPurchaseBinding bind(@e.b.i0 View view) {
        return bind(view, e.n.l_2.i());
    }

    @Deprecated
    public static ActivityInAppPurchaseBinding bind(@e.b.i0 View view, @e.b.j0 Object obj) {
        // The cast throws ClassCastException if the object bound to this view is not an
        // ActivityInAppPurchaseBinding.
        return (ActivityInAppPurchaseBinding) ViewDataBinding.t(obj, view, R.layout.activity_in_app_purchase);
    }

    @e.b.i0
    public static ActivityInAppPurchaseBinding inflate(@e.b.i0 LayoutInflater layoutInflater) {
        // Same as the two-argument inflate, with e.n.l_2.i() as the last argument.
        return inflate(layoutInflater, e.n.l_2.i());
    }

    @e.b.i0
    public static ActivityInAppPurchaseBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, e.n.l_2.i());
    }

    @e.b.i0
    @Deprecated
    public static ActivityInAppPurchaseBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 ViewGroup viewGroup, boolean z, @e.b.j0 Object obj) {
        // The cast throws ClassCastException if the object returned for this layout is not an
        // ActivityInAppPurchaseBinding.
        return (ActivityInAppPurchaseBinding) ViewDataBinding.g0(layoutInflater, R.layout.activity_in_app_purchase, viewGroup, z, obj);
    }
}
