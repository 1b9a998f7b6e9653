/*
 * Concrete binding for a layout that nests the layout_simple_tool_bar binding and has no variables
 * of its own. mapBindings fills nine slots: the ConstraintLayout root in slot 0, the included
 * toolbar binding in slot 1, and seven id-tagged views in slots 2 to 8. The toolbar binding is the
 * single observed field, so its changes arrive through onFieldChange. The lifecycle owner, pending
 * checks, invalidation and execution are all forwarded to it. Executing this binding clears its
 * own flags and then runs the toolbar's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.english.translator.R;

public class WebViewFragmentBindingImpl extends WebViewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit starts set, so the binding counts as dirty until executeBindings() first runs. Bit 0 tracks the
     * toolbar and bit 1 forces a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public WebViewFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root, the include and seven ids, so the IncludedLayouts size
        // of 9 in the static block must stay in step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included toolbar binding, which is the
        // case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ContentLoadingProgressBar) bindings[8]
            , (Space) bindings[7]
            , (SimpleToolBarBinding) bindings[1]
            , (View) bindings[3]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Example: onFieldChange(0, toolbar, 0) arrives here, ORs in bit 0 and returns true so a
     * rebind gets scheduled; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeLayoutSimpleToolBar(SimpleToolBarBinding LayoutSimpleToolBar, int fieldId) {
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also counts as pending while the nested toolbar has pending work of its
        // own.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 wipes any earlier bits, including a pending bit 0. The toolbar is
                // invalidated next, so both are dirty before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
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
                return onChangeLayoutSimpleToolBar((SimpleToolBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared; a toolbar change that set bit 0 leads here, and this
        // call brings the toolbar's views up to date.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    static {
        // Runs when the class loads, before any constructor, even though it sits after the
        // methods. The include placed in the root at index 0 fills slot 1 with a binding for
        // R.layout.layout_simple_tool_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"layout_simple_tool_bar"}
            , new int[] {1}
            , new int[] {R.layout.layout_simple_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.toolbar_divider, 3);
        sViewsWithIds.put(R.id.error_layout, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.progress_margin, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    /*flag mapping
        flag 0 (0x1L): layout_simple_tool_bar
        flag 1 (0x2L): null
    flag mapping end*/
}
