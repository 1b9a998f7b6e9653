/*
 * Abstract data-binding holder for the activity_main layout. It exposes the layout's three
 * FrameLayout containers, the splash view and a nested FinishPopupBinding as final public fields,
 * which the constructor fills once. The static inflate overloads build the view tree from
 * R.layout.activity_main, and the bind overloads wrap a view that is already inflated. The shorter
 * forms supply DataBindingUtil's default component and forward to the deprecated forms that take a
 * component explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout fragmentFull;

  /**
   * Held as a FinishPopupBinding rather than a View, so the popup's own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final FinishPopupBinding layoutFinishPopup;

  @NonNull
  public final View splash;

  public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout bannerContainer, FrameLayout fragment, FrameLayout fragmentFull,
      FinishPopupBinding layoutFinishPopup, View splash) {
    super(bindingComponent, root, localFieldCount);
    this.bannerContainer = bannerContainer;
    this.fragment = fragment;
    this.fragmentFull = fragmentFull;
    this.layoutFinishPopup = layoutFinishPopup;
    this.splash = splash;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_main, because ViewDataBinding.bind resolves the
    // binding class from the layout id passed here.
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
