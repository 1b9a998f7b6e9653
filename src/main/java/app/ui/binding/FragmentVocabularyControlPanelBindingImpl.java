/*
 * Concrete binding for the control panel layout. The public constructor runs mapBindings over the
 * root to fill an eight-slot array, with slot 0 for the root FrameLayout and slots 1 to 7 for the
 * ids in viewsWithIds. The private constructor then casts those slots into the parent's fields.
 * With no variables and no observed fields, dirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public class FragmentVocabularyControlPanelBindingImpl extends FragmentVocabularyControlPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.previous, 1);
        viewsWithIds.put(R.id.favorite, 2);
        viewsWithIds.put(R.id.slide, 3);
        viewsWithIds.put(R.id.speak, 4);
        viewsWithIds.put(R.id.next, 5);
        viewsWithIds.put(R.id.icon_timer, 6);
        viewsWithIds.put(R.id.timer, 7);
    }
    /**
     * Starts at -1 so hasPendingBindings is true from construction, before invalidateAll sets the
     * value to 1.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout rootLayout;

    public FragmentVocabularyControlPanelBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FragmentVocabularyControlPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object value) {
        // Returns true for any id, so a caller setting a variable is never refused, even though
        // nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
