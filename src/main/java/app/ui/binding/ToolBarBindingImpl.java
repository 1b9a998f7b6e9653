/*
 * Concrete binding for a toolbar layout with no variables and no observed fields. mapBindings
 * fills seven slots: the Toolbar root goes in slot 0 and six id-tagged views go in slots 1 to 6.
 * All seven are passed to the ToolBarBinding constructor rather than kept here. After that, the
 * class only tracks whether a rebind is pending: invalidateAll sets the flag to 1, executeBindings
 * resets it to 0, and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public class ToolBarBindingImpl extends ToolBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as dirty until executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each number is a slot in the mapBindings array; for example, R.id.button_settings maps
        // to slot 5, which the constructor casts to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.button_settings, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public ToolBarBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root Toolbar from slot 0 is the last argument, so unlike the other Impl bindings
        // here, this class keeps no root field of its own.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (Toolbar) bindings[0]
            );
        // Clears the tag on the inherited toolBar view before the binding is recorded on root.
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
