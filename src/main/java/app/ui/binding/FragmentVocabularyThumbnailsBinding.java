package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds four image views and a guideline for the thumbnails layout, plus one bindable WordImage
 * value.
 */
public abstract class FragmentVocabularyThumbnailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideVertical;
    @NonNull
    public final android.widget.ImageView image1;
    @NonNull
    public final android.widget.ImageView image2;
    @NonNull
    public final android.widget.ImageView image3;
    @NonNull
    public final android.widget.ImageView image4;
    /**
     * The subclass reads this field when it applies expressions. Writing it directly skips the
     * dirty flag, so no rebind follows; setWordImage does both.
     */
    @Bindable
    public com.selrilix.english.translator.model.WordImage wordImage;
    public FragmentVocabularyThumbnailsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline guideVertical
        , android.widget.ImageView image1
        , android.widget.ImageView image2
        , android.widget.ImageView image3
        , android.widget.ImageView image4
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.guideVertical = guideVertical;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
    }
    /**
     * Accepts null. The concrete binding then treats both image arrays as absent.
     */
    public abstract void setWordImage(@Nullable com.selrilix.english.translator.model.WordImage wordImage);
    @Nullable
    public com.selrilix.english.translator.model.WordImage getWordImage() { return wordImage;}
    @NonNull
    @Deprecated
    public static FragmentVocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the root is not attached.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_thumbnails, null, false, component);
    }

    public static FragmentVocabularyThumbnailsBinding bind(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVocabularyThumbnailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_vocabulary_layout_thumbnails.
        return (FragmentVocabularyThumbnailsBinding)ViewDataBinding.bind(component, view, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_thumbnails);
    }
    @NonNull
    public static FragmentVocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds only the default component and passes parent and attachToParent through.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVocabularyThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_thumbnails, parent, attachToParent, component);
    }

}
