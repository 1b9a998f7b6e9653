/*
 * Gives typed access to the views of fragment_web_view. These are a WebView, a
 * ContentLoadingProgressBar, an error layout with icon and message, a spacer and a divider, plus a
 * nested SimpleToolBarBinding. Static overloads inflate the layout or bind an existing view. The
 * ones without a component pass DataBindingUtil's default component to the deprecated ones, which
 * call inflateInternal or ViewDataBinding.bind with the layout id. The constructor stores every
 * reference once, so a subclass must have every one ready before calling it, the toolbar binding
 * included.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.selrilix.english.translator.R;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Space spacer;

  /**
   * This field is a whole binding rather than a view. The toolbar's icon, title and Toolbar are
   * reached through it, for example toolbarBinding.title.
   */
  @NonNull
  public final SimpleToolBarBinding toolbarBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references as passed; localFieldCount goes to the base class.
   */
  public WebViewFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout errorLayout, ImageView iconView, TextView messageText,
      ContentLoadingProgressBar progressBar, Space spacer, SimpleToolBarBinding toolbarBinding,
      View divider, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.errorLayout = errorLayout;
    this.iconView = iconView;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.toolbarBinding = toolbarBinding;
    this.divider = divider;
    this.webView = webView;
  }

  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static WebViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the library builds the binding for the
    // fragment_web_view id passed here.
    return (WebViewFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_web_view);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the default component. With attachToParent false, parent only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent before returning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, parent, attachToParent, component);
  }
}
