/*
 * Gives typed access to fragment_main_dictionary: its ConstraintLayout and the binding of an
 * included toolbar layout, so the toolbar views are reached through that nested binding. The
 * no-component factories add DataBindingUtil.getDefaultComponent(), and every path reaches
 * ViewDataBinding with R.layout.fragment_main_dictionary.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * fragment_main_dictionary.xml
 */
public abstract class DictionaryMainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ToolBarBinding toolBarLayout;

    /**
     * The subclass passes 1 for localFieldCount, so the included binding can be observed as field
     * 0.
     */
    public DictionaryMainBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout mainLayout, ToolBarBinding toolBarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.toolBarLayout = toolBarLayout;
    }

    public static DictionaryMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DictionaryMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (DictionaryMainBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_dictionary);
    }

    @NonNull
    public static DictionaryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * LayoutInflater rule: a null parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static DictionaryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DictionaryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every parent-aware inflate path ends here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_dictionary, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DictionaryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root is returned detached and must be added by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_dictionary, null, false, component);
    }

}
