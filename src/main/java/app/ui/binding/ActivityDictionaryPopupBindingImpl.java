/*
 * Wires the dictionary popup screen's views into one binding and nests the window_dictionary
 * binding inside it as contentInclude. The constructor maps the view tree into 8 slots, hands them
 * to the superclass, registers the include as a contained binding and calls invalidateAll to
 * schedule a first pass. setLifecycleOwner, hasPendingBindings, invalidateAll and executeBindings
 * each also reach contentInclude, so the included window's bindings follow this one. This binding
 * has no expressions of its own: mDirtyFlags only records that a pass is due, bit 1 for a full
 * invalidate and bit 0 for a change reported by the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDictionaryPopupBindingImpl extends ActivityDictionaryPopupBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = new IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // The include lives inside slot 1 (rootLayout) and its binding fills slot 2. IncludedLayouts(8)
    // matches the 8 slots given to mapBindings.
    sIncludes.setIncludes(1
        , new String[] {"window_dictionary"}
        , new int[] {2}
        , new int[] {com.selrilix.english.translator.R.layout.window_dictionary});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 are views found by their id; slot 0 (coordinatorLayout) and slot 1 (rootLayout)
    // are the ones whose tags the constructor clears.
    sViewsWithIds.put(com.selrilix.english.translator.R.id.toolbar, 3);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.guide_line, 4);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.top_divider, 5);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.fragment, 6);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.banner_container, 7);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
   */
  private long mDirtyFlags = -1L;

  public ActivityDictionaryPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: root coordinatorLayout, rootLayout, the include's binding and the five views listed
    // by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityDictionaryPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included contentInclude, which
    // onFieldChange dispatches on.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (FrameLayout) bindings[6]
        , (Guideline) bindings[4]
        , (WindowDictionaryBinding) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (Toolbar) bindings[3]
        , (View) bindings[5]
        );
    // Clears the tags mapBindings matched on, for rootLayout here and coordinatorLayout below;
    // setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    // Makes this binding the container of contentInclude, so the child's rebind requests go
    // through this one.
    setContainedBinding(this.contentInclude);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding uses the same lifecycle owner as this one.
    this.contentInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Own flags are checked under the lock and the child's outside it, so a rebind pending only
      // in contentInclude still reports true.
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a full invalidate replaces any bit 0 left by
      // onChangeContentInclude.
      mDirtyFlags = 2;
    }
    // The child is invalidated too, so the next pass redraws the included window as well.
    this.contentInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean isUpdated = false;
    switch (localFieldId)
    {
      case 0 :
      // Field 0 is the only tracked field; any other id falls through and returns false.
      isUpdated = onChangeContentInclude((WindowDictionaryBinding) object, fieldId);
    }
    return isUpdated;
  }

  private boolean onChangeContentInclude(WindowDictionaryBinding contentInclude, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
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
    // Runs after the flags are cleared, so a change arriving during this pass sets a flag again
    // for a later one.
    executeBindingsOn(contentInclude);
  }
}
