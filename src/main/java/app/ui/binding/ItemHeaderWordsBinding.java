/*
 * Gives the word-list header a binding type with a title TextView and a bindable Book item. The
 * concrete class's setItem stores the item and triggers a rebind that writes the book's name into
 * the title. The static inflate and bind methods all end in ViewDataBinding with the
 * item_header_words layout id, and the overloads without a component use the default component.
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
import app.data.Book;

public abstract class ItemHeaderWordsBinding extends ViewDataBinding {
  /**
   * Writing this field directly skips setItem, so no dirty bit is set and the title is not
   * refreshed.
   */
  @Bindable
  public Book item;

  @NonNull
  public final TextView title;

  public ItemHeaderWordsBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    // Set once; the concrete class takes it from slot 1.
    this.title = title;
  }

  @Nullable
  public Book getItem() {
    // Returns the last value stored, and null until one is set.
    return item;
  }

  /**
   * The concrete class stores the value, sets dirty bit 0, notifies property 1 and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable Book item);

  @Deprecated
  @NonNull
  public static ItemHeaderWordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent gives the layout params. attachToParent decides whether the view is added to parent.
    return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.item_header_words, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeaderWordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent means the root gets no layout params from a container and is not attached.
    return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.item_header_words, null, false, component);
  }

  public static ItemHeaderWordsBinding bind(@NonNull View view) {
    // Passes the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderWordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_header_words; the cast assumes the binding returned for that
    // layout id is this type.
    return (ItemHeaderWordsBinding)ViewDataBinding.bind(component, view, com.selrilix.english.translator.R.layout.item_header_words);
  }

  @NonNull
  public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Ends in the deprecated four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
