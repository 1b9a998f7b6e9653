/*
 * Concrete binding that shows up to four images from a WordImage and decides which of them are
 * visible. setWordImage stores the value, sets dirty flag 0 and requests a rebind; invalidateAll
 * sets flag 1. executeBindings later takes and clears the flags under the object lock. When either
 * flag is set, it reads the full and regular image arrays and pushes visibility and image data
 * through BindingAdapters. Only the guideline is found by id. The root and the four images fill
 * the other slots of the six-slot array that mapBindings builds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;

public class FragmentVocabularyThumbnailsBindingImpl extends FragmentVocabularyThumbnailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is looked up by id, in slot 5. Slots 0 to 4 hold the root and the
        // four images, which mapBindings finds through their binding tags instead.
        sViewsWithIds.put(com.selrilix.english.translator.R.id.guide_vertical, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVocabularyThumbnailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVocabularyThumbnailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields out of name order: image2 comes from slot 4, image3 from slot 2 and
        // image4 from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The images' tags served only for mapping. They are cleared now that the fields hold the
        // views.
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);

        setRootTag(root);
        // Sets the full rebind flag, so the first pass applies every expression even before a
        // WordImage is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full rebind flag. Together with flag 0 it forms the 0x3 mask
                // tested in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the wordImage flag or the full rebind flag, means a pass is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id so the caller can tell the variable was not taken. The
        // cast throws ClassCastException if the value is not a WordImage.
        boolean variableSet = true;
        // 9 is the variable id of wordImage
        if (9 == variableId) {
            setWordImage((com.selrilix.english.translator.model.WordImage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // wordImage is not observed as a field, so changes inside a WordImage do not trigger a
        // rebind. Only a new setWordImage call does.
        return false;
    }
    @Override
    public void setWordImage(@Nullable com.selrilix.english.translator.model.WordImage WordImage) {
        this.wordImage = WordImage;
        synchronized(this) {
            // Flag 0 marks wordImage as changed. It is set under the lock executeBindings() uses.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9 before asking for the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setWordImage that runs during the rest
        // of this pass therefore sets its bit again and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass reads the field once and uses only this local copy afterwards.
        com.selrilix.english.translator.model.WordImage wordImage = this.wordImage;

        boolean wordImageFullImageNull = false;
        boolean wordImageImageNotNull = false;
        boolean wordImageFullImageNotNull = false;

        // 0x3 covers both the wordImage flag and the full rebind flag, so either a new value or
        // invalidateAll recomputes the three booleans.
        if ((dirtyFlags & 0x3L) != 0) {



                // read wordImage.fullImage
                byte[] wordImageFullImage = null;
                // read wordImage.image
                byte[] wordImageImage = null;
            // With a null wordImage both arrays stay null. fullImageNull then becomes true and the
            // other two become false.
            if (wordImage != null) {
                // read wordImage.fullImage
                wordImageFullImage = wordImage.getFullImage();
                // read wordImage.image
                wordImageImage = wordImage.getImage();
            }


                // read wordImage.fullImage == null
                wordImageFullImageNull = (wordImageFullImage) == (null);
                // read wordImage.fullImage != null
                wordImageFullImageNotNull = !wordImageFullImageNull;
                // read wordImage.image != null
                wordImageImageNotNull = (wordImageImage) != (null);
        }

        // Worked example: a WordImage with a full image and no image gives true to bindVisibility
        // for image1 and image3 and false for image2 and image4. With no full image but an image,
        // image2 and image4 get true and image1 and image3 get false. The last argument of
        // bindWordImage differs per view, and image1 and image2 both pass 1.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindVisibility(this.image1, wordImageFullImageNotNull);
            BindingAdapters.bindWordImage(this.image1, wordImage, 1);
            BindingAdapters.bindVisibility(this.image2, wordImageFullImageNull);
            BindingAdapters.bindWordImage(this.image2, wordImage, 1);
            BindingAdapters.bindVisibility(this.image3, wordImageFullImageNotNull);
            BindingAdapters.bindWordImage(this.image3, wordImage, 2);
            BindingAdapters.bindVisibility(this.image4, wordImageImageNotNull);
            BindingAdapters.bindWordImage(this.image4, wordImage, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wordImage
        flag 1 (0x2L): null
    flag mapping end*/
}
