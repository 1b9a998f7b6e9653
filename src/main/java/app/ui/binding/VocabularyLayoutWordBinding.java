/*
 * Declares the view references and the two bindable variables, a Book presenter and a Word, for
 * fragment_vocabulary_layout_word. The setters are abstract, so a subclass decides how a new value
 * reaches the views. The getters only return the mPresenter and mWord fields, which stay null
 * until a setter stores a value. Static inflate and bind overloads create or attach the layout.
 * The shorter forms supply DataBindingUtil's default component to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Word;

import app.data.Book;

public abstract class VocabularyLayoutWordBinding extends ViewDataBinding {
  /**
   * Assigning this field directly bypasses setPresenter, which in VocabularyLayoutWordBindingImpl
   * also marks views dirty and requests a rebind.
   */
  @Bindable public Book mPresenter;

  /**
   * Assigning this field directly bypasses setWord, so no dirty bit is set and the views are not
   * refreshed.
   */
  @Bindable public Word mWord;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dictionaryIcon;

  @NonNull
  public final ConstraintLayout layoutWord;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final AppCompatTextView wordText;

  /**
   * The text views and the two ConstraintLayouts are stored once; the root FrameLayout is not
   * among these fields.
   */
  public VocabularyLayoutWordBinding(Object bindingComponent, View root, int localFieldCount,
      TextView nameText, ConstraintLayout container, ImageView dictionaryIcon,
      ConstraintLayout layoutWord, TextView meaningText, AppCompatTextView wordText) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
    this.container = container;
    this.dictionaryIcon = dictionaryIcon;
    this.layoutWord = layoutWord;
    this.meaningText = meaningText;
    this.wordText = wordText;
  }

  /**
   * Null is allowed.
   */
  public abstract void setPresenter(@Nullable Book presenter);

  @Nullable
  public Book getPresenter() {
    return mPresenter;
  }

  public abstract void setWord(@Nullable Word word);

  @Nullable
  public Word getWord() {
    return mWord;
  }

  @NonNull
  public static VocabularyLayoutWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VocabularyLayoutWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the returned root is not added to parent; parent then only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_word, parent, attachToParent, component);
  }

  @NonNull
  public static VocabularyLayoutWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VocabularyLayoutWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_word, null, false, component);
  }

  public static VocabularyLayoutWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VocabularyLayoutWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the library builds the binding for the
    // fragment_vocabulary_layout_word id passed here.
    return (VocabularyLayoutWordBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vocabulary_layout_word);
  }
}
