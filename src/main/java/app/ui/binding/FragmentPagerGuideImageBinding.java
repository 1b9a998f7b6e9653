/*
 * Holds the single ImageView of the fragment_pager_guide_image layout and offers static factories
 * that inflate that layout or bind an existing view to it. The short overloads add
 * DataBindingUtil's default component and end in the deprecated overloads, which call
 * inflateInternal or bind with the layout id; a subclass supplies the found ImageView through the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class FragmentPagerGuideImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  public FragmentPagerGuideImageBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView image) {
    // localFieldCount is the number of observable fields the subclass tracks; the image view is
    // final once set.
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }

  @NonNull
  public static FragmentPagerGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPagerGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPagerGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout params unless attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pager_guide_image, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPagerGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pager_guide_image, null, false, component);
  }

  public static FragmentPagerGuideImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagerGuideImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from fragment_pager_guide_image.
    return (FragmentPagerGuideImageBinding)bind(component, view, R.layout.fragment_pager_guide_image);
  }
}
