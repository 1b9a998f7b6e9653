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

/**
 * Binding for the dictionary layout. Its only variable is mDictionary.
 */
public abstract class FragmentVocabularyDictionaryBinding extends ViewDataBinding {
  /**
   * Set this through setDictionary. A direct write is not tracked and schedules no rebind.
   */
  @Bindable
  public Dictionary mDictionary;

  @NonNull
  public final TextView antonymsText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final Guideline middleGuideLine;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final TextView synonymsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Guideline titleLeftGuideLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transcriptionText;

  /**
   * The parameter order differs from the field order. It takes the three Guidelines first, then
   * the seven TextViews, then contentLayout, divider and speakerImage. Arguments are matched by
   * position, so swapping two TextViews or two Guidelines compiles but wires the wrong view.
   */
  public FragmentVocabularyDictionaryBinding(Object bindingComponent, View root,
      int localFieldCount, Guideline middleGuideLine, Guideline rightGuideLine,
      Guideline titleLeftGuideLine, TextView antonymsText, TextView exampleText,
      TextView meaningText, TextView sourceText, TextView synonymsText, TextView timeText,
      TextView titleText, TextView transcriptionText, ConstraintLayout contentLayout, View divider,
      ImageView speakerImage) {
    super(bindingComponent, root, localFieldCount);
    this.antonymsText = antonymsText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.exampleText = exampleText;
    this.meaningText = meaningText;
    this.middleGuideLine = middleGuideLine;
    this.rightGuideLine = rightGuideLine;
    this.sourceText = sourceText;
    this.speakerImage = speakerImage;
    this.synonymsText = synonymsText;
    this.timeText = timeText;
    this.titleLeftGuideLine = titleLeftGuideLine;
    this.titleText = titleText;
    this.transcriptionText = transcriptionText;
  }

  /**
   * Implementations store the value and request a rebind. Null is accepted.
   */
  public abstract void setDictionary(@Nullable Dictionary dictionary);

  @Nullable
  public Dictionary getDictionary() {
    // Null until setDictionary has been called.
    return mDictionary;
  }

  @NonNull
  public static FragmentVocabularyDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read when this is called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVocabularyDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVocabularyDictionaryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // With no parent, the layout's root params are not applied until the caller attaches the view.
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
    // The view must be the root of fragment_vocabulary_layout_dictionary.
    return (FragmentVocabularyDictionaryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vocabulary_layout_dictionary);
  }
}
