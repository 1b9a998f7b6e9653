/*
 * Binds the main activity's layout, with layout_finish_popup included as a nested
 * FinishPopupBinding in slot 1. The static block maps four views by id into slots 2 to 5, and the
 * constructor casts the six slots from mapBindings, keeps the ConstraintLayout root in its own
 * field and schedules a first pass with invalidateAll. Lifecycle owner, invalidation, pending
 * checks and executeBindings all reach layoutFinishPopup too, so the popup's bindings run when
 * this binding runs. No variables or expressions exist here; dirtyFlags only marks that a pass is
 * owed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.english.translator.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits in the root (slot 0) and its binding fills slot 1; the 6 given to
        // IncludedLayouts must equal the slot count passed to mapBindings.
        includes.setIncludes(0, new String[] {"layout_finish_popup"}, new int[] {1}, new int[] {R.layout.layout_finish_popup});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment, 2);
        viewsWithIds.put(R.id.banner_container, 3);
        viewsWithIds.put(R.id.fragment_full, 4);
        viewsWithIds.put(R.id.splash, 5);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (FinishPopupBinding) bindings[1]
            , (View) bindings[5]
            );
        // Lets the popup's own rebind requests be routed via this binding.
        setContainedBinding(this.layoutFinishPopup);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFinishPopup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags, so a popup with pending work
        // alone still returns true.
        if (layoutFinishPopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 means a full pass; it overwrites, not merges with, bit 0.
            dirtyFlags = 0x2L;
        }
        layoutFinishPopup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Nothing is stored and every id reports success, so a wrong id can't be detected from the
        // result.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only local field 0, the popup, is observed; any other id returns false.
            return onChangeLayoutFinishPopup((FinishPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFinishPopup(FinishPopupBinding LayoutFinishPopup, int fieldId) {
        // Field id 0 means every property of the popup changed; narrower ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared first, then the popup's bindings are run through executeBindingsOn.
        ViewDataBinding.executeBindingsOn(layoutFinishPopup);
    }
}
