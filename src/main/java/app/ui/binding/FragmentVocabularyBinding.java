package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.Word;

import app.ui.model.Book;

/**
 * Base binding for R.layout.fragment_vocabulary. It exposes the layout's views, its six included
 * sub-bindings and three bound variables: vocabularyState, dictionary and word.
 * FragmentVocabularyBindingImpl does the wiring.
 */
public abstract class FragmentVocabularyBinding extends ViewDataBinding {
    @e.b.i0
    public final View blackOverlay;

    @e.b.i0
    public final CardView bottomCard;

    @e.b.i0
    public final TextClock clock;

    @e.b.i0
    public final ConstraintLayout clockLayout;

    @e.b.i0
    public final ConstraintLayout content;

    @e.b.i0
    public final FragmentVocabularyControlPanelBinding controlPanel;

    @e.b.i0
    public final TextClock date;

    @e.b.i0
    public final FragmentVocabularyDictionaryBinding dictionaryLayout;

    @e.b.i0
    public final ImageView expandedImage;

    @e.b.i0
    public final FrameLayout expandedImageLayout;

    @e.b.i0
    public final FragmentVocabularyThumbnailsBinding thumbnailsLayout;

    @e.b.i0
    public final ConstraintLayout rootLayout;

    @e.b.i0
    public final CardView rootCard;

    @e.b.i0
    public final SlideVocabularyBinding slideLayout;

    @e.b.i0
    public final ToolBarBinding toolBar;

    @e.b.i0
    public final CardView topCard;

    @e.b.i0
    public final VocabularyLayoutWordBinding wordLayout;

    @e.n.c
    public Book vocabularyState;

    @e.n.c
    public Dictionary dictionary;

    @e.n.c
    public Word word;

    /**
     * Subclasses must pass the views in this exact parameter order. Every field is assigned once
     * here and never reassigned.
     */
    public FragmentVocabularyBinding(Object obj, View root, int localFieldCount, View blackOverlay, CardView bottomCard, TextClock clock, ConstraintLayout clockLayout, ConstraintLayout content, FragmentVocabularyControlPanelBinding controlPanel, TextClock date, FragmentVocabularyDictionaryBinding dictionaryLayout, ImageView expandedImage, FrameLayout expandedImageLayout, FragmentVocabularyThumbnailsBinding thumbnailsLayout, ConstraintLayout rootLayout, CardView rootCard, SlideVocabularyBinding slideLayout, ToolBarBinding toolBar, CardView topCard, VocabularyLayoutWordBinding wordLayout) {
        super(obj, root, localFieldCount);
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

    @e.b.i0
    public static FragmentVocabularyBinding inflate(@e.b.i0 LayoutInflater layoutInflater) {
        // Goes through the two-argument overload, so the layout is inflated with a null parent and
        // is not attached.
        return inflate(layoutInflater, e.n.l_2.i());
    }

    @e.b.i0
    public static FragmentVocabularyBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 ViewGroup viewGroup, boolean z) {
        // Same as the four-argument overload, with e.n.l_2.i() supplied as the last argument.
        return inflate(layoutInflater, viewGroup, z, e.n.l_2.i());
    }

    @e.b.i0
    @Deprecated
    public static FragmentVocabularyBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 ViewGroup viewGroup, boolean z, @e.b.j0 Object obj) {
        // The cast throws ClassCastException if the object returned for
        // R.layout.fragment_vocabulary is not a FragmentVocabularyBinding.
        return (FragmentVocabularyBinding) ViewDataBinding.g0(layoutInflater, R.layout.fragment_vocabulary, viewGroup, z, obj);
    }

    @e.b.i0
    @Deprecated
    public static FragmentVocabularyBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 Object obj) {
        // A null parent and false are passed, so the caller must place the returned root itself.
        return (FragmentVocabularyBinding) ViewDataBinding.g0(layoutInflater, R.layout.fragment_vocabulary, null, false, obj);
    }

    public static FragmentVocabularyBinding bind(@e.b.i0 View view) {
        // Same as the two-argument bind, with e.n.l_2.i() as the second argument.
        return bind(view, e.n.l_2.i());
    }

    @Deprecated
    public static FragmentVocabularyBinding bind(@e.b.i0 View view, @e.b.j0 Object obj) {
        return (FragmentVocabularyBinding) ViewDataBinding.t(obj, view, R.layout.fragment_vocabulary);
    }

    /**
     * The implementation stores the value, marks it dirty and forwards it to an include on the
     * next pass. Null is accepted.
     */
    public abstract void setVocabularyState(@e.b.j0 Book book);

    public abstract void setDictionary(@e.b.j0 Dictionary dictionary);

    public abstract void setWord(@e.b.j0 Word word);

    /**
     * Returns the last value passed to the setter. It is null until one is set.
     */
    @e.b.j0
    public Book getVocabularyState() {
        return this.vocabularyState;
    }

    @e.b.j0
    public Dictionary getDictionary() {
        return this.dictionary;
    }

    @e.b.j0
    public Word getWord() {
        return this.word;
    }
}
