/*
 * Binds one list row for a Word: the word text, a speaker icon, a second icon and the row's inner
 * layout, plus an index label kept by the base class. setViewModel sets bit 1 and setWord sets bit
 * 2 in mDirtyFlags, each scheduling a rebind; invalidateAll sets bit 4. executeBindings writes the
 * word text when bit 2 or 4 is set, and attaches the three click listeners only on a bit-4 pass.
 * Each listener is an OnClickListener that carries a sourceId and calls back into onClick, which
 * reads the current view model and word at click time and forwards to one of three handlers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.OnClickListener;
import app.ui.adapter.WordAdapter.WordViewModel;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Word;

public class WordItemBinding extends ItemWordBinding implements OnClickListener.ClickListener {

    // views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // clicks
    @Nullable
    private final View.OnClickListener mTertiaryClickListener;
    @Nullable
    private final View.OnClickListener mSecondaryClickListener;
    @Nullable
    private final View.OnClickListener mPrimaryClickListener;
    // id
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // Only index is found by id. Slots 0 to 4 hold the root, the inner layout, wordText,
        // speakerIcon and icon, so 6 slots in all.
        sViewsWithIds.put(R.id.index, 5);
    }

    public WordItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout: 4 is icon, 3 speakerIcon, 5 index and 2 wordText. Only
        // index keeps its tag, since it was found by id.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2]);
        this.icon.setTag(null);
        this.speakerIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        // Each number is the sourceId that onClick switches on: 1 for the item, 2 for the
        // speaker, 3 for the icon.
        this.mSecondaryClickListener = new OnClickListener(this, 2);
        this.mTertiaryClickListener = new OnClickListener(this, 3);
        this.mPrimaryClickListener = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the bit-4 pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable WordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is outside both masks that executeBindings tests (6 and 4), so a view-model
            // change alone writes nothing. The click handlers read the new model when clicked.
            mDirtyFlags |= 1L;
        }
        // Property id 2 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setWord(@Nullable Word word) {
        this.mWord = word;
        synchronized (this) {
            // Bit 2 is inside mask 6, so the next pass rewrites wordText.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // sourceId picks the action: 1, the item click, goes to onWordClicked; 2, the speaker, to
        // onWordOpened; 3, the icon, to onPinClicked. A null view model drops the click, while the
        // word is passed on even when null. Any other id does nothing.
        switch (sourceId) {
            case 1:
                {
                    // viewModel != null
                    boolean viewModelNotNull = false;
                    // The fields are read at click time, so the latest setViewModel and setWord
                    // values are the ones used.
                    WordViewModel viewModel = this.mViewModel;
                    // word
                    Word word = this.mWord;
                    viewModelNotNull = (viewModel) != (null);
                    if (viewModelNotNull) {
                        viewModel.onWordClicked(word);
                    }
                    break;
                }
            case 2:
                {
                    // viewModel != null
                    boolean viewModelNotNull = false;
                    WordViewModel viewModel = this.mViewModel;
                    // word
                    Word word = this.mWord;
                    viewModelNotNull = (viewModel) != (null);
                    if (viewModelNotNull) {
                        viewModel.onWordOpened(word);
                    }
                    break;
                }
            case 3:
                {
                    // viewModel != null
                    boolean viewModelNotNull = false;
                    WordViewModel viewModel = this.mViewModel;
                    // word
                    Word word = this.mWord;
                    viewModelNotNull = (viewModel) != (null);
                    if (viewModelNotNull) {
                        viewModel.onPinClicked(word);
                    }
                    break;
                }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone, which covers both the text refresh (mask 6) and the listener
            // setup (mask 4).
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 and 8 are the property ids these setters notify. Any other id returns false and leaves
        // the state alone.
        if (2 == variableId) {
            setViewModel((WordViewModel) variable);
        } else if (8 == variableId) {
            setWord((Word) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits a setter sets during the pass
            // stay set and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String wordTextValue = null;
        Word word = this.mWord;

        // Mask 6 is bits 2 and 4. For example, flags of 2 after setWord give 2 and refresh the
        // text, while flags of 1 after setViewModel give 0 and skip it.
        long wordDirty = dirtyFlags & 6L;
        if (wordDirty != 0) {
            // A null word leaves the value null, so wordText is cleared.
            if (word != null) {
                wordTextValue = word.getText();
            }
        }
        // Only invalidateAll sets bit 4, so listeners are attached on the first pass and after
        // each invalidateAll, not after each setWord.
        if ((dirtyFlags & 4L) != 0) {
            this.icon.setOnClickListener(mTertiaryClickListener);
            this.speakerIcon.setOnClickListener(mSecondaryClickListener);
            this.mboundView1.setOnClickListener(mPrimaryClickListener);
        }
        if (wordDirty != 0) {
            TextViewBindingAdapter.setText(this.wordText, wordTextValue);
        }
    }
}
