/*
 * Wraps the fragment_word_list layout, exposing a RecyclerView, the root ConstraintLayout and the
 * binding of an included toolbar layout as final fields. The static inflate and bind methods
 * create or attach that layout through ViewDataBinding and cast the result to this type. Because
 * toolbar is itself a binding, its views are reached through that nested object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;

public abstract class WordListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleToolBarBinding toolbar;

  /**
   * Stores the resolved views and the nested toolbar binding; the Impl subclass passes slot 0, the
   * layout's root, as rootLayout.
   */
  public WordListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView list, ConstraintLayout rootLayout, SimpleToolBarBinding toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.list = list;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static WordListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_word_list, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent, so the root is created detached and without parent layout params.
   */
  @NonNull
  public static WordListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_word_list, null, false, component);
  }

  /**
   * Expects the root of an inflated fragment_word_list layout, because the cast below depends on
   * it.
   */
  public static WordListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_word_list);
  }
}
