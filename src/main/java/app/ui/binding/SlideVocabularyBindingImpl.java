/*
 * Concrete binding for the slideshow settings layout. It coordinates three included progress bar
 * bindings with its own checked variable. Static tables tell mapBindings to build the included
 * bindings in slots 2 to 4, under the ConstraintLayout in slot 1, and to find nine more views by
 * id in slots 5 to 13. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on all three included bindings. The include handlers and setChecked set bits in
 * one dirty flag word, which executeBindings reads and clears under the object lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the slideshow settings layout: three included progress bar layouts, plus a checked value that shows
 * or hides the root of includeTop.
 */
public class SlideVocabularyBindingImpl extends SlideVocabularyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count. setIncludes(1, ...) declares that the three
        // layout_progress_bar includes live under the view in slot 1 and go into slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_bar", "layout_progress_bar", "layout_progress_bar"},
            new int[] {2, 3, 4},
            new int[] {com.selrilix.english.translator.R.layout.layout_progress_bar, com.selrilix.english.translator.R.layout.layout_progress_bar, com.selrilix.english.translator.R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots match the indices the private constructor reads. For example, cancel is in
        // slot 12 and done in slot 13.
        sViewsWithIds.put(com.selrilix.english.translator.R.id.title, 5);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.description, 6);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.volume, 7);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.divider_volume, 8);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.slide_time, 9);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.divider_slide_time, 10);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.check_sleep_mode, 11);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.cancel, 12);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.done, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SlideVocabularyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This must be 14 to match the IncludedLayouts size and the highest slot index, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SlideVocabularyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one for each included progress bar seen through onFieldChange cases 0
        // to 2.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (View) bindings[10]
            , (View) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (LayoutProgressBarBinding) bindings[4]
            , (LayoutProgressBarBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (LayoutProgressBarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Slot 1 is the container of the includes, and its tag is cleared just like the root's.
        this.mboundView1.setTag(null);
        // Registers the three included bindings as contained in this one, so rebind requests from
        // them go through this binding.
        setContainedBinding(includeTop);
        setContainedBinding(includeBottom);
        setContainedBinding(includeSide);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Leaves only flag 4 set, so the next executeBindings() sees 0x10 and reapplies every expression that
        // depends on it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated as well, so a full rebind also refreshes the three progress
        // bars.
        includeSide.invalidateAll();
        includeBottom.invalidateAll();
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then each include outside the lock. Any
            // pending include makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSide.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id of checked
        if (4 == variableId) {
            // A non-Boolean value for id 4 makes this cast throw. A null Boolean is accepted and
            // later unboxes to false.
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            // Flag 3 marks checked for executeBindings(). It is set under the same lock executeBindings() uses to read and
            // clear the flags.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 4 before asking for a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three includes get the same lifecycle owner as this binding.
        includeSide.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 dispatch to one handler each. Any other id returns false, which
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarFirst((LayoutProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarSecond((LayoutProgressBarBinding) object, fieldId);
            case 2 :
                return onChangeProgressBarThird((LayoutProgressBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarFirst(LayoutProgressBarBinding ProgressBarFirst, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the first handler, but with bit 0x4. No expression in executeBindings tests it;
     * the bit only keeps the binding pending until the next pass clears it.
     */
    private boolean onChangeProgressBarThird(LayoutProgressBarBinding ProgressBarThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the first handler, with bit 0x2.
     */
    private boolean onChangeProgressBarSecond(LayoutProgressBarBinding ProgressBarSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and zeroes them under the lock. Changes made during the rest of the
        // method therefore set bits again for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = mChecked;
        int checkedVisibility = 0;

        // 0x18 is the checked flag (0x8) or the full rebind flag (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            // A null checked unboxes to false.
            boolean checkedUnboxed = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x18L) != 0) {
                // Records which branch was taken, but only in the local copy of the flags.
                if (checkedUnboxed) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: setChecked(true) sets 0x8, so the root of includeTop becomes VISIBLE.
            // setChecked(false) or null gives GONE, which also removes it from layout.
            checkedVisibility = checkedUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When neither bit is set this line is skipped, so the root keeps the visibility it
            // had last.
            this.includeTop.getRoot().setVisibility(checkedVisibility);
        }
        // Runs each include's bindings after this binding's own, on every pass, whatever flags
        // were set.
        ViewDataBinding.executeBindingsOn(includeSide);
        ViewDataBinding.executeBindingsOn(includeBottom);
        ViewDataBinding.executeBindingsOn(includeTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ProgressBarFirst
        flag 1 (0x2L): ProgressBarSecond
        flag 2 (0x4L): ProgressBarThird
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
        flag 5 (0x20L): checked is false
        flag 6 (0x40L): checked is true
    flag mapping end*/
}
