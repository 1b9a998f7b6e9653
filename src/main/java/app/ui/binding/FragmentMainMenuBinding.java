/*
 * Holds the views of fragment_main_menu: three ConstraintLayout entries with their icons, a back
 * button, a CardView and the root layout, passed in by a subclass and kept as final fields. Static
 * factories either inflate fragment_main_menu or attach to an existing view, and all of them reach
 * ViewDataBinding with R.layout.fragment_main_menu; those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * fragment_main_menu.xml
 */
public abstract class FragmentMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout dictionary;
    @NonNull
    public final ImageView iconDictionary;
    @NonNull
    public final ImageView iconTranslator;
    @NonNull
    public final ImageView iconVocabulary;
    /**
     * The root layout is a public field here, while the Impl bindings in this package keep their
     * rootLayout private.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout translator;
    @NonNull
    public final ConstraintLayout vocabulary;


    /**
     * Nine views arrive in a fixed order, and several share a type: four ConstraintLayouts and
     * four ImageViews. A subclass must match these parameter positions exactly, because a swapped
     * pair still compiles and would bind the wrong view to a field.
     */
    public FragmentMainMenuBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, CardView cardView,
                                   ConstraintLayout dictionary, ImageView iconDictionary, ImageView iconTranslator, ImageView iconVocabulary,
                                   ConstraintLayout rootLayout, ConstraintLayout translator, ConstraintLayout vocabulary) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.cardView = cardView;
        this.dictionary = dictionary;
        this.iconDictionary = iconDictionary;
        this.iconTranslator = iconTranslator;
        this.iconVocabulary = iconVocabulary;
        this.rootLayout = rootLayout;
        this.translator = translator;
        this.vocabulary = vocabulary;
    }

    public static FragmentMainMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of fragment_main_menu.
        return (FragmentMainMenuBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_menu);
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * LayoutInflater rule: a null parent is allowed only when attachToParent is false. With true,
     * the root is added to parent.
     */
    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every parent-aware inflate path ends here, so the layout resource is named only in this
        // call and the one below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root is returned detached and the
        // caller adds it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
    }

}
