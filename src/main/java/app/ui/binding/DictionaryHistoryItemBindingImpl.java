/*
 * Renders a history row: executeBindings reads the current word item and fills the date and word
 * TextViews, and a click on the row hands that item to the listener. State lives in mDirtyFlags,
 * with 0x1 for word, 0x2 for listener and 0x4 for a full rebind. Setters OR in their bit and
 * request a rebind; executeBindings copies and clears the flags under the lock, then applies only
 * the parts whose bits were set.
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
import com.selrilix.english.translator.data.SearchHistoryItem;
import app.ui.BindingAdapters;
import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

public class DictionaryHistoryItemBindingImpl extends DictionaryHistoryItemBinding implements OnClickListener.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * -1 sets every bit, so all parts count as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    public DictionaryHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, wordText at 1, timeText at 2; with no id map, the views are
        // found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DictionaryHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        // Mapping tags on these views are cleared once the views are held in fields.
        this.timeText.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.wordText.setTag(null);

        setRootTag(root);
        // One callback is created here and reused for every rebind. The 1 comes back as sourceId in
        // onClick.
        clickCallback = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, yet executeBindings tests 0x5 for the word, so a full rebind also
            // refreshes both texts.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 routes to the listener and id 5 to the word; any other id returns false so the
        // caller can see it was not handled.
        boolean variableSet = true;
        switch (variableId) {
            case 2: {
                setListener((DictionaryFragment.HistoryAdapter.ItemClickListener) variable);
                break;
            }
            case 5: {
                setWord((SearchHistoryItem) variable);
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setWord(@Nullable SearchHistoryItem Word) {
        this.word = Word;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 as setVariable, so observers of this binding learn that the word
        // variable changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable DictionaryFragment.HistoryAdapter.ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // The listener bit is set, but executeBindings applies nothing for 0x2 alone, since
            // onClick reads the listener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Stays null when word is null, so setText receives null and the previous text does not
        // remain.
        String searchedWord = null;
        SearchHistoryItem word = this.word;

        // word changed or full rebind
        long wordChanged = dirtyFlags & 0x5L;
        // A null word leaves this at 0, and 0 is what bindDate receives.
        long searchTimestamp = 0;
        if (wordChanged != 0) {
            if (word != null) {
                searchedWord = word.getWord();
                searchTimestamp = word.getTimestamp();
            }
        }

        if (wordChanged != 0) {
            BindingAdapters.bindDate(this.timeText, searchTimestamp);
            TextViewBindingAdapter.setText(this.wordText, searchedWord);
        }
        // The click callback is attached only on a full rebind; because onClick reads the fields
        // at click time, later setListener calls need no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Fields are copied to locals so the listener checked for null is the same one called; a
        // null word is passed on as is, and sourceId is ignored because only one callback exists.
        SearchHistoryItem word = this.word;
        DictionaryFragment.HistoryAdapter.ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(word);
        }
    }



}
