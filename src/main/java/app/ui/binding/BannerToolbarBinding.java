/*
 * Binds a settings-style layout whose root CoordinatorLayout holds an app bar with an included
 * simple toolbar, a content frame and a banner container. The constructor maps the inflated views
 * into a five-slot array: slot 0 is the root, 1 the app bar, 2 the included toolbar binding, and 3
 * and 4 the frames looked up by id. There are no variables, so mDirtyFlags is the only state.
 * invalidateAll, hasPendingBindings and executeBindings each also pass through to the included
 * toolbar binding, so both refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.selrilix.english.translator.R;

public class BannerToolbarBinding extends SettingsActivityBinding {

    // views
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // id
    @NonNull
    private final AppBarLayout appBar;
    @Nullable
    private final SimpleToolBarBinding layoutSimpleToolBar;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1,
                new String[] {"layout_simple_tool_bar"},
                new int[] {2},
                new int[] {com.selrilix.english.translator.R.layout.layout_simple_tool_bar});

        // These views are found by id rather than by tag: the fragment frame goes to slot 3 and
        // the banner frame to slot 4, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.fragment, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
    }

    public BannerToolbarBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BannerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[3],
                (CoordinatorLayout) bindings[0]);
        this.appBar = (AppBarLayout) bindings[1];
        // Clears the lookup tag that mapBindings read from this view; the root's tag is cleared
        // the same way below.
        this.appBar.setTag(null);
        this.layoutSimpleToolBar = (SimpleToolBarBinding) bindings[2];
        // Registers the included binding as a child of this one, so it takes part in the parent's
        // binding passes.
        setContainedBinding(this.layoutSimpleToolBar);
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first binding pass; the included toolbar is invalidated
        // along with it.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle as this binding.
        this.layoutSimpleToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the included toolbar also counts, even when this binding's own flag is
        // clear.
        if (layoutSimpleToolBar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        layoutSimpleToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // This layout has no expressions of its own, so the pass only clears the flag and then
            // runs the included toolbar's pending bindings.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(layoutSimpleToolBar);
    }
}
