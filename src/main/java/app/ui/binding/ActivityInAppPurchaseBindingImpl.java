package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * No bound variables. Bit 1 is the only dirty bit, and w() clears it without updating any view.
 */
public class ActivityInAppPurchaseBindingImpl extends ActivityInAppPurchaseBinding {

    @e.b.j0
    private static final ViewDataBinding.j_2 sIncludes = null;

    @e.b.j0
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @e.b.i0
    private final ConstraintLayout rootLayout;

    public ActivityInAppPurchaseBindingImpl(@e.b.j0 e.n.k_2 component, @e.b.i0 View view) {
        // 6 slots: root at 0 plus five views with ids at 1 to 5, matching the casts in the private
        // constructor.
        this(component, view, ViewDataBinding.o0(component, view, 6, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // image and cancel take their ids from a different R class than the other three. Their
        // slots must still match the casts.
        sparseIntArray.put(com.fsn.cauly.R.id.image, 1);
        sViewsWithIds.put(R.id.bottom_bg, 2);
        sViewsWithIds.put(com.fsn.cauly.R.id.cancel, 3);
        sViewsWithIds.put(R.id.done, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }

    private ActivityInAppPurchaseBindingImpl(e.n.k_2 component, View view, Object[] objArr) {
        // 0 local fields, so q0 always returns false.
        super(component, view, 0, (View) objArr[2], (LinearLayout) objArr[3], (LinearLayout) objArr[4], (ImageView) objArr[1], (ContentLoadingProgressBar) objArr[5]);

        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        Q0(view);
        i0();
    }

    @Override
    public boolean e0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void i0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        E0();
    }

    @Override
    public boolean l1(int variableId, @e.b.j0 Object variable) {
        // This returns true for any id, although the layout declares no variables.
        return true;
    }

    @Override
    public boolean q0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
