/*
 * Abstract data-binding holder for a word row. It exposes two ImageViews and two TextViews as
 * final fields and has two bindable variables, a WordAdapter.WordViewModel and the Word shown. The
 * setters are abstract and the getters return the public fields, so storing a value and any rebind
 * happen in a concrete subclass. All inflate and bind overloads resolve to R.layout.item_word, and
 * the shorter forms supply DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.WordAdapter;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Word;

public abstract class ItemWordBinding extends ViewDataBinding {
  /**
   * Public and non-final. Writing mViewModel or mWord directly skips setViewModel or setWord and
   * whatever the subclass does in them.
   */
  @Bindable
  public WordAdapter.WordViewModel mViewModel;

  @Bindable
  public Word mWord;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView wordText;

  /**
   * The parameter order icon, speakerIcon, indexText, wordText matches the field order. Arguments
   * are matched by position, so swapping the two ImageViews or the two TextViews still compiles.
   */
  public ItemWordBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, ImageView speakerIcon, TextView indexText, TextView wordText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.speakerIcon = speakerIcon;
    this.indexText = indexText;
    this.wordText = wordText;
  }

  public abstract void setViewModel(@Nullable WordAdapter.WordViewModel viewModel);

  @Nullable
  public WordAdapter.WordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWord(@Nullable Word word);

  @Nullable
  public Word getWord() {
    return mWord;
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so a row made this way gets no layout params from its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_word, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // List adapters normally pass the parent with attachToParent false, so the row gets its layout
    // params without being added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_word, parent, attachToParent, component);
  }

  public static ItemWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWordBinding)ViewDataBinding.bind(component, view, R.layout.item_word);
  }
}
