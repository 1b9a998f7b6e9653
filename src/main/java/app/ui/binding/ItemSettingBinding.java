/*
 * Holds the check box, the two text views and the icon of R.layout.item_setting, together with the
 * SettingItem they display. The static factories inflate the layout or attach to a view already
 * inflated from it, and default the component to DataBindingUtil.getDefaultComponent(). The
 * subclass implements setSettingItem to record the item and schedule the update of these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

import app.ui.model.SettingItem;

/**
 * Base binding for R.layout.item_setting. Its only bound variable is settingItem, a
 * SettingItem.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Assigning this field directly sets no dirty bit. setSettingItem sets both the field and the
     * bit and schedules a rebind.
     */
    @Bindable
    public SettingItem settingItem;

    /**
     * The views arrive already located in the tree. The subclass casts them from the mapped array
     * in this argument order.
     */
    public ItemSettingBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView descriptionText, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    @Deprecated
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if the object returned for R.layout.item_setting is
        // not an ItemSettingBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_setting, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attach, so the root's layout_ attributes are not applied until
        // the root is added to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_setting, null, false, component);
    }

    public static ItemSettingBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with DataBindingUtil.getDefaultComponent() as the second argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_setting layout. The binding found for it
        // is cast to this type.
        return (ItemSettingBinding) ViewDataBinding.bind(component, view, R.layout.item_setting);
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass sets bit 1, so the next pass rewrites the title, description, icon and check
     * box from the item.
     */
    public abstract void setSettingItem(@Nullable SettingItem settingItem);

    @Nullable
    public SettingItem getSettingItem() {
        // Null until the item is first set.
        return this.settingItem;
    }
}
