/*
 * Describes a history list row: two TextViews plus two bindable variables, the searched item and a
 * click listener, that a subclass renders. The setters are abstract so the concrete class can mark
 * its dirty flags and request a rebind, while the getters read the public fields directly.
 * Factories inflate or bind item_dictionary_history through ViewDataBinding, filling in the
 * default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.data.SearchHistoryItem;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

/**
 * item_dictionary_history.xml
 */
public abstract class DictionaryHistoryItemBinding extends ViewDataBinding {
    @Bindable
    public SearchHistoryItem word;
    @Bindable
    public DictionaryFragment.HistoryAdapter.ItemClickListener listener;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView wordText;


    /**
     * The subclass passes the views in the order timeText then wordText; both are TextViews, so
     * swapping them would still compile.
     */
    public DictionaryHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView timeText, TextView wordText) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.wordText = wordText;
    }

    /**
     * An implementation stores the value and schedules a rebind; assigning the public field
     * directly skips the dirty flag, so the views would not refresh.
     */
    public abstract void setWord(@Nullable SearchHistoryItem word);

    public abstract void setListener(@Nullable DictionaryFragment.HistoryAdapter.ItemClickListener listener);

    @Nullable public SearchHistoryItem getWord() {
        return word;
    }

    @Nullable public DictionaryFragment.HistoryAdapter.ItemClickListener getListener() {
        return listener;
    }

    /**
     * Passing the parent with attachToParent false lets the row's root get layout params from the
     * parent without being added to it.
     */
    @NonNull
    public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every parent-aware inflate path ends here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dictionary_history, parent, attachToParent, component);
    }

    public static DictionaryHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DictionaryHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DictionaryHistoryItemBinding) ViewDataBinding.bind(component, view, R.layout.item_dictionary_history);
    }

    @NonNull
    public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dictionary_history, null, false, component);
    }

}
