/*
 * Concrete binding for fragment_word_list that nests a layout_simple_tool_bar binding and declares
 * no variables. mapBindings fills three slots: the root ConstraintLayout in slot 0, the toolbar
 * binding in slot 1 and the list in slot 2. The toolbar is the one observed field, and a change to
 * it sets bit 0 and asks for a rebind. The lifecycle owner, pending checks, invalidation and
 * execution are passed on to it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;

public class WordListFragmentBindingImpl extends WordListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // There are three slots in all: the include sits inside the root at index 0 and fills slot
        // 1, and R.id.list fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_simple_tool_bar"}
            , new int[] {1}
            , new int[] {R.layout.layout_simple_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }

    public WordListFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
    private WordListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0, the only observed field, is the toolbar, and slot 0 becomes the inherited
        // rootLayout field.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (SimpleToolBarBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Example: onFieldChange(0, toolbar, 0) reaches this method, ORs in bit 0 and returns true so
     * a rebind is scheduled; a non-zero fieldId returns false and changes nothing.
     */
    private boolean onChangeToolbar(SimpleToolBarBinding Toolbar, int fieldId) {
        {
            // field id 0 stands for a change of the whole included binding
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so anything it observes follows the
        // same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 leaves only bit 1 set. The toolbar is invalidated before the
                // rebind request, so its views are redone as well.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((SimpleToolBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's own bindings run only after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
