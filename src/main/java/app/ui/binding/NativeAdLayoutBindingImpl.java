package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables and no includes. It only captures seven views, so flag 0 is its sole
 * dirty bit.
 */
public class NativeAdLayoutBindingImpl extends FinishPopupBinding  {

    @e.b.j0
    private static final ViewDataBinding.j_2 sIncludes;
    @e.b.j0
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; all six named views are found by id in slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilix.english.translator.R.id.finish_textview, 1);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.native_ad_parent, 2);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.native_ad_container, 3);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_bg, 4);
        sViewsWithIds.put(com.fsn.cauly.R.id.cancel, 5);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.done, 6);
    }
    // views
    @e.b.i0
    private final android.widget.FrameLayout mboundView0;

    public NativeAdLayoutBindingImpl(@e.b.j0 e.n.k_2 bindingComponent, @e.b.i0 View root) {
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NativeAdLayoutBindingImpl(e.n.k_2 bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why q0 always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        Q0(root);
        i0();
    }

    @Override
    public void i0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        E0();
    }

    @Override
    public boolean e0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean l1(int variableId, @e.b.j0 Object variable) {
        // Accepts every variable id and reports it as set, although nothing is stored.
        return true;
    }

    @Override
    public boolean q0(int localFieldId, Object _oldVal, int fieldId) {
        return false;
    }

    @Override
    public void w() {
        // Only clears the flags, since there are no expressions to apply.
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
