/*
 * Wraps the views of the item_book layout: four views found in that layout, plus a book and a
 * listener that the layout can bind to. The static inflate and bind methods create or attach the
 * layout through ViewDataBinding and cast the result to this type. The concrete subclass
 * registered for R.layout.item_book supplies the two setters. Callers set the book and listener on
 * the returned object, and the getters read the fields back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

import app.data.Book;
import app.ui.adapter.WordListAdapter.ItemActionListener;

public abstract class BookItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  /**
   * Holds the current book; getBook returns it unchanged, and it stays null until something
   * assigns it.
   */
  @Bindable
  public Book mBook;

  @Bindable
  public ItemActionListener mListener;

  /**
   * The four views must already be resolved from root; this constructor only stores them after
   * handing the component, root and observed-field count to ViewDataBinding.
   */
  public BookItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, CheckBox checkBox, TextView subtitleView, ImageView iconView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.checkBox = checkBox;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  /**
   * Abstract, so how a book reaches the views is decided by the concrete subclass; null is
   * allowed.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setListener(@Nullable ItemActionListener listener);

  @Nullable
  public ItemActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book, parent, attachToParent, component);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root is created detached and without
    // parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book, null, false, component);
  }

  public static BookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookItemBinding)ViewDataBinding.bind(component, view, R.layout.item_book);
  }
}
