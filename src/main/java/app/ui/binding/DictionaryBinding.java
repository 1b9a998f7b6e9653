/*
 * Binds one dictionary entry to a card layout. Four example TextViews show items of the entry's
 * example list, alongside labels, guidelines and an eye icon held by the base class.
 * setDictionary, or setVariable with id 3, stores the entry, sets bit 1 in mDirtyFlags and
 * schedules a rebind; invalidateAll sets bit 2 instead. executeBindings snapshots and clears the
 * flags under the lock, reads the example list once, and hands each example view its index to
 * BindingAdapters.bindTranslates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Dictionary;

import java.util.List;

public class DictionaryBinding extends FragmentVocabularyDictionaryBinding {

    // views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // id
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // Ids map to slots 5 to 14. Slot 0 is the root and slots 1 to 4 are the example TextViews,
        // for 15 slots in all.
        sViewsWithIds.put(R.id.translates, 5);
        sViewsWithIds.put(R.id.guide_vertical, 6);
        sViewsWithIds.put(R.id.guide_vertical_end, 7);
        sViewsWithIds.put(R.id.vertical_bar, 8);
        sViewsWithIds.put(R.id.text_first, 9);
        sViewsWithIds.put(R.id.text_second, 10);
        sViewsWithIds.put(R.id.text_third, 11);
        sViewsWithIds.put(R.id.text_fourth, 12);
        sViewsWithIds.put(R.id.guide_eyes, 13);
        sViewsWithIds.put(R.id.visible, 14);
    }

    public DictionaryBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DictionaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Guideline) bindings[13],
                (Guideline) bindings[6],
                (Guideline) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[5],
                (View) bindings[8],
                (ImageView) bindings[14]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the four example views. The
        // views registered by id are not touched here.
        this.mboundView0.setTag(null);
        this.exampleFirst.setTag(null);
        this.exampleFourth.setTag(null);
        this.exampleSecond.setTag(null);
        this.exampleThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDictionary(@Nullable Dictionary dictionary) {
        this.mDictionary = dictionary;
        synchronized (this) {
            // The OR keeps any bit already set, such as invalidateAll's bit 2, so both causes
            // survive until the next pass.
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property id 3, the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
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
            // Assigns rather than ORs, so bit 2 alone marks a full rebind. executeBindings treats
            // it like a dictionary change through mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setDictionary((Dictionary) variable);
        } else {
            // An unknown id returns false and changes nothing.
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
            // The snapshot and reset happen inside the lock. A setDictionary call made during the
            // pass sets fresh bits and schedules another pass, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List<String> examples = null;
        Dictionary dictionary = mDictionary;

        // Mask 3 covers bit 1 from setDictionary and bit 2 from invalidateAll; for example, flags
        // of 2 after construction pass the test. A null dictionary leaves examples null, and that
        // null list is still passed to every view below.
        if (((dirtyFlags & 3L) != 0L) && (dictionary != null)) {
            examples = dictionary.getExamples();
        }
        if ((dirtyFlags & 3L) != 0) {
            // The third argument is the position in examples: exampleFirst 0, exampleSecond 1,
            // exampleThird 2, exampleFourth 3.
            BindingAdapters.bindTranslates(this.exampleFirst, examples, 0, R.id.text_first);
            // The calls run out of index order, but each one is independent: it gets the same list
            // plus its own index and text id.
            BindingAdapters.bindTranslates(this.exampleFourth, examples, 3, R.id.text_fourth);
            BindingAdapters.bindTranslates(this.exampleSecond, examples, 1, R.id.text_second);
            BindingAdapters.bindTranslates(this.exampleThird, examples, 2, R.id.text_third);
        }
    }
}
