/*
 * Finds the five id-tagged views of the in-app purchase layout plus its root, hands them to the
 * base class, and then tracks only whether a rebind is pending. The public constructor maps the
 * view tree into a six-slot array, and the private constructor casts each slot into the matching
 * field. invalidateAll then schedules a pass that does no view work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * No bound variables. Bit 1 is the only dirty bit, and executeBindings() clears it without updating any view.
 */
public class ActivityInAppPurchaseBindingImpl extends ActivityInAppPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityInAppPurchaseBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the tree and fills a 6-entry array. Slot 0 is the root and slots 1 to
        // 5 come from the id table in the static block, so the count must be one more than the
        // highest slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers decide which array index the private constructor reads for each view.
        // For example, R.id.cancel at 3 becomes cancelButton and R.id.loading at 5 becomes
        // loadingProgress.
        sparseIntArray.put(R.id.image, 1);
        sViewsWithIds.put(R.id.bottom_bg, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.done, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }

    private ActivityInAppPurchaseBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // 0 local fields, so onFieldChange always returns false.
        super(component, view, 0, (View) objArr[2], (LinearLayout) objArr[3], (LinearLayout) objArr[4], (ImageView) objArr[1], (ContentLoadingProgressBar) objArr[5]);

        // -1 marks every bit dirty until invalidateAll at the end of the constructor resets the
        // flags to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared before setRootTag stores this binding on view, so a later bind
        // on the same view can find it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings pass, and again after
            // each invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here, so
        // repeated calls share one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, because this layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
