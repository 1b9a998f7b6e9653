/*
 * Each setter stores its value, ORs in a dirty bit under the lock and requests a rebind.
 * executeBindings later takes a snapshot of the flags and clears them. It writes the book's name
 * and active state to the title and check box when the book bit or the full-rebind bit is set, and
 * attaches the two click callbacks only on a full rebind. Clicks come back through the
 * OnClickListener wrappers into onClick, which reads the current book and listener at click time.
 * The constructor must end with invalidateAll so the first pass does all of this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrilix.english.translator.R;

import app.binding.callback.OnClickListener;
import app.data.Book;
import app.ui.adapter.WordListAdapter.ItemActionListener;

/**
 * Binds one word book to item_book: its name, its active state in the check box, a check box
 * click to onItemToggled and a row click to onItemOpened. Dirty bits are 0x1 for book, 0x2 for
 * the listener and 0x4 for invalidate-all.
 */
public class ItemBookBinding extends BookItemBinding implements OnClickListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Every bit is set until invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.check_box, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    public ItemBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four views with ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: a Book is not observed, so changes inside it reach the views only
        // when setBook is called again.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 1 is the row click, 2 the check box click.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after both callbacks exist, because the full-rebind pass it schedules attaches
        // them.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any other pending bits. 0x4 falls inside both the 0x5 and
                // 0x4 masks, so the next pass refreshes the text and check state and attaches the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is book and 2 is listener.
        if (1 == variableId) {
            setBook((Book) variable);
        }
        else if (2 == variableId) {
            setListener((ItemActionListener) variable);
        }
        else {
            // Any id other than 1 or 2 changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable Book book) {
        this.mBook = book;
        synchronized(this) {
            // After setBook alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the title and check
            // box refresh. 0x1 & 0x4 is zero, so the listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ItemActionListener listener) {
        // The listener is read at click time, so no view needs updating.
        this.mListener = listener;
        synchronized(this) {
            // 0x2 falls in neither the 0x5 mask nor the 0x4 mask, so the pass this triggers writes
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bookName = null;
        // These defaults are kept when the book is null, so null text and an unchecked state reach
        // the views.
        boolean bookActive = false;
        Book book = mBook;

        // 0x5 is the book bit 0x1 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                if (book != null) {
                    // read book.name
                    bookName = book.getName();
                    // read book.active
                    bookActive = book.isActive();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, bookActive);
            TextViewBindingAdapter.setText(this.titleView, bookName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkBox.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // A null listener makes the click do nothing.
        Book book = mBook;
        ItemActionListener listener = mListener;
        if (listener != null) {
            // Id 1 comes from mCallback1 on the root. Any other id, such as 2 from the check box
            // callback, goes to onItemToggled. Whichever book is current is passed, even null.
            if (sourceId == 1) {
                listener.onItemOpened(book);
            } else {
                listener.onItemToggled(book);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
