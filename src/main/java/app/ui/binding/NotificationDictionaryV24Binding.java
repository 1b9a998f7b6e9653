package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout-v24/notification_dictionary, which has the same views as
 * notification_dictionary.
 */
public class NotificationDictionaryV24Binding extends NotificationDictionaryBindingImpl {

    public NotificationDictionaryV24Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
