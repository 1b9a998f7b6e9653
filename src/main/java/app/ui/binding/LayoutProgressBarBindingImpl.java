package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LayoutProgressBarBindingImpl extends LayoutProgressBarBinding  {

    @e.b.j0
    private static final ViewDataBinding.j_2 sIncludes;
    @e.b.j0
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views found by id take slots 1 to 3 after the root in slot 0, hence the count of 4
        // in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fsn.cauly.R.id.icon, 1);
        sViewsWithIds.put(com.fsn.cauly.R.id.text, 2);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.progress, 3);
    }
    // views
    @e.b.i0
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutProgressBarBindingImpl(@e.b.j0 e.n.k_2 bindingComponent, @e.b.i0 View root) {
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutProgressBarBindingImpl(e.n.k_2 bindingComponent, View root, Object[] bindings) {
        // Superclass order is icon, progress, text, so progress comes from slot 3 and text from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        Q0(root);
        i0();
    }

    @Override
    public void i0() {
        synchronized(this) {
                // Flag 0 alone marks a full rebind as pending until w() clears it.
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
        // Accepts every id as set without storing anything; the layout has no variables.
        return true;
    }

    @Override
    public boolean q0(int localFieldId, Object _oldVal, int fieldId) {
        return false;
    }

    @Override
    public void w() {
        // Clears the pending flag only, since nothing is bound.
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
