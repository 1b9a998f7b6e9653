/*
 * Binds the main menu fragment's layout, which has no includes, variables or expressions. The
 * static block assigns the eight menu views found by id to slots 1 to 8, the root ConstraintLayout
 * takes slot 0, and the constructor passes all nine to the superclass in that class's own
 * parameter order. mDirtyFlags only tracks whether a pass is pending: invalidateAll sets it to 1
 * and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static  {
    sViewsWithIds.put(com.selrilix.english.translator.R.id.content, 1);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.vocabulary, 2);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.icon_vocabulary, 3);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.translator, 4);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.icon_translator, 5);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.dictionary, 6);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.icon_dictionary, 7);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.close, 8);
  }

  public FragmentMainMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order (8, 1, 6, 7, 5, 3, 0, 4, 2) to fit the superclass
    // parameters; several share a type, so a mixed-up index still compiles.
    super(bindingComponent, root, 0, (ImageView) bindings[8], (CardView) bindings[1], (ConstraintLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2]);
    // Clears the mapping tag on the root before setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The whole check stays under the lock because there is no child binding to ask.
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
    // The local field count is 0, so no change is ever accepted.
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
      // Only resets the flag; there are no views to update.
      mDirtyFlags = 0;
    }
  }
}
