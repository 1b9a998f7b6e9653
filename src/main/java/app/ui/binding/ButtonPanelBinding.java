/*
 * Binds a layout of six buttons and a container frame under a root ConstraintLayout to the fields
 * of its base class. The views are gathered into an eight-slot array: slot 0 is the root and slots
 * 1 to 7 are found by id. There are no included layouts, so sIncludes is null. The binding holds
 * no variables or expressions, so mDirtyFlags only records whether a pass is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public class ButtonPanelBinding extends ActivityNativeAdBinding {

    // views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers here must match the indexes the private constructor casts. The super call
        // lists the buttons in a different order from this registration; for example, slot 6 is
        // passed first.
        sViewsWithIds.put(R.id.button_facebook, 1);
        sViewsWithIds.put(R.id.button_admob, 2);
        sViewsWithIds.put(R.id.button_sequentially, 3);
        sViewsWithIds.put(R.id.button_fb_banner, 4);
        sViewsWithIds.put(R.id.button_admob_banner, 5);
        sViewsWithIds.put(R.id.button_admix_banner, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    public ButtonPanelBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[6],
                (Button) bindings[2],
                (Button) bindings[5],
                (Button) bindings[1],
                (Button) bindings[4],
                (Button) bindings[3],
                (FrameLayout) bindings[7],
                (ConstraintLayout) bindings[0]);
        // Clears the root's lookup tag; setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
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
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards
            // until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
