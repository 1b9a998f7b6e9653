/*
 * Displays one SettingItem in the item_setting row and forwards row clicks to the item's action.
 * The public constructor maps five tagged views without an id table. The private constructor
 * stores them, creates a click listener, and calls invalidateAll to schedule the first pass.
 * executeBindings copies and clears the flags, reads title, icon, description, checked state and
 * checkability from the item, and writes them to the views when bit 1 or 2 is set. The click
 * listener is attached only on passes that include bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.OnClickListener;
import app.ui.model.SettingItem;
import app.ui.BindingAdapters;

/**
 * Dirty bit 1 means settingItem changed and bit 2 means invalidate-all. Clicks arrive through
 * onClick.
 */
public class ItemSettingBindingImpl extends ItemSettingBinding implements OnClickListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickCallback;

    public ItemSettingBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // sViewsWithIds is null, so all five slots come from the layout's binding tags. The
        // constructor reads slot 0 as the root, 1 as the icon, 2 as the title, 3 as the
        // description and 4 as the check box.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ItemSettingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 0 local fields, so there are no observed sub-bindings and onFieldChange always returns false.
        super(component, view, 0, (CheckBox) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, replaces
        // it with 2.
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll, so the listener exists before any pass with bit 2 attaches it.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 6 is accepted, the same id setSettingItem passes to notifyPropertyChanged. Other
        // ids return false and leave the item unchanged.
        if (6 != variableId) {
            return false;
        }
        setSettingItem((SettingItem) variable);
        return true;
    }

    @Override
    public void setSettingItem(@Nullable SettingItem settingItem) {
        this.settingItem = settingItem;
        synchronized (this) {
            // Bit 1 alone rebinds the views but leaves the click listener untouched, because only
            // bit 2 attaches it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        String title;
        String description;
        int iconAttrValue;
        boolean checked;
        int visibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingItem settingItem = this.settingItem;

        int icon = 0;
        boolean isChecked = false;

        boolean checkable = false;
        // The mask 3 covers both bit 1 and bit 2, so a new item and a full invalidate both
        // recompute every value.
        if ((dirtyFlags & 3) != 0) {
            title = null;
            description = null;

            // A null item leaves title and description null and the icon 0, and the check box ends
            // up unchecked and GONE.
            if (settingItem != null) {
                title = settingItem.getTitle();
                icon = settingItem.getIcon();
                description = settingItem.getDescription();
                isChecked = settingItem.isChecked();
                checkable = settingItem.isCheckable();
            }

            if ((dirtyFlags & 3) != 0) {
                // Bits 4 and 8 only change the local copy to record which branch was taken. No
                // later test reads them.
                if (checkable) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // the check box is shown only for checkable items
            visibility = checkable ? View.VISIBLE : View.GONE;
            iconAttrValue = icon;
            checked = isChecked;
        } else {
            // These values are never applied, because the (3 & dirtyFlags) check below is false on
            // this path.
            title = null;
            description = null;
            visibility = View.VISIBLE;
            iconAttrValue = 0;
            checked = false;
        }

        if ((3 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            this.checkBox.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // The icon value reaches BindingAdapters.bindSrc unchanged, and it is 0 when there is
            // no item.
            BindingAdapters.bindSrc(this.iconImage, iconAttrValue);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Example: after setSettingItem alone the copy is 1 plus 4 or 8, and that & 2 is zero. The
        // listener attached by the first pass is simply kept.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId and view are ignored. A null item or null action makes the click do nothing.
        SettingItem settingItem = this.settingItem;
        // The field is read when the click happens, so a click acts on whichever item is bound at
        // that moment, even before the rebind has run.
        if (settingItem != null) {
            SettingItem.SettingItemAction action = settingItem.getAction();
            if (action != null) {
                action.perform();
            }
        }
    }
}
