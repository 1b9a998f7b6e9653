/*
 * Abstract data-binding holder for the activity_native_ad layout. It exposes six Buttons, a
 * FrameLayout button container and the ConstraintLayout root as final fields, which the
 * constructor sets once. Callers get an instance from the static inflate overloads, which build
 * the tree from R.layout.activity_native_ad, or from bind, which wraps a view already inflated
 * from that layout. The shorter overloads add DataBindingUtil's default component and forward to
 * the deprecated ones. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class ActivityNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button buttonFbBanner;

  @NonNull
  public final Button buttonAdmixBanner;

  @NonNull
  public final Button buttonFacebook;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button buttonAdmob;

  @NonNull
  public final Button buttonSequentially;

  @NonNull
  public final Button buttonAdmobBanner;

  /**
   * The six Buttons come first, sorted by id, then buttonContainer and rootLayout. All are
   * matched by position, so swapping two Buttons compiles but mislabels them.
   */
  public ActivityNativeAdBinding(Object bindingComponent, View root, int localFieldCount,
      Button buttonAdmixBanner, Button buttonAdmob, Button buttonAdmobBanner, Button buttonFacebook,
      Button buttonFbBanner, Button buttonSequentially, FrameLayout buttonContainer,
      ConstraintLayout rootLayout) {
    // Only root and localFieldCount go to ViewDataBinding. The assignments below run in field
    // order rather than parameter order, which does no harm because each one names its parameter.
    super(bindingComponent, root, localFieldCount);
    this.buttonContainer = buttonContainer;
    this.buttonFbBanner = buttonFbBanner;
    this.buttonAdmixBanner = buttonAdmixBanner;
    this.buttonFacebook = buttonFacebook;
    this.rootLayout = rootLayout;
    this.buttonAdmob = buttonAdmob;
    this.buttonSequentially = buttonSequentially;
    this.buttonAdmobBanner = buttonAdmobBanner;
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This form lets the caller pass the parent for layout params while deciding separately
    // whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached and its layout_*
    // attributes are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_native_ad, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_native_ad, parent, attachToParent, component);
  }

  public static ActivityNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNativeAdBinding)ViewDataBinding.bind(component, view, R.layout.activity_native_ad);
  }
}
