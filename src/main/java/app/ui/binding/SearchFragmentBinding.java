/*
 * Builds the view references for a search screen: a tab strip, an edit field with clear, history
 * and search buttons, a pager, and a history card with its list and spacer. The constructor maps
 * the root tree into eleven slots. It hands the views to the FragmentDictionaryBinding constructor
 * in the order that constructor takes them. After that only a dirty flag is kept, since no
 * variable or data expression drives any view. invalidateAll, hasPendingBindings and
 * executeBindings just set, read and clear that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public class SearchFragmentBinding extends FragmentDictionaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 10; slot 0 is not in this table and is cast to the ConstraintLayout.
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.edit_layout, 2);
    sViewsWithIds.put(R.id.edit_text, 3);
    sViewsWithIds.put(R.id.clear, 4);
    sViewsWithIds.put(R.id.history, 5);
    sViewsWithIds.put(R.id.search, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
    sViewsWithIds.put(R.id.history_margin, 8);
    sViewsWithIds.put(R.id.layout_history, 9);
    sViewsWithIds.put(R.id.histories, 10);
  }

  public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots are needed: ten ids plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, slot 4 (clear)
    // goes first and slot 0 (the ConstraintLayout) goes eighth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (androidx.legacy.widget.Space) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (com.selrilix.chinese.words.ui.ToggleViewPager) bindings[7]
        );
    // Resets the ConstraintLayout's tag and registers this binding on root before the first dirty
    // mark.
    this.constraintRoot.setTag(null);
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
        // Every variable id is accepted and ignored, so setting one never changes a view.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind; clearing the flag is what makes hasPendingBindings report false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
