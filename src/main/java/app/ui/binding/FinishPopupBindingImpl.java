/*
 * Concrete binding for the finish popup layout that only maps views, with no variables or
 * expressions. mapBindings fills a seven-slot array with the root FrameLayout at slot 0 and six
 * id-mapped views at slots 1 to 6. The private constructor casts these and hands them to the
 * FinishPopupBinding constructor. invalidateAll records a pending rebind in the dirty flag word,
 * and executeBindings just clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FinishPopupBindingImpl extends FinishPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers are the indices the private constructor reads. For example, cancel is
        // at 5 and done at 6.
        sViewsWithIds.put(com.selrilix.english.translator.R.id.finish_textview, 1);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.native_ad_parent, 2);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.native_ad_container, 3);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_bg, 4);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.cancel, 5);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.done, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FinishPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the FinishPopupBinding constructor's order, not slot order. bottom_bg
     * in slot 4 is passed first, and finish_textview in slot 1 is passed fourth.
     */
    private FinishPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) ties the root to this binding.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Leaves exactly flag 0 set and asks for a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the initial all-bits value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and returns true, although this layout has no variables to store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
