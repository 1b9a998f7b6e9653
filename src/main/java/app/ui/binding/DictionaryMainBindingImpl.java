/*
 * Concrete binding for fragment_main_dictionary that holds no variables of its own and mainly
 * drives the included toolbar binding. The constructor maps two slots, registers the toolbar
 * binding as a contained child and invalidates both. After that, invalidation, pending-binding
 * checks, the lifecycle owner and executeBindings are each forwarded to the child so it stays in
 * step with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.english.translator.R;

public class DictionaryMainBindingImpl extends DictionaryMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at index 0 contains layout_tool_bar, whose binding is placed in slot 1 of the
        // two-slot array.
        sIncludes.setIncludes(0, new String[]{"layout_tool_bar"}, new int[]{1}, new int[]{R.layout.layout_tool_bar});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public DictionaryMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DictionaryMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is observed as field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ToolBarBinding) bindings[1]);
        this.mainLayout.setTag(null);
        // Registers the child so changes it reports come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.toolBarLayout);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Outstanding work in the child also counts, so the result is true if either binding has a
        // pass pending.
        return this.toolBarLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 is set when the toolbar reports a change.
            this.mDirtyFlags = 0x2L;
        }

        this.toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolBarChanged((ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolBarChanged(ToolBarBinding toolBarLayout, int fieldId) {
        // Only fieldId 0 is recorded and answered with true; any other id returns false and leaves
        // the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass so both update together.
        ViewDataBinding.executeBindingsOn(toolBarLayout);
    }

}
