/*
 * Keeps final references to seven views of layout_tool_bar, including the Toolbar itself, a
 * separator view and a LinearLayout named buttonLayout. It also provides the static entry points
 * that produce such a binding. The no-component overloads pass DataBindingUtil's default component
 * to the deprecated ones. Those go to inflateInternal or ViewDataBinding.bind with the layout id.
 * A subclass must supply every view to the constructor, which stores each one once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * Views of layout_tool_bar: title, action icon, chapter and settings buttons. It declares no variables.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView chapter;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Stores the views as passed, in parameter order; localFieldCount is handed to the base class.
   */
  public ToolBarBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView buttonSettings, LinearLayout buttonLayout, ImageView chapter, View separator,
      ImageView actionIcon, TextView titleText, Toolbar toolBar) {
    super(bindingComponent, root, localFieldCount);
    this.buttonSettings = buttonSettings;
    this.buttonLayout = buttonLayout;
    this.chapter = chapter;
    this.separator = separator;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.toolBar = toolBar;
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_bar, null, false, component);
  }

  public static ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because bind is called with layout_tool_bar's id.
    return (ToolBarBinding)ViewDataBinding.bind(component, view, R.layout.layout_tool_bar);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated toolbar is added to parent before returning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_bar, parent, attachToParent, component);
  }
}
