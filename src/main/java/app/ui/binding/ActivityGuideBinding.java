/*
 * Gives the guide layout a binding type that has no view fields and no variables. Each static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, always
 * with the guide layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the component versions called with
 * the app-wide default.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of objects the subclass observes.
   */
  public ActivityGuideBinding(Object bindingComponent, View root, int localFieldCount) {
    // The superclass sizes its per-field listener slots from localFieldCount.
    super(bindingComponent, root, localFieldCount);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    // getDefaultComponent returns whatever component was set as the default, or null if none was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the guide layout. The cast assumes the binding returned for that
    // layout id is of this type.
    return (ActivityGuideBinding)ViewDataBinding.bind(component, view, com.selrilix.english.translator.R.layout.activity_guide);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument overload with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent gives the layout params. attachToParent decides whether the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.activity_guide, parent, attachToParent, component);
  }
}
