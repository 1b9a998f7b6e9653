package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the thumbnails layout: a vertical guideline, four image views and the wordImage
 * variable.
 */
public abstract class FragmentVocabularyThumbnailsBinding extends ViewDataBinding {
    @e.b.i0
    public final androidx.constraintlayout.widget.Guideline guideVertical;
    @e.b.i0
    public final android.widget.ImageView image1;
    @e.b.i0
    public final android.widget.ImageView image2;
    @e.b.i0
    public final android.widget.ImageView image3;
    @e.b.i0
    public final android.widget.ImageView image4;
    /**
     * Holds the value last given to setWordImage. It may be null.
     */
    @e.n.c
    public com.selrilix.english.translator.model.WordImage wordImage;
    /**
     * Parameter order is guideVertical, then image1 to image4. A subclass must pass views in this
     * order, not in slot order.
     */
    public FragmentVocabularyThumbnailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideVertical
        , android.widget.ImageView image1
        , android.widget.ImageView image2
        , android.widget.ImageView image3
        , android.widget.ImageView image4
    ) {
        // Fields are assigned only after the superclass constructor returns, so they are still
        // null during that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideVertical = guideVertical;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
    }
    /**
     * The implementation stores the value and sets flag 0 so the next pass rebinds the images.
     */
    public abstract void setWordImage(@e.b.j0 com.selrilix.english.translator.model.WordImage wordImage);
    @e.b.j0
    public com.selrilix.english.translator.model.WordImage getWordImage() { return wordImage;}
    @e.b.i0
    @Deprecated
    public static FragmentVocabularyThumbnailsBinding createWithComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is not attached.
        return (FragmentVocabularyThumbnailsBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_thumbnails, null, false, bindingComponent);
    }

    public static FragmentVocabularyThumbnailsBinding bind(@e.b.i0 View view) {
        return bindWithComponent(view, e.n.l_2.i());
    }
    @Deprecated
    public static FragmentVocabularyThumbnailsBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // The cast throws ClassCastException when the returned binding is not this type.
        return (FragmentVocabularyThumbnailsBinding)ViewDataBinding.t(bindingComponent, view, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_thumbnails);
    }
    @e.b.i0
    public static FragmentVocabularyThumbnailsBinding create(@e.b.i0 LayoutInflater inflater) {
        return createWithComponent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static FragmentVocabularyThumbnailsBinding createWithParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return createWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    @e.b.i0
    @Deprecated
    public static FragmentVocabularyThumbnailsBinding createWithParentAndComponent(@e.b.i0 LayoutInflater inflater, @e.b.j0 ViewGroup root, boolean attachToRoot, @e.b.j0 Object bindingComponent) {
        return (FragmentVocabularyThumbnailsBinding)ViewDataBinding.g0(inflater, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_thumbnails, root, attachToRoot, bindingComponent);
    }

}
