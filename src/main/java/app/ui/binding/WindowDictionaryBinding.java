/*
 * Declares the window_dictionary binding with final view fields and one bindable Model. A subclass
 * passes the found views through the constructor, whose arguments after localFieldCount must
 * follow the field order, and implements setModel to store the model and redraw. The static
 * inflate and bind overloads default the component and hand R.layout.window_dictionary to
 * inflateInternal or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.module.DictionaryModule.Model;

/**
 * Binding for the window_dictionary layout. It exposes nine views and the bindable Model whose
 * translation and word fill translationText, wordText and the progress bar.
 */
public abstract class WindowDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView openButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView wordText;

  /**
   * Meant to be set through setModel, which flags the change and requests a rebind; a direct write
   * does neither.
   */
  @Bindable
  public Model mModel;

  /**
   * Three view parameters are ImageView (closeButton, openButton, thumbnail) and two are TextView,
   * so a swapped argument compiles but binds the wrong view.
   */
  public WindowDictionaryBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView closeButton, ConstraintLayout contentLayout, TextView translationText, WebView webView,
      ImageView openButton, ContentLoadingProgressBar progressBar, View shadow,
      ImageView thumbnail, TextView wordText) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.translationText = translationText;
    this.webView = webView;
    this.openButton = openButton;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.thumbnail = thumbnail;
    this.wordText = wordText;
  }

  /**
   * Null is accepted; WindowDictionaryBindingImpl then sets both texts to null and passes true to
   * bindVisible.
   */
  public abstract void setModel(@Nullable Model model);

  @Nullable
  public Model getModel() {
    // Returns the last model stored, null before setModel.
    return mModel;
  }

  @NonNull
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout params unless attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.window_dictionary, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.window_dictionary, null, false, component);
  }

  public static WindowDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowDictionaryBinding)bind(component, view, R.layout.window_dictionary);
  }
}
