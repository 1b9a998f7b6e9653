/*
 * Exposes the four views of notification_dictionary_collapsed, the favorite, speak and thumbnail
 * images and a word TextView, as final fields. Bind and inflate factories resolve through
 * ViewDataBinding using R.layout.notification_dictionary_collapsed, and overloads lacking a
 * component substitute DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

/**
 * Abstract so that a subclass maps the views from the inflated hierarchy and supplies them through
 * the constructor.
 */
public abstract class NotificationDictionaryCollapsedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final ImageView speakButton;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView wordText;

    /**
     * The three ImageViews come one after another, so a subclass must keep this order; swapping
     * them still compiles and binds the wrong image to a field.
     */
    public NotificationDictionaryCollapsedBinding(Object bindingComponent, View root, int localFieldCount, ImageView favoriteButton, ImageView speakButton, ImageView thumbnailImage, TextView wordText) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteButton = favoriteButton;
        this.speakButton = speakButton;
        this.thumbnailImage = thumbnailImage;
        this.wordText = wordText;
    }

    public static NotificationDictionaryCollapsedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationDictionaryCollapsedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of notification_dictionary_collapsed.
        return (NotificationDictionaryCollapsedBinding) ViewDataBinding.bind(component, view, R.layout.notification_dictionary_collapsed);
    }

    @NonNull
    public static NotificationDictionaryCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationDictionaryCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params; with true it must be
        // non-null and receives the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationDictionaryCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_dictionary_collapsed, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static NotificationDictionaryCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_dictionary_collapsed, null, false, component);
    }

}
