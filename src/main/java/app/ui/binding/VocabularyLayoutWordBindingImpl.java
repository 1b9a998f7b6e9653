/*
 * Maps the vocabulary word layout into seven slots and keeps it in step with its Word and Book
 * variables. Each setter stores the value, ORs its bit into mDirtyFlags under the lock, fires a
 * property change and requests a rebind. executeBindings later takes a snapshot of the flags,
 * clears them, and updates only the views whose inputs are dirty. The word drives the root's
 * visibility, the word text and the bracketed meaning. The presenter drives the name text.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Word;

import app.data.Book;
import app.ui.BindingAdapters;

public class VocabularyLayoutWordBindingImpl extends VocabularyLayoutWordBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only these three views are found by id, in slots 4 to 6. Slots 0 to 3 are filled without
    // this table, and their tags are reset in the constructor.
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.layout_word, 5);
    sViewsWithIds.put(R.id.icon_dictionary, 6);
  }
  /**
   * The FrameLayout from slot 0 is kept only here, since the base class has no field for it.
   * Whether a word is set is passed to bindVisible for it.
   */
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public VocabularyLayoutWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are needed: slots 0 to 3 plus the three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VocabularyLayoutWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Resets the tags on the views in slots 0 to 3 once mapping is done.
    this.nameText.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.meaningText.setTag(null);
    this.wordText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 is the full-rebind bit, and both masks in executeBindings include it, so the next
          // pass refreshes every bound view.
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 8 selects the word and id 1 the presenter, matching the ids used in
    // notifyPropertyChanged. Any other id returns false and changes nothing.
    boolean variableSet = true;
    if (8 == variableId) {
      // A value of another type makes this cast throw ClassCastException.
      setWord((Word) variable);
    }
    else if (1 == variableId) {
      setPresenter((Book) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWord(@Nullable Word Word) {
    this.mWord = Word;
    synchronized(this) {
      // The bit is ORed in, so a pending presenter change (0x2) is kept and both are applied in
      // the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners for id 8 before the rebind is requested.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable Book Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock. A setter that runs during this pass
    // therefore sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String meaningTextValue = null;
        String nameTextValue = null;
        String wordMeaning = null;
        String wordTextValue = null;
        boolean meaningNotEmpty = false;

        Word word = mWord;
        boolean wordNotNull = false;
        Book presenter = mPresenter;

        // 0x5 covers the word bit and the full bit. Example: after only setWord the snapshot is
        // 0x1. Then 0x1 & 0x5 is nonzero while 0x1 & 0x6 is 0, so the name text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
          wordNotNull = (word) != (null);

                if(word != null) {
                    wordTextValue = word.getText();
                    wordMeaning = word.getMeaning();
                }

                // A meaning of "to run" becomes "[to run]". An empty meaning gives "[]" with
                // meaningNotEmpty false.
                String openedMeaning = "[" + wordMeaning;
                meaningNotEmpty = !TextUtils.isEmpty(wordMeaning);
                meaningTextValue = openedMeaning + "]";
            }
            // With a null presenter the name stays null, and bindLocalText below still receives
            // that null.
            if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                nameTextValue = presenter.getName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapters.bindLocalText(this.nameText, nameTextValue);
            }
            // The word views are updated together. wordNotNull, false for a null word, is what
            // goes to bindVisible for the root.
            if ((dirtyFlags & 0x5L) != 0) {
                BindingAdapters.bindVisible(this.rootLayout, wordNotNull);
                TextViewBindingAdapter.setText(this.meaningText, meaningTextValue);
                BindingAdapters.bindVisible(this.meaningText, meaningNotEmpty);
                TextViewBindingAdapter.setText(this.wordText, wordTextValue);
            }
  }
  // dirty bits: 0x1 word, 0x2 presenter, 0x4 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
