/*
 * Abstract data-binding holder for the vocabulary dictionary layout. It exposes four text and four
 * example TextViews, three Guidelines, a ConstraintLayout, a divider and a visibility toggle as
 * final fields, plus a bindable Dictionary variable. getDictionary reads the public mDictionary
 * field. setDictionary is abstract, so how a new Dictionary reaches the views is up to the
 * concrete subclass. All inflate and bind overloads resolve to
 * R.layout.fragment_vocabulary_layout_dictionary, and the shorter forms add DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Dictionary;

public abstract class FragmentVocabularyDictionaryBinding extends ViewDataBinding {
  /**
   * Public and non-final, so it can be written directly, but a direct write skips setDictionary
   * and whatever the subclass does there.
   */
  @Bindable
  public Dictionary mDictionary;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final Guideline middleGuideLine;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final ImageView visibilityToggle;

  @NonNull
  public final TextView exampleFirst;

  @NonNull
  public final TextView exampleFourth;

  @NonNull
  public final Guideline guideVerticalEnd;

  @NonNull
  public final TextView exampleSecond;

  @NonNull
  public final TextView exampleThird;

  /**
   * The parameter order differs from the field order. It takes the three Guidelines first, then
   * the eight TextViews, then contentLayout, divider and visibilityToggle. Arguments are matched by
   * position, so swapping two TextViews or two Guidelines compiles but wires the wrong view.
   */
  public FragmentVocabularyDictionaryBinding(Object bindingComponent, View root,
      int localFieldCount, Guideline middleGuideLine, Guideline guideVertical,
      Guideline guideVerticalEnd, TextView textFirst, TextView textFourth,
      TextView textSecond, TextView textThird, TextView exampleFirst, TextView exampleFourth,
      TextView exampleSecond, TextView exampleThird, ConstraintLayout contentLayout, View divider,
      ImageView visibilityToggle) {
    // Only root and localFieldCount go to ViewDataBinding. The fourteen view references are stored
    // here, and because each field is final they cannot be reassigned later.
    super(bindingComponent, root, localFieldCount);
    this.textFirst = textFirst;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.middleGuideLine = middleGuideLine;
    this.guideVertical = guideVertical;
    this.textThird = textThird;
    this.visibilityToggle = visibilityToggle;
    this.exampleFirst = exampleFirst;
    this.exampleFourth = exampleFourth;
    this.guideVerticalEnd = guideVerticalEnd;
    this.exampleSecond = exampleSecond;
    this.exampleThird = exampleThird;
  }

  /**
   * Only the setter is abstract. getDictionary returns mDictionary, so an implementation that does
   * not assign that field leaves the getter returning the previous value.
   */
  public abstract void setDictionary(@Nullable Dictionary dictionary);

  @Nullable
  public Dictionary getDictionary() {
    return mDictionary;
  }

  @NonNull
  public static FragmentVocabularyDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVocabularyDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVocabularyDictionaryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_dictionary, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVocabularyDictionaryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing the container with attachToParent false applies its layout params without adding the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_dictionary, parent, attachToParent, component);
  }

  public static FragmentVocabularyDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVocabularyDictionaryBinding bind(@NonNull View view,
          @Nullable Object component) {
    return (FragmentVocabularyDictionaryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vocabulary_layout_dictionary);
  }
}
