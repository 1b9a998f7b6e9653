/*
 * Puts a Book's title into the header's TextView. setItem, or setVariable with id 1, stores the
 * book, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1. executeBindings takes
 * and clears the flags under the lock, then rewrites the title whenever either bit is set, using
 * null when there is no book.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.Book;

public class ItemHeaderBooksBindingImpl extends ItemHeaderBooksBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id; both slots are found by their layout tags, which the constructor
   * clears afterwards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemHeaderBooksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemHeaderBooksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable Book item) {
    this.mItem = item;
    // Bit 0 marks a new item; ORing keeps a pending full-invalidate bit 1.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // id of the item variable
    notifyPropertyChanged(1);
    super.requestRebind();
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean isUpdated = false;
    // Any other id returns false, so the caller learns the variable isn't in this layout.
    if (1 == variableId) {
      isUpdated = true;
      setItem((Book) variable);
    }
    return isUpdated;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared together, so a setItem arriving during the pass is kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    Book item = mItem;
    // Mask 0x3 covers bit 0 (setItem) and bit 1 (invalidateAll); after the constructor the flags
    // are 2, and 2 & 3 = 2 is nonzero, so the title is written.
    long itemChanged = dirtyFlags & 0x3L;

    if (itemChanged != 0 && item != null) {
      itemTitle = item.getTitle();
    }
    if (itemChanged != 0) {
      // Runs with itemTitle null when there is no book, so the view is still updated.
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
