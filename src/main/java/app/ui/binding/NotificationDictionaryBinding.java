/*
 * Wraps the notification_dictionary layout: three image views and two text views held as final
 * fields. Instances come from the static inflate or bind methods, which create or attach that
 * layout through ViewDataBinding and cast the result to this type. The overloads without a
 * component use the default one. No bindable variables exist, so content is set through the
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

public abstract class NotificationDictionaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView speak;
    @NonNull
    public final ImageView favorite;
    @NonNull
    public final TextView translates;
    @NonNull
    public final TextView word;
    /**
     * Stores the five views already resolved from root; the argument order here, not the order in
     * the layout, decides which view lands in which field.
     */
    public NotificationDictionaryBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView thumbnail
        , ImageView speak
        , ImageView favorite
        , TextView translates
        , TextView word
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.speak = speak;
        this.favorite = favorite;
        this.translates = translates;
        this.word = word;
    }
    @NonNull
    public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the view is added to parent. Otherwise parent only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_dictionary, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the root is created detached and without parent layout params.
     */
    @NonNull
    public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationDictionaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_dictionary, null, false, component);
    }
    /**
     * Expects the root of an inflated notification_dictionary layout.
     */
    public static NotificationDictionaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when ViewDataBinding returns the binding registered for
        // R.layout.notification_dictionary.
        return (NotificationDictionaryBinding)ViewDataBinding.bind(component, view, R.layout.notification_dictionary);
    }
}
