/*
 * Concrete binding for the dictionary popup. It walks the inflated tree once and hands the found
 * views to the parent constructor. After that it keeps only a dirty-flag word, because the layout
 * declares no variables and no view is updated from data. Every invalidate just marks the flag and
 * asks for a rebind, and executeBindings only clears it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public class DictionaryPopupBindingImpl extends DictionaryPopupBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the array filled by mapBindings; slot 0 is not in this
    // table and is the element cast to the coordinator.
    sViewsWithIds.put(R.id.guide_line, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.fragment, 4);
  }

  public DictionaryPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are needed: the four ids in the table plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DictionaryPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (View) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
    // Resets the coordinator's tag and registers this binding on the root view, then marks
    // everything dirty so the first pass runs.
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything and reports true.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * The all-ones start value is replaced by invalidateAll at the end of the constructor. That
   * leaves it at 0x1 until executeBindings sets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
