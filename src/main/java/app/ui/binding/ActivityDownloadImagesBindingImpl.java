/*
 * Wires up a screen that has no layout variables. The constructor has ViewDataBinding.mapBindings
 * walk the inflated tree into an array of seven entries. It hands the six views found by id to the
 * superclass, keeps the root itself and then marks itself dirty. Rebinding only clears that dirty
 * flag, because no view takes data from a variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the image download screen. It uses seven slots: the root at 0 and six views with ids at 1
 * to 6.
 */
public class ActivityDownloadImagesBindingImpl extends ActivityDownloadImagesBinding  {

    /**
     * A null include table means mapBindings looks for no nested layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to a slot in the bindings array, and mapBindings stores the
        // view it finds with that id at that slot. For example, the progress id goes to slot 6,
        // which the constructor casts to ContentLoadingProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.english.translator.R.id.image, 1);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_bg, 2);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.cancel, 3);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.done, 4);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.percent, 5);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.progress, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDownloadImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must be one more than the highest slot used in sViewsWithIds. Any view
        // mapped to a slot at or past the count would have no place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed. The views follow the superclass
        // constructor's parameter order, not slot order, so bindings[2] comes first.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root before setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules one pass, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }
    /**
     * Makes a best guess to determine if the important work of Databinding is complete.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means an invalidation has not yet been executed. The field starts
            // as all ones, so a binding is pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because bit 0 is the only flag.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every observed change returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
