/*
 * Abstract data-binding holder for one translation-history row. It holds three final TextViews and
 * two bindable variables: the TranslationHistory entry shown and the click listener called for it.
 * The setters are abstract and the getters only return the public fields. Storing a value and
 * scheduling a rebind therefore happen in ItemTranslateHistoryBindingImpl, which reads both fields
 * on a click and reads the entry when it refreshes the text. All inflate and bind overloads
 * resolve to R.layout.item_translate_history.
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

import app.data.TranslationHistory;
import app.settings.TranslateFragment;
import com.selrilix.english.translator.R;

public abstract class ItemTranslateHistoryBinding extends ViewDataBinding {
  /**
   * ItemTranslateHistoryBindingImpl.onClick reads this at click time, so replacing it changes
   * which listener handles later clicks without any rebind.
   */
  @Bindable
  public TranslateFragment.HistoryAdapter.OnHistoryClickListener mClickHandler;

  /**
   * May be null. ItemTranslateHistoryBindingImpl then binds a date of 0 and null for both strings.
   */
  @Bindable
  public TranslationHistory mEntry;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView historySource;

  /**
   * The parameter order historyDate, targetText, historySource matches
   * ItemTranslateHistoryBindingImpl's casts of slots 3, 1 and 2.
   */
  public ItemTranslateHistoryBinding(Object bindingComponent, View root, int localFieldCount,
      TextView historyDate, TextView targetText, TextView historySource) {
    super(bindingComponent, root, localFieldCount);
    this.historyDate = historyDate;
    this.targetText = targetText;
    this.historySource = historySource;
  }

  public abstract void setClickHandler(@Nullable TranslateFragment.HistoryAdapter.OnHistoryClickListener clickHandler);

  @Nullable
  public TranslateFragment.HistoryAdapter.OnHistoryClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setEntry(@Nullable TranslationHistory entry);

  @Nullable
  public TranslationHistory getEntry() {
    return mEntry;
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // With no parent, the row's layout_* params are not applied. List adapters normally pass the
    // parent with attachToParent false instead.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_history, parent, attachToParent, component);
  }

  public static ItemTranslateHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTranslateHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTranslateHistoryBinding)ViewDataBinding.bind(component, view, R.layout.item_translate_history);
  }
}
