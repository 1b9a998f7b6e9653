/*
 * Wires the vocabulary screen's views, its six included sub-bindings and its three variables into
 * one binding, and tracks changes in a bit set. The static block describes the 19-slot view map.
 * The constructors cast those slots into fields, register each sub-binding as contained and
 * invalidate everything. Setters set a variable bit (64, 128 or 256), onFieldChange sets one bit
 * per sub-binding (1 to 32), and invalidateAll sets 512. executeBindings takes and clears the
 * bits, pushes only the changed variables into wordLayout and dictionaryLayout, and then runs
 * every sub-binding's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.Word;

import app.data.Book;

public class FragmentVocabularyBindingImpl extends FragmentVocabularyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout leftPanel;

    @NonNull
    private final ConstraintLayout rightPanel;

    public FragmentVocabularyBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 19-entry array from the tree. Slots 0 to 2 hold the root and the two
        // panels that contain includes, 3 to 8 hold the include bindings, and 9 to 18 come from
        // sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }

    static {
        // The size must equal the 19 slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Index 0 is the root, whose two includes go to slots 3 and 8. That is why toolBar and
        // slideLayout are read from those slots.
        sIncludes.setIncludes(0, new String[]{"layout_tool_bar", "fragment_vocabulary_layout_slide"}, new int[]{3, 8}, new int[]{R.layout.layout_tool_bar, R.layout.fragment_vocabulary_layout_slide});
        // Index 1 is the left panel, whose word, thumbnails and dictionary includes fill slots 4,
        // 5 and 6.
        sIncludes.setIncludes(1, new String[]{"fragment_vocabulary_layout_word", "fragment_vocabulary_layout_thumbnails", "fragment_vocabulary_layout_dictionary"}, new int[]{4, 5, 6}, new int[]{R.layout.fragment_vocabulary_layout_word, R.layout.fragment_vocabulary_layout_thumbnails, R.layout.fragment_vocabulary_layout_dictionary});
        // Index 2 is the right panel, with the control panel include in slot 7.
        sIncludes.setIncludes(2, new String[]{"fragment_vocabulary_layout_control_panel"}, new int[]{7}, new int[]{R.layout.fragment_vocabulary_layout_control_panel});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes cast in the private constructor.
        sViewsWithIds.put(R.id.clock_layout, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.clock, 11);
        sViewsWithIds.put(R.id.root_card, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.top_card, 14);
        sViewsWithIds.put(R.id.expanded_image_layout, 15);
        sViewsWithIds.put(R.id.expanded_image, 16);
        sViewsWithIds.put(R.id.bottom_card, 17);
        sViewsWithIds.put(R.id.black_overlay, 18);
    }

    private FragmentVocabularyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 6 is one local field per include, matching cases 0 to 5 in onFieldChange.
        super(component, view, 6, (View) bindings[18], (CardView) bindings[17], (TextClock) bindings[11], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[13], (FragmentVocabularyControlPanelBinding) bindings[7], (TextClock) bindings[10], (FragmentVocabularyDictionaryBinding) bindings[6], (ImageView) bindings[16], (FrameLayout) bindings[15], (FragmentVocabularyThumbnailsBinding) bindings[5], (ConstraintLayout) bindings[0], (CardView) bindings[12], (SlideVocabularyBinding) bindings[8], (ToolBarBinding) bindings[3], (CardView) bindings[14], (VocabularyLayoutWordBinding) bindings[4]);

        // -1 sets every bit until invalidateAll below replaces it with 512.
        this.mDirtyFlags = -1L;
        // Marking each included binding as contained makes its rebind requests go through this
        // binding, so it updates in the same pass as this one.
        setContainedBinding(this.controlPanel);
        setContainedBinding(this.dictionaryLayout);
        setContainedBinding(this.thumbnailsLayout);
        this.leftPanel = (ConstraintLayout) bindings[1];
        // The panels have no public field. Only their tags are cleared here, once the views have
        // been located.
        this.leftPanel.setTag(null);
        this.rightPanel = (ConstraintLayout) bindings[2];
        this.rightPanel.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.slideLayout);
        setContainedBinding(this.toolBar);
        setContainedBinding(this.wordLayout);
        setRootTag(view);
        // invalidateAll also invalidates every sub-binding, so the first pass binds the whole
        // screen.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each sub-binding outside the lock.
        // Pending work in any include therefore counts as pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolBar.hasPendingBindings() || this.wordLayout.hasPendingBindings() || this.thumbnailsLayout.hasPendingBindings() || this.dictionaryLayout.hasPendingBindings() || this.controlPanel.hasPendingBindings() || this.slideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits. 512 alone satisfies every mask tested in executeBindings().
            this.mDirtyFlags = 512L;
        }
        // Each sub-binding is invalidated too, so a full refresh also rebinds every included
        // layout.
        this.toolBar.invalidateAll();
        this.wordLayout.invalidateAll();
        this.thumbnailsLayout.invalidateAll();
        this.dictionaryLayout.invalidateAll();
        this.controlPanel.invalidateAll();
        this.slideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged: 8 for word, 1 for
        // vocabularyState and 3 for dictionary. Any other id returns false, and a value of the
        // wrong type throws ClassCastException on the cast.
        if (8 == variableId) {
            setWord((Word) variable);
        } else if (1 == variableId) {
            setVocabularyState((Book) variable);
        } else if (3 == variableId) {
            setDictionary((Dictionary) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVocabularyState(@Nullable Book vocabularyState) {
        this.vocabularyState = vocabularyState;
        synchronized (this) {
            // 128 is picked up by mask 640 in executeBindings().
            this.mDirtyFlags |= 128;
        }
        // Listeners registered for property 1 hear of the change before the view update is
        // scheduled.
        notifyPropertyChanged(1);
        // The view update is deferred. Several setters called in a row share one executeBindings
        // pass.
        super.requestRebind();
    }

    @Override
    public void setDictionary(@Nullable Dictionary dictionary) {
        this.dictionary = dictionary;
        synchronized (this) {
            // 256 is picked up by mask 768 in executeBindings().
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setWord(@Nullable Word word) {
        this.word = word;
        synchronized (this) {
            // 64 is picked up by mask 576 in executeBindings().
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every sub-binding means each included layout observes with the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolBar.setLifecycleOwner(lifecycleOwner);
        this.wordLayout.setLifecycleOwner(lifecycleOwner);
        this.thumbnailsLayout.setLifecycleOwner(lifecycleOwner);
        this.dictionaryLayout.setLifecycleOwner(lifecycleOwner);
        this.controlPanel.setLifecycleOwner(lifecycleOwner);
        this.slideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one sub-binding and its own dirty bit, from 1 for
        // dictionaryLayout (id 0) to 32 for wordLayout (id 5). Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeDictionaryLayout((FragmentVocabularyDictionaryBinding) object, fieldId);
            case 1:
                return onChangeThumbnailsLayout((FragmentVocabularyThumbnailsBinding) object, fieldId);
            case 2:
                return onChangeControlPanel((FragmentVocabularyControlPanelBinding) object, fieldId);
            case 3:
                return onChangeToolBar((ToolBarBinding) object, fieldId);
            case 4:
                return onChangeSlideLayout((SlideVocabularyBinding) object, fieldId);
            case 5:
                return onChangeWordLayout((VocabularyLayoutWordBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDictionaryLayout(FragmentVocabularyDictionaryBinding object, int fieldId) {
        // Only fieldId 0, which stands for all properties of the sub-binding, sets a bit. Other
        // field ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bits 1 to 32 are not tested in executeBindings. They only keep hasPendingBindings
            // true until the next pass, which then runs the sub-binding's work through
            // executeBindingsOn.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeThumbnailsLayout(FragmentVocabularyThumbnailsBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeControlPanel(FragmentVocabularyControlPanelBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeToolBar(ToolBarBinding toolBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSlideLayout(SlideVocabularyBinding slideVocabularyBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeWordLayout(VocabularyLayoutWordBinding vocabularyLayoutWordBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean vocabularyStateChanged = false;
        boolean dictionaryChanged = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The variables are read after the lock is released. A value set in between is bound now
        // and again in the following pass.
        Word word = this.word;
        Book vocabularyState = this.vocabularyState;
        Dictionary dictionary = this.dictionary;
        // each mask combines the variable's own dirty bit with the invalidate-all bit (512)
        long wordDirtyFlags = dirtyFlags & 576;
        // Example: after only setVocabularyState the flags are 128. 128 & 640 is nonzero, but 128
        // & 768 and 128 & 576 are zero, so only the presenter is updated.
        if ((dirtyFlags & 640) != 0) {
            vocabularyStateChanged = true;
        }
        // After invalidateAll the flags are 512, so all three values are pushed, including nulls
        // for variables that were never set.
        if ((dirtyFlags & 768) != 0) {
            dictionaryChanged = true;
        }
        if (dictionaryChanged) {
            this.dictionaryLayout.setDictionary(dictionary);
        }
        if (vocabularyStateChanged) {
            this.wordLayout.setPresenter(vocabularyState);
        }
        if (wordDirtyFlags != 0) {
            this.wordLayout.setWord(word);
        }
        // The sub-bindings run after the variables are pushed, so wordLayout and dictionaryLayout
        // bind the new values in this same pass. The order matches the one used in invalidateAll.
        ViewDataBinding.executeBindingsOn(this.toolBar);
        ViewDataBinding.executeBindingsOn(this.wordLayout);
        ViewDataBinding.executeBindingsOn(this.thumbnailsLayout);
        ViewDataBinding.executeBindingsOn(this.dictionaryLayout);
        ViewDataBinding.executeBindingsOn(this.controlPanel);
        ViewDataBinding.executeBindingsOn(this.slideLayout);
    }
}
