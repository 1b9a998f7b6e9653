/*
 * Holds the views of R.layout.fragment_vocabulary, six of which are nested bindings for included
 * layouts. It also holds three bindable variables: a Book stored as vocabularyState, a Dictionary
 * and a Word. The static factories inflate or bind that layout, and overloads without a component
 * go through DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass can
 * record which variable changed and schedule a rebind, while the getters only read the public
 * fields. The variables start null, so callers set them after creating the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.Word;

import app.data.Book;

public abstract class FragmentVocabularyBinding extends ViewDataBinding {
    @NonNull
    public final View blackOverlay;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final TextClock clock;

    @NonNull
    public final ConstraintLayout clockLayout;

    @NonNull
    public final ConstraintLayout content;

    /**
     * A nested binding for an included layout, whose own views are reached through its fields. The
     * subclass runs its pending bindings whenever this binding executes.
     */
    @NonNull
    public final FragmentVocabularyControlPanelBinding controlPanel;

    @NonNull
    public final TextClock date;

    @NonNull
    public final FragmentVocabularyDictionaryBinding dictionaryLayout;

    @NonNull
    public final ImageView expandedImage;

    @NonNull
    public final FrameLayout expandedImageLayout;

    @NonNull
    public final FragmentVocabularyThumbnailsBinding thumbnailsLayout;

    /**
     * The outermost view of the layout, which the subclass takes from slot 0 of the mapped array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final SlideVocabularyBinding slideLayout;

    @NonNull
    public final ToolBarBinding toolBar;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final VocabularyLayoutWordBinding wordLayout;

    /**
     * Written by setVocabularyState. Assigning this field directly sets no dirty bit, so no rebind
     * follows and the views keep the old value.
     */
    @Bindable
    public Book vocabularyState;

    /**
     * Written by setDictionary, which also marks it dirty. A direct assignment is not pushed to
     * dictionaryLayout.
     */
    @Bindable
    public Dictionary dictionary;

    /**
     * Written by setWord, which also marks it dirty. A direct assignment is not pushed to
     * wordLayout.
     */
    @Bindable
    public Word word;

    /**
     * Stores each view and nested binding exactly as given. The subclass supplies them by casting
     * slots of the mapped array, so the argument order must match those casts.
     */
    public FragmentVocabularyBinding(Object bindingComponent, View root, int localFieldCount, View blackOverlay, CardView bottomCard, TextClock clock, ConstraintLayout clockLayout, ConstraintLayout content, FragmentVocabularyControlPanelBinding controlPanel, TextClock date, FragmentVocabularyDictionaryBinding dictionaryLayout, ImageView expandedImage, FrameLayout expandedImageLayout, FragmentVocabularyThumbnailsBinding thumbnailsLayout, ConstraintLayout rootLayout, CardView rootCard, SlideVocabularyBinding slideLayout, ToolBarBinding toolBar, CardView topCard, VocabularyLayoutWordBinding wordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.blackOverlay = blackOverlay;
        this.bottomCard = bottomCard;
        this.clock = clock;
        this.clockLayout = clockLayout;
        this.content = content;
        this.controlPanel = controlPanel;
        this.date = date;
        this.dictionaryLayout = dictionaryLayout;
        this.expandedImage = expandedImage;
        this.expandedImageLayout = expandedImageLayout;
        this.thumbnailsLayout = thumbnailsLayout;
        this.rootLayout = rootLayout;
        this.rootCard = rootCard;
        this.slideLayout = slideLayout;
        this.toolBar = toolBar;
        this.topCard = topCard;
        this.wordLayout = wordLayout;
    }

    @NonNull
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument inflate with no parent, so the returned root is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() supplied as the last argument.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if the object returned for
        // R.layout.fragment_vocabulary is not a FragmentVocabularyBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary, null, false, component);
    }

    public static FragmentVocabularyBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with DataBindingUtil.getDefaultComponent() as the second argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVocabularyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that was already inflated from R.layout.fragment_vocabulary instead of
        // inflating a new one.
        return (FragmentVocabularyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_vocabulary);
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind. The next pass hands
     * the value to wordLayout as its presenter.
     */
    public abstract void setVocabularyState(@Nullable Book book);

    /**
     * The subclass forwards this value to dictionaryLayout.setDictionary on the next binding pass.
     */
    public abstract void setDictionary(@Nullable Dictionary dictionary);

    /**
     * The subclass forwards this value to wordLayout.setWord on the next binding pass.
     */
    public abstract void setWord(@Nullable Word word);

    @Nullable
    public Book getVocabularyState() {
        // Returns the last value set through the setter or the field, or null before either
        // happens.
        return this.vocabularyState;
    }

    @Nullable
    public Dictionary getDictionary() {
        return this.dictionary;
    }

    @Nullable
    public Word getWord() {
        return this.word;
    }
}
