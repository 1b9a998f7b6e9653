/*
 * Abstract binding for a vocabulary slide. The slide has title, description, volume and time
 * labels, a check box, two dividers, done and cancel buttons, and three included progress-bar
 * bindings (top, side and bottom). A subclass receives these views through the constructor and
 * must implement setChecked, which feeds the bindable mChecked that getChecked returns. The static
 * inflate and bind overloads all resolve to the slide layout resource, falling back to
 * DataBindingUtil's default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract  class SlideVocabularyBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView slideTime;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView volume;
    /**
     * Included layouts are exposed as their own bindings, so their inner views are reached through
     * these fields.
     */
    @NonNull
    public final LayoutProgressBarBinding includeBottom;
    @NonNull
    public final LayoutProgressBarBinding includeSide;
    @NonNull
    public final LayoutProgressBarBinding includeTop;
    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final LinearLayout doneButton;

    @Bindable
    public Boolean mChecked;

    /**
     * The parameter order differs from the field order; for example, includeTop comes last, after
     * volume. A subclass must match this list, not the fields.
     */
    public SlideVocabularyBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout cancelButton, CheckBox checkBox, TextView description, View dividerBottom,
            View dividerTop, LinearLayout doneButton, LayoutProgressBarBinding includeBottom,
            LayoutProgressBarBinding includeSide, TextView slideTime, TextView title,
            TextView volume, LayoutProgressBarBinding includeTop) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.description = description;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.doneButton = doneButton;
        this.includeBottom = includeBottom;
        this.includeSide = includeSide;
        this.slideTime = slideTime;
        this.title = title;
        this.volume = volume;
        this.includeTop = includeTop;
    }

    @Nullable
    public Boolean getChecked() {
        // May return null. A Boolean rather than a boolean keeps the unset state distinct from
        // false.
        return mChecked;
    }

    @NonNull
    public static SlideVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlideVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SlideVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // This method and the next are the only places the slide layout resource is inflated; the
        // other inflate overloads route here.
        return ViewDataBinding.<SlideVocabularyBinding>inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_slide, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SlideVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SlideVocabularyBinding>inflateInternal(inflater, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_slide, null, false, component);
    }

    public static SlideVocabularyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlideVocabularyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from the slide layout so that the cast to this type
        // holds.
        return (SlideVocabularyBinding)bind(component, view, com.selrilix.english.translator.R.layout.fragment_vocabulary_layout_slide);
    }

    /**
     * getChecked returns mChecked, so an implementation must store the value there for it to read
     * back.
     */
    public abstract void setChecked(@Nullable Boolean checked);
}
