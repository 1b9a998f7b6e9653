package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout-v21/notification_dictionary, which has the same views as
 * notification_dictionary.
 */
public class NotificationDictionaryV21Binding extends NotificationDictionaryBindingImpl {

    public NotificationDictionaryV21Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
