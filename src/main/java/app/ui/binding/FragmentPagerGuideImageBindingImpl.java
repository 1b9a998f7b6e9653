/*
 * Binds fragment_pager_guide_image, whose root FrameLayout (slot 0) and ImageView found by id
 * (slot 1) are its only views. With no variables or expressions, the dirty flag just records that
 * a pass is due, set to 1 by invalidateAll from the constructor and reset to 0 by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPagerGuideImageBindingImpl extends FragmentPagerGuideImageBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  /**
   * Root FrameLayout from slot 0, kept so its tag can be cleared.
   */
  @NonNull
  private final FrameLayout mboundView0;

  static  {
    sViewsWithIds.put(com.selrilix.english.translator.R.id.image, 1);
  }

  public FragmentPagerGuideImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root and the image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentPagerGuideImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so there is nothing to observe.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // the layout declares no variables, every id is accepted
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
