/*
 * Holds typed references to the views of the fragment_dictionary_popup layout and offers static
 * factories that create or attach them. The views are a close image, a constraint content area, a
 * frame that hosts a fragment, a guide view and the root coordinator. Every inflate overload ends
 * in inflateInternal with that layout id, and every bind overload ends in ViewDataBinding.bind.
 * The shorter forms fill in DataBindingUtil's default component before forwarding to the
 * deprecated ones. The view fields are final and are set once by the constructor, which a subclass
 * calls after it has located every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class DictionaryPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View guideLine;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Stores each view exactly as passed; localFieldCount goes to the base class unchanged.
   */
  public DictionaryPopupBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView closeButton, ConstraintLayout contentLayout, FrameLayout fragmentContainer,
      View guideLine, CoordinatorLayout coordinator) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.guideLine = guideLine;
    this.coordinator = coordinator;
  }

  @NonNull
  @Deprecated
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root returned has no layout params
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dictionary_popup, null, false, component);
  }

  public static DictionaryPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DictionaryPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the library builds the binding for the
    // fragment_dictionary_popup id passed here.
    return (DictionaryPopupBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dictionary_popup);
  }

  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default component. With attachToParent true the root is added to parent
    // immediately.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dictionary_popup, parent, attachToParent, component);
  }
}
