/*
 * Shows a Book in the header title. setItem stores the book, sets dirty bit 0, notifies observers
 * of property 1 and schedules a rebind. executeBindings copies and clears the dirty flags under a
 * lock. When bit 0 or bit 1 is set, it writes the book's name to the title and then hands the
 * title and the book to BindingAdapters.bindHeaderTitle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.BindingAdapters;
import app.data.Book;

public class ItemHeaderWordsBindingImpl extends ItemHeaderWordsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings finds the title by its layout tag and stores it at slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeaderWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title's tag is cleared as well, since it was tagged only so it could be mapped.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setItem(@Nullable Book Item) {
        this.item = Item;
        synchronized(this) {
                // OR keeps any other pending bit, such as bit 1 from invalidateAll.
                mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for item, so observers of this binding
        // see the item change.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }
    /**
     * Makes a best guess to determine if the important work of Databinding is complete.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough to make the 0x3 mask in executeBindings rewrite the title.
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false. A value that is not a Book
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setItem((Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setItem during the pass sets bit 0 again
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        Book item = this.item;

        // The mask 0x3 covers the item bit and the invalidate bit. After setItem the flags are 0x1
        // and after invalidateAll they are 0x2; both are nonzero, so the title is written, while 0
        // leaves it untouched.
        long itemChanged = dirtyFlags & 0x3L;
        if (itemChanged != 0) {
        // A null item leaves itemName null, so the title is given null text.
        if (item != null) {
            // read item.name
            itemName = item.getName();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The name is set first, so bindHeaderTitle runs on a title that already holds the
            // book's name, or null.
            TextViewBindingAdapter.setText(this.title, itemName);
            BindingAdapters.bindHeaderTitle(this.title, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
