/*
 * Gives the translate fragment layout a binding type. It holds final references to twenty-seven
 * views plus the binding of the included toolbar, each assigned once in the constructor. The
 * concrete class supplies these from its slot array in the constructor's parameter order. The
 * static methods either inflate the fragment_translate layout or bind an existing view of it, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers reach views through these public fields instead of calling findViewById.
 */
public abstract class FragmentTranslateBinding extends ViewDataBinding {
  /**
   * The card that holds the output text and the bottom_* action icons; the concrete class takes it
   * from slot 16.
   */
  @NonNull
  public final androidx.cardview.widget.CardView bottomCard;

  @NonNull
  public final ImageView bottomCopy;

  @NonNull
  public final ImageView bottomFull;

  @NonNull
  public final ImageView bottomShare;

  @NonNull
  public final ImageView bottomSpeech;

  /**
   * The output TextView, mapped from slot 17.
   */
  @NonNull
  public final android.widget.TextView bottomText;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideCenter;

  /**
   * The RecyclerView found by the histories id; nothing here sets an adapter or a layout manager
   * on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView histories;

  /**
   * A plain View with no more specific type.
   */
  @NonNull
  public final View historyBar;

  @NonNull
  public final androidx.cardview.widget.CardView historyLayout;

  @NonNull
  public final android.widget.TextView historyTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner leftSpinner;

  @NonNull
  public final ImageView paste;

  /**
   * The view found by the progress id, typed as a FrameLayout rather than as a progress widget.
   */
  @NonNull
  public final android.widget.FrameLayout progress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner rightSpinner;

  /**
   * The concrete class fills this from bindings[0], which is the layout root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final ImageView smallScreen;

  @NonNull
  public final ImageView speech;

  @NonNull
  public final ImageView switchButton;

  /**
   * This is a binding, not a view; the included toolbar's views are reached through it. The
   * concrete class observes it as local field 0.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final androidx.cardview.widget.CardView topCard;

  /**
   * The input EditText, mapped from slot 9.
   */
  @NonNull
  public final android.widget.EditText topEditText;

  @NonNull
  public final ImageView translate;

  @NonNull
  public final ImageView voice;

  /**
   * localFieldCount is the number of objects the subclass observes. The view arguments come in
   * alphabetical field order, not layout order, so a subclass must pass them in this same order.
   */
  public FragmentTranslateBinding(Object bindingComponent, View root, int localFieldCount,
      androidx.cardview.widget.CardView bottomCard, ImageView bottomCopy,
      ImageView bottomFull, ImageView bottomShare, ImageView bottomSpeech,
      android.widget.TextView bottomText, ImageView camera,
      androidx.constraintlayout.widget.ConstraintLayout cardContainer, ImageView clear,
      androidx.constraintlayout.widget.ConstraintLayout content,
      androidx.constraintlayout.widget.Guideline guideCenter,
      androidx.recyclerview.widget.RecyclerView histories, View historyBar,
      androidx.cardview.widget.CardView historyLayout,
      android.widget.TextView historyTitle, androidx.appcompat.widget.AppCompatSpinner leftSpinner,
      ImageView paste, android.widget.FrameLayout progress,
      androidx.appcompat.widget.AppCompatSpinner rightSpinner,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, ImageView smallScreen,
      ImageView speech, ImageView switchButton, ToolBarBinding toolBar,
      androidx.cardview.widget.CardView topCard, android.widget.EditText topEditText,
      ImageView translate, ImageView voice) {
    // The superclass must be built first; localFieldCount sizes its observer slots.
    super(bindingComponent, root, localFieldCount);
    // Each field is final and set only here. The @NonNull annotations are not checked at runtime,
    // so a null argument stays null in its field.
    this.bottomCard = bottomCard;
    this.bottomCopy = bottomCopy;
    this.bottomFull = bottomFull;
    this.bottomShare = bottomShare;
    this.bottomSpeech = bottomSpeech;
    this.bottomText = bottomText;
    this.camera = camera;
    this.cardContainer = cardContainer;
    this.clear = clear;
    this.content = content;
    this.guideCenter = guideCenter;
    this.histories = histories;
    this.historyBar = historyBar;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.leftSpinner = leftSpinner;
    this.paste = paste;
    this.progress = progress;
    this.rightSpinner = rightSpinner;
    this.rootLayout = rootLayout;
    this.smallScreen = smallScreen;
    this.speech = speech;
    this.switchButton = switchButton;
    this.toolBar = toolBar;
    this.topCard = topCard;
    this.topEditText = topEditText;
    this.translate = translate;
    this.voice = voice;
  }

  @Deprecated
  @NonNull
  public static FragmentTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false leaves the root with no parent-derived layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_translate, null, false, component);
  }

  public static FragmentTranslateBinding bind(@NonNull View view) {
    // Uses the app's default component; null if none is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to fragment_translate; the cast assumes the binding returned for that
    // layout id is this type.
    return (FragmentTranslateBinding)ViewDataBinding.bind(component, view, com.selrilix.english.translator.R.layout.fragment_translate);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params. With attachToParent true, the view is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, always with the
    // fragment_translate layout id.
    return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_translate, parent, attachToParent, component);
  }
}
