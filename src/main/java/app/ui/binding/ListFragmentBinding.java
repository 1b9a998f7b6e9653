/*
 * Wraps the fragment_list layout, holding a guideline, an icon, a RecyclerView and header and
 * footer ConstraintLayouts as final fields. The static inflate and bind methods create or attach
 * that layout through ViewDataBinding and cast the result to this type. No bindable variables are
 * declared, so callers work with the fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Stores views already resolved from root; localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public ListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      Guideline guideline, ImageView icon, RecyclerView listView, ConstraintLayout headerLayout,
      ConstraintLayout footerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.guideline = guideline;
    this.icon = icon;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works the same as the four-argument overload with parent null and attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static ListFragmentBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from an inflated fragment_list layout, because the cast relies on
   * ViewDataBinding returning the binding registered for that layout.
   */
  @Deprecated
  public static ListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_list);
  }
}
