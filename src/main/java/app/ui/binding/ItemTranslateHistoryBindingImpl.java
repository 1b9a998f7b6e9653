/*
 * Concrete binding for a translation-history row. The constructor maps four views, clears their
 * tags, creates one OnClickListener and calls invalidateAll. setEntry and setClickHandler store
 * the value, set a dirty bit, notify property ids 7 and 2, and request a rebind; setVariable
 * routes those same ids to them. executeBindings takes and clears the flags under the lock. It
 * rewrites the three TextViews when bit 0x1 or 0x4 is set, and attaches the click listener only
 * when 0x4 is set.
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

import app.binding.callback.OnClickListener;
import app.data.TranslationHistory;
import app.ui.BindingAdapters;
import app.settings.TranslateFragment;

/**
 * Implements OnClickListener.ClickListener, so the single listener created in the constructor
 * routes row clicks back to onClick here.
 */
public class ItemTranslateHistoryBindingImpl extends ItemTranslateHistoryBinding implements OnClickListener.ClickListener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a changed entry, 0x2 a changed click handler and 0x4 a full rebind. The
     * starting value -1 has every bit set.
     */
    private long dirtyFlags = -1L;

    public ItemTranslateHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, targetText at 1, historySource at 2 and historyDate at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ItemTranslateHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.historyDate.setTag(null);
        this.targetText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historySource.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick as sourceId, which onClick ignores. The listener is
        // created before invalidateAll so that the first executeBindings, which attaches it under
        // bit 0x4, finds it set.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable TranslateFragment.HistoryAdapter.OnHistoryClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Only 0x2 is set here, and executeBindings tests 0x5 and 0x4, so a new handler alone
            // updates no view. onClick reads mClickHandler directly instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEntry(@Nullable TranslationHistory Entry) {
        this.mEntry = Entry;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both fields are read at click time. A null entry is passed to the handler as is, and a
        // null handler makes the click do nothing.
        TranslationHistory entry = this.mEntry;
        TranslateFragment.HistoryAdapter.OnHistoryClickListener clickHandler = this.mClickHandler;
        if (clickHandler != null) {
            clickHandler.onItemClick(entry);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of ORing it in. Because 0x4 & 0x5 is non-zero, the text views
            // are rebound as well as the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (7 == variableId) {
            setEntry((TranslationHistory) value);
        } else if (2 == variableId) {
            setClickHandler((TranslateFragment.HistoryAdapter.OnHistoryClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String entryTime = null;
        String entryTarget = null;
        long entryDate = 0;
        TranslationHistory entry = mEntry;

        // Example: after setEntry alone the flags are 0x1, and 0x1 & 0x5 is non-zero, so the entry
        // is read and the texts are set. After only setClickHandler the flags are 0x2, and both
        // blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entry != null) {
                    // read entry.time
                    entryTime = entry.getTime();
                    // read entry.date
                    entryDate = entry.getDate();
                    // read entry.target
                    entryTarget = entry.getTarget();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // historyDate receives the record's date through BindingAdapters.bindDate, not the
            // target or time string.
            BindingAdapters.bindDate(this.historyDate, entryDate);
            TextViewBindingAdapter.setText(this.targetText, entryTarget);
            TextViewBindingAdapter.setText(this.historySource, entryTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
