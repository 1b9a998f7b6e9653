/*
 * Shows a dictionary Model in the window: the word goes to wordText, the translation to
 * translationText, and whether the translation is empty is passed for the progress bar to
 * BindingAdapters.bindVisible. setModel, or setVariable with id 3, stores the model, sets dirty
 * bit 0 and requests a rebind; invalidateAll sets bit 1. executeBindings takes and clears the
 * flags under the lock and, when either bit is set, reads both strings once and applies all three
 * updates together. The other views are only exposed to callers; no expression touches them.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrilix.english.translator.module.DictionaryModule.Model;

import app.ui.BindingAdapters;

public class WindowDictionaryBindingImpl extends WindowDictionaryBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts all-ones; the constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static  {
    // Slots 4 to 9 are the views found by id, 10 slots in all. Slot 0 is the root LinearLayout.
    // Slots 1 to 3 (wordText, translationText, progressBar) carry expressions and are found by tag.
    sViewsWithIds.put(com.selrilix.english.translator.R.id.shadow, 4);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.content, 5);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.hidden_web, 6);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.thumbnail, 7);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.close, 8);
    sViewsWithIds.put(com.selrilix.english.translator.R.id.open, 9);
  }

  public WindowDictionaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WindowDictionaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameters, not the slot numbers; wordText is slot 1 though
    // it is the last argument.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[2]
        , (WebView) bindings[6]
        , (ImageView) bindings[9]
        , (ContentLoadingProgressBar) bindings[3]
        , (View) bindings[4]
        , (ImageView) bindings[7]
        , (TextView) bindings[1]
        );
    // The tag-found views (slots 0 to 3) have their tags cleared here; setRootTag then stores this
    // binding on the root.
    this.translationText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.wordText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable Model model) {
    this.mModel = model;
    synchronized(this) {
      // OR keeps a pending bit 1 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // id of the model variable
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean isUpdated = false;
    // Only id 3 is known; others return false and leave mModel untouched.
    if (3 == variableId) {
      isUpdated = true;
      setModel((Model) variable);
    }
    return isUpdated;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Read and reset together, so a setModel racing with this pass is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean translationEmpty = false;
    Model model = mModel;
    // 0x3 catches both a new model (bit 0) and a full invalidate (bit 1); after the constructor
    // the flags are 2, and 2 & 3 = 2.
    long modelChanged = dirtyFlags & 0x3L;
    String modelTranslation = null;
    String modelWord;

    if (modelChanged != 0) {
      // A null model leaves translation and word null, so translationEmpty becomes true.
      if (model != null) {
        modelTranslation = model.getTranslation();
        modelWord = model.getWord();
      } else {
        modelWord = null;
      }
      // the progress bar follows a missing translation
      translationEmpty = TextUtils.isEmpty(modelTranslation);
    } else {
      // Nothing is read without a change; modelWord is assigned only because Java requires a
      // definite value.
      modelWord = null;
    }
    // Same guard again: the three views are written only when the model or the whole binding
    // changed.
    if (modelChanged != 0) {
      TextViewBindingAdapter.setText(this.translationText, modelTranslation);
      // A null or empty translation passes true; any other translation passes false.
      BindingAdapters.bindVisible(this.progressBar, translationEmpty);
      TextViewBindingAdapter.setText(this.wordText, modelWord);
    }
  }
}
