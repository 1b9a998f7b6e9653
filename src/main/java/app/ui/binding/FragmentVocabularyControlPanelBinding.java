/*
 * Abstract data-binding holder for the vocabulary control panel layout. It exposes six ImageViews
 * and the timer TextView as final fields, which the constructor fills in parameter order. No
 * bindable variable is declared, so the class holds only view references.
 * FragmentVocabularyControlPanelBindingImpl supplies the concrete constructor and the rebind
 * hooks. All inflate and bind overloads resolve to
 * R.layout.fragment_vocabulary_layout_control_panel, and the shorter forms pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class FragmentVocabularyControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView iconTimer;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView slide;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final TextView timer;

  /**
   * Parameters follow the field order: favorite, iconTimer, next, previous, slide, speak, timer.
   * FragmentVocabularyControlPanelBindingImpl fills them from mapBindings slots 2, 6, 5, 1, 3, 4
   * and 7, which match the ids registered in its static block.
   */
  public FragmentVocabularyControlPanelBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView favorite, ImageView iconTimer, ImageView next,
      ImageView previous, ImageView slide, ImageView speak, TextView timer) {
    super(bindingComponent, root, localFieldCount);
    this.favorite = favorite;
    this.iconTimer = iconTimer;
    this.next = next;
    this.previous = previous;
    this.slide = slide;
    this.speak = speak;
    this.timer = timer;
  }

  @NonNull
  public static FragmentVocabularyControlPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVocabularyControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent true adds the inflated root to that parent before the
    // binding is returned.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVocabularyControlPanelBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // With a null parent and attachToParent false, the root's layout_* params have no container to
    // apply to. The caller must attach the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_control_panel, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVocabularyControlPanelBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_control_panel, parent, attachToParent, component);
  }

  public static FragmentVocabularyControlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVocabularyControlPanelBinding bind(@NonNull View view,
          @Nullable Object component) {
    return (FragmentVocabularyControlPanelBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vocabulary_layout_control_panel);
  }
}
