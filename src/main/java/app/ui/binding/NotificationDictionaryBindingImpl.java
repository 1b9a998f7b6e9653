/*
 * Concrete binding for notification_dictionary with no variables and no observed fields. The
 * constructor fills a six-slot array through mapBindings, keeps slot 0 as the FrameLayout root and
 * passes the other slots to the parent in its own argument order. mDirtyFlags starts at -1, and
 * invalidateAll sets it to 1 and requests a rebind. executeBindings only clears it, because no
 * view depends on data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public class NotificationDictionaryBindingImpl extends NotificationDictionaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        sIncludes = null;
        // Slot numbers must agree with the casts below: word is slot 2 and translates is slot 3,
        // yet the parent takes translates before word.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.word, 2);
        sViewsWithIds.put(R.id.translates, 3);
        sViewsWithIds.put(R.id.speak, 4);
        sViewsWithIds.put(R.id.favorite, 5);
    }

    public NotificationDictionaryBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationDictionaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[4] is the view with R.id.speak, and it becomes the parent's speak
        // field, the second view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that a later bind on it finds this instance.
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
