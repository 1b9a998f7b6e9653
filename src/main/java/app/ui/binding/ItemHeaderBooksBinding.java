/*
 * Declares the item_header_books binding: a title TextView and one bindable Book variable kept in
 * mItem. setItem is left to the subclass, which stores the book and schedules the text update;
 * getItem only returns what was last set, null until then. The static inflate and bind overloads
 * add the default component and end in inflateInternal or bind with the layout id.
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

import com.selrilix.english.translator.R;

import app.data.Book;

public abstract class ItemHeaderBooksBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Public so the subclass can write it in setItem; assigning it directly skips setItem's dirty
   * flag and rebind request.
   */
  @Bindable
  public Book mItem;

  public ItemHeaderBooksBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
  }

  /**
   * ItemHeaderBooksBindingImpl stores the book, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setItem(@Nullable Book item);

  @Nullable
  public Book getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHeaderBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout params for the inflated view unless attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_books, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_books, null, false, component);
  }

  public static ItemHeaderBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderBooksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderBooksBinding)bind(component, view, R.layout.item_header_books);
  }
}
