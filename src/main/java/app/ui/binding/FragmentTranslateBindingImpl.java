/*
 * Binds the translate fragment layout, which contains one included toolbar layout. The constructor
 * has ViewDataBinding.mapBindings split the inflated tree into 28 slots using an id table and an
 * include table, then passes the views to the superclass in field order. It also registers the
 * toolbar binding as a contained child. Lifecycle owner, invalidation, pending checks and
 * execution are all passed on to toolBar, so the two bindings stay in step. The toolbar binding is
 * observed as local field 0, and a whole-object change to it sets dirty bit 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentTranslateBindingImpl extends FragmentTranslateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 28 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include sits inside the view at slot 0, the root. Its binding is created from
        // layout_tool_bar and stored at slot 1, which is why slot 1 is cast to ToolBarBinding.
        sIncludes.setIncludes(0, new String[] {"layout_tool_bar"},
            new int[] {1},
            new int[] { com.selrilix.english.translator.R.layout.layout_tool_bar});
        // Ids take slots 2 to 27, after the root at 0 and the include at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.english.translator.R.id.content, 2);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.left_spinner, 3);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.switch_button, 4);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.right_spinner, 5);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.card_container, 6);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.guide_center, 7);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.top_card, 8);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.top_edit_text, 9);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.camera, 10);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.voice, 11);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.speech, 12);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.paste, 13);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.clear, 14);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.translate, 15);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_card, 16);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_text, 17);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.small_screen, 18);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_speech, 19);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_copy, 20);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_full, 21);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.bottom_share, 22);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.history_layout, 23);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.history_title, 24);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.history_bar, 25);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.histories, 26);
        sViewsWithIds.put(com.selrilix.english.translator.R.id.progress, 27);
    }

    public FragmentTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root, the toolbar include and 26 views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observer slot, for the toolbar. The views come in
        // the superclass's alphabetical parameter order, so the first argument, bottomCard, comes
        // from slot 16, not slot 2.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (View) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (ToolBarBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            );
        // Only the root's tag is cleared here, before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        // Sets this binding as the toolbar binding's container, so the toolbar's own rebind
        // requests are routed through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner down lets observed data in the toolbar layout follow the
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolBar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Makes a best guess to determine if the important work of Databinding is complete.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the toolbar binding has dirty flags.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, so a pending bit 0 from the toolbar is dropped by a full
                // invalidation.
                mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, so the coming pass rebinds the included layout as well.
        toolBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is reported as set, and nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding; any other id returns false and causes no
            // rebind.
            case 0 :
                return onChangeToolBar((ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(ToolBarBinding ToolBar, int fieldId) {
        // Only fieldId 0 marks the toolbar as changed; it sets bit 0 and returns true so the
        // superclass schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock, so a change that arrives during the pass sets a bit
        // again and gets its own pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
