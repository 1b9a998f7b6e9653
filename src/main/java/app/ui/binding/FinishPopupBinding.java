/*
 * Abstract binding for a popup layout with a message, a scroll view, a divider, and done and
 * cancel buttons inside a frame. A concrete subclass supplies the views through the constructor.
 * The static inflate overloads all end in inflateInternal with the popup layout resource, and the
 * bind overloads cast the result of ViewDataBinding.bind for an existing view. Overloads without a
 * component argument fall back to DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract  class FinishPopupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final LinearLayout doneButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout popupFrame;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View dividerView;

    /**
     * The parameter order, with the divider first, differs from the field order, so a subclass
     * must pass views in this parameter order.
     */
    public FinishPopupBinding(Object bindingComponent, View root, int localFieldCount,
            View dividerView, LinearLayout cancelButton, LinearLayout doneButton,
            TextView messageText, FrameLayout popupFrame, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.messageText = messageText;
        this.popupFrame = popupFrame;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the overload with a null parent and attachToParent false, so the inflated root
        // is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true adds the inflated root to parent, as LayoutInflater does.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FinishPopupBinding>inflateInternal(inflater, com.selrilix.english.translator.R.layout.layout_finish_popup, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FinishPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FinishPopupBinding>inflateInternal(inflater, com.selrilix.english.translator.R.layout.layout_finish_popup, null, false, component);
    }

    public static FinishPopupBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FinishPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from the popup layout so that bind yields a binding
        // of this type for the cast.
        return (FinishPopupBinding)bind(component, view, com.selrilix.english.translator.R.layout.layout_finish_popup);
    }
}
