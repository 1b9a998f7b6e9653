/*
 * Exposes the icon, title and Toolbar of layout_simple_tool_bar, and offers static inflate and
 * bind entry points for that layout. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * inflateInternal or ViewDataBinding.bind with the layout id. The fields are final and are filled
 * once by the constructor, which a subclass calls with views it has already located.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class SimpleToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * localFieldCount goes to the base class unchanged; the three views are stored as given.
   */
  public SimpleToolBarBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, TextView title, Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
    this.toolBar = toolBar;
  }

  @NonNull
  @Deprecated
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false returns a detached root with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_simple_tool_bar, null, false, component);
  }

  public static SimpleToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type; the layout id tells the library which binding to build
    // for the view.
    return (SimpleToolBarBinding)ViewDataBinding.bind(component, view, R.layout.layout_simple_tool_bar);
  }

  @NonNull
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The toolbar is added to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_simple_tool_bar, parent, attachToParent, component);
  }
}
