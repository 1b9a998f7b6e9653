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
import app.ui.model.ProgressViewModel;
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
        // 5 slots: root 0, icon 1, title 2, description 3, check box 4. With no includes or id'd
        // views, both tables are null.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray sparseIntArray = null;
        sViewsWithIds = sparseIntArray;
    }

    private ItemSettingBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // 0 local fields, so there are no observed sub-bindings and onFieldChange always returns false.
        super(component, view, 0, (CheckBox) objArr[4], (TextView) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
            // 2 alone satisfies both masks, 3 and 2, so the first pass binds the item and attaches
            // the click listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 6 is accepted. Any other id returns false.
        if (6 != variableId) {
            return false;
        }
        setSettingItem((ProgressViewModel) variable);
        return true;
    }

    @Override
    public void setSettingItem(@Nullable ProgressViewModel settingItem) {
        this.settingItem = settingItem;
        synchronized (this) {
            // Bit 1 rebinds the texts, icon and check box, but not the click listener.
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
        long j;
        int iconAttrValue;
        boolean onClickAction;
        int visibility;
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProgressViewModel progressViewModel = this.settingItem;

        int icon = 0;
        boolean isChecked = false;

        boolean z = false;
        // 3 is 1 | 2: either a new item or a full invalidation.
        if ((j2 & 3) != 0) {
            title = null;
            description = null;

            // With a null item, title and description stay null, icon stays 0 and the check box is
            // unchecked and GONE.
            if (progressViewModel != null) {
                title = progressViewModel.getTitle();
                icon = progressViewModel.getIcon();
                description = progressViewModel.getDescription();
                isChecked = progressViewModel.isChecked();
                z = progressViewModel.isCheckable();
            }

            if ((j2 & 3) != 0) {
                if (z) {
                    j2 |= 8;
                } else {
                    j2 |= 4;
                }
            }

            // the check box is shown only for checkable items
            visibility = z ? 0 : 8;
            int isChecked1 = isChecked ? 1 : 0;
            iconAttrValue = icon;
            onClickAction = isChecked1 != 0;
            j = j2;
        } else {
            // These values are never applied, because the (3 & j) check below is false on this
            // path.
            title = null;
            description = null;
            visibility = 0;
            j = j2;
            iconAttrValue = 0;
            onClickAction = false;
        }

        if ((3 & j) != 0) {
            // onClickAction holds the item's isChecked value.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, onClickAction);
            this.checkBox.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            BindingAdapters.bindSrc(this.iconImage, iconAttrValue);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j & 2) != 0) {
            // The listener is attached only on full invalidation. Because it reads settingItem at
            // click time, it still follows later items.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int position, View view) {
        // position and view are ignored. A null item or null action makes the click do nothing.
        ProgressViewModel settingItem = this.settingItem;
        boolean z = settingItem != null;
        if (z) {
            ProgressViewModel.SettingItemAction action = settingItem.getAction();
            boolean z2 = action != null;
            if (z2) {
                action.perform();
            }
        }
    }
}
