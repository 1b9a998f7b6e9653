/*
 * Declares the view fields of the activity_download_images layout and the static ways to get a
 * binding for it: inflate a new tree or bind an existing one. The one-, two- and three-argument
 * forms pass DataBindingUtil's default component to the deprecated forms, which call
 * inflateInternal or bind with R.layout.activity_download_images. A concrete subclass supplies the
 * instance by passing the found views to the constructor, which stores them in final fields that
 * never change afterwards.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class ActivityDownloadImagesBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Callers pass views in this parameter order. cancelButton and doneButton are both LinearLayout, so
   * swapping them compiles but wires the wrong view.
   */
  public ActivityDownloadImagesBinding(Object bindingComponent, View root,
      int localFieldCount, View divider, LinearLayout cancelButton, LinearLayout doneButton,
      ImageView image, TextView label, ContentLoadingProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.image = image;
    this.label = label;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and defers to the four-argument form below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout params unless attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_images, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from a container, and the caller has to add
    // the view somewhere itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_images, null, false, component);
  }

  public static ActivityDownloadImagesBinding bind(@NonNull View view) {
    // Uses the default component; the binding returned is tied to the given view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from the activity_download_images layout; a view from another layout
    // can't yield this type.
    return (ActivityDownloadImagesBinding)bind(component, view, R.layout.activity_download_images);
  }
}
