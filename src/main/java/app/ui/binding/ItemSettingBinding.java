package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

import app.ui.model.ProgressViewModel;

/**
 * Base binding for R.layout.item_setting. Its only bound variable is settingItem, a
 * ProgressViewModel.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {
    @e.b.i0
    public final CheckBox checkBox;

    @e.b.i0
    public final TextView descriptionText;

    @e.b.i0
    public final ImageView iconImage;

    @e.b.i0
    public final TextView titleText;

    @e.n.c
    public ProgressViewModel settingItem;

    public ItemSettingBinding(Object obj, View root, int localFieldCount, CheckBox checkBox, TextView descriptionText, ImageView iconImage, TextView titleText) {
        super(obj, root, localFieldCount);
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @e.b.i0
    @Deprecated
    public static ItemSettingBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 ViewGroup viewGroup, boolean z, @e.b.j0 Object obj) {
        // The cast throws ClassCastException if the object returned for R.layout.item_setting is
        // not an ItemSettingBinding.
        return (ItemSettingBinding) ViewDataBinding.g0(layoutInflater, R.layout.item_setting, viewGroup, z, obj);
    }

    @e.b.i0
    @Deprecated
    public static ItemSettingBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 Object obj) {
        return (ItemSettingBinding) ViewDataBinding.g0(layoutInflater, R.layout.item_setting, null, false, obj);
    }

    public static ItemSettingBinding bind(@e.b.i0 View view) {
        // Same as the two-argument bind, with e.n.l_2.i() as the second argument.
        return bind(view, e.n.l_2.i());
    }

    @Deprecated
    public static ItemSettingBinding bind(@e.b.i0 View view, @e.b.j0 Object obj) {
        return (ItemSettingBinding) ViewDataBinding.t(obj, view, R.layout.item_setting);
    }

    @e.b.i0
    public static ItemSettingBinding inflate(@e.b.i0 LayoutInflater layoutInflater) {
        // Goes through the two-argument overload, so there is no parent and no attach.
        return inflate(layoutInflater, e.n.l_2.i());
    }

    @e.b.i0
    public static ItemSettingBinding inflate(@e.b.i0 LayoutInflater layoutInflater, @e.b.j0 ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, e.n.l_2.i());
    }

    /**
     * Null is accepted. The implementation then shows empty texts, icon 0 and a hidden check box.
     */
    public abstract void setSettingItem(@e.b.j0 ProgressViewModel progressViewModel);

    @e.b.j0
    public ProgressViewModel getSettingItem() {
        return this.settingItem;
    }
}
