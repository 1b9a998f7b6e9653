package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_dictionary. It exposes eleven views as public final fields, set once in
 * the constructor.
 */
public abstract class FragmentDictionaryBinding extends ViewDataBinding {
    @e.b.i0
    public final android.widget.FrameLayout container;
    @e.b.i0
    public final androidx.cardview.widget.CardView cardView;
    @e.b.i0
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @e.b.i0
    public final android.widget.ImageView imageBack;
    @e.b.i0
    public final android.widget.ImageView imageClear;
    @e.b.i0
    public final android.widget.ImageView imageMenu;
    @e.b.i0
    public final android.widget.EditText searchEdit;
    @e.b.i0
    public final androidx.legacy.widget.Space spacer;
    @e.b.i0
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @e.b.i0
    public final com.selrilix.chinese.words.ui.ToggleViewPager viewPager;
    @e.b.i0
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Parameter order (imageBack, container, searchEdit, recyclerView, ...) differs from field
     * declaration order. Each argument goes to the field of the same name, so a subclass must pass
     * views in parameter order.
     */
    public FragmentDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageBack
        , android.widget.FrameLayout container
        , android.widget.EditText searchEdit
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView imageClear
        , androidx.legacy.widget.Space spacer
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.widget.ImageView imageMenu
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.selrilix.chinese.words.ui.ToggleViewPager viewPager
    ) {
        // Fields are assigned only after the superclass constructor returns, so they are still
        // null during that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.container = container;
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.imageClear = imageClear;
        this.spacer = spacer;
        this.cardView = cardView;
        this.constraintRoot = constraintRoot;
        this.imageMenu = imageMenu;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @e.b.i0
    @Deprecated
    public static FragmentDictionaryBinding createWithComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is not attached.
        return (FragmentDictionaryBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.fragment_dictionary, null, false, bindingComponent);
    }

    public static FragmentDictionaryBinding bind(@e.b.i0 View view) {
        return bindWithComponent(view, e.n.l_2.i());
    }
    @Deprecated
    public static FragmentDictionaryBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // The cast throws ClassCastException when the returned binding is not a
        // FragmentDictionaryBinding.
        return (FragmentDictionaryBinding)ViewDataBinding.t(bindingComponent, view, com.selrilix.english.translator.R.layout.fragment_dictionary);
    }
    @e.b.i0
    public static FragmentDictionaryBinding create(@e.b.i0 LayoutInflater inflater) {
        return createWithComponent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static FragmentDictionaryBinding createWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return createWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @e.b.i0
    @Deprecated
    public static FragmentDictionaryBinding createWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        // root and attachToRoot are passed through unchanged.
        return (FragmentDictionaryBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.fragment_dictionary, root, attachToRoot, bindingComponent);
    }

}
