/*
 * Exposes the two FrameLayouts of activity_book_list, a banner slot and a container named
 * fragment, and offers bind and inflate factories that all resolve through ViewDataBinding with
 * R.layout.activity_book_list. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * activity_book_list.xml
 */
public abstract class BookListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout fragment;


    /**
     * A subclass passes both views already found in the inflated hierarchy, in the order banner
     * then fragment; both are FrameLayouts, so a swap would still compile.
     */
    public BookListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bannerContainer, FrameLayout fragment) {
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.fragment = fragment;
    }

    public static BookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of activity_book_list.
        return (BookListBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_list);
    }

    @NonNull
    public static BookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * LayoutInflater rule: when attachToParent is true, parent must be non-null, and the root is
     * added to it.
     */
    @NonNull
    public static BookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every parent-aware inflate path ends here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToParent false, the root comes back detached and the caller
        // must add it to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_list, null, false, component);
    }

}
