/*
 * Defines the typed holder for the fragment_dictionary layout. Its eleven public final view fields
 * cover a search row (edit text plus search, clear and history buttons), a tab layout, a pager, a
 * recycler view, and the containers around them. A subclass supplies the views once through the
 * constructor. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_dictionary resource. The overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDictionaryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.ImageView historyButton;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final androidx.legacy.widget.Space spacer;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * The pager type comes from a separate ui package, so the layout must contain that exact class
     * for the cast in the subclass to succeed.
     */
    @NonNull
    public final com.selrilix.chinese.words.ui.ToggleViewPager viewPager;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Parameter order (clearButton, container, searchEdit, recyclerView, ...) differs from field
     * declaration order. Each argument goes to the field of the same name, so a subclass must pass
     * views in parameter order.
     */
    public FragmentDictionaryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView clearButton
        , android.widget.FrameLayout container
        , android.widget.EditText searchEdit
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView historyButton
        , androidx.legacy.widget.Space spacer
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.widget.ImageView searchButton
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.selrilix.chinese.words.ui.ToggleViewPager viewPager
    ) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.container = container;
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.historyButton = historyButton;
        this.spacer = spacer;
        this.cardView = cardView;
        this.constraintRoot = constraintRoot;
        this.searchButton = searchButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Deprecated
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the root is not attached.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_dictionary, null, false, component);
    }

    public static FragmentDictionaryBinding bind(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast on the result assumes the view's layout is fragment_dictionary.
        return (FragmentDictionaryBinding)ViewDataBinding.bind(component, view, com.selrilix.english.translator.R.layout.fragment_dictionary);
    }
    @NonNull
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds only the default component and leaves parent and attachToParent as given.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent are passed through unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_dictionary, parent, attachToParent, component);
    }

}
