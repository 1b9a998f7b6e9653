/*
 * Gives the item_header_settings layout a typed binding with its title TextView and a SettingItem
 * variable, plus static factories to inflate the layout or bind an existing view. setItem is
 * abstract, so storing the item and refreshing the view belong to a subclass, while getItem
 * returns mItem as last stored, null before any set. The short factory overloads supply
 * DataBindingUtil's default component and then call the deprecated overloads that pass
 * R.layout.item_header_settings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;

import app.ui.model.SettingItem;

/**
 * Binding for item_header_settings. It exposes the title view and one variable, the
 * SettingItem held in mItem.
 */
public abstract class ItemHeaderSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Public so the subclass can assign it; assigning it directly bypasses setItem.
   */
  @Bindable
  public SettingItem mItem;

  public ItemHeaderSettingsBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout params unless attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_settings, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_settings, null, false, component);
  }

  public static ItemHeaderSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type; the view is expected to come from item_header_settings.
    return (ItemHeaderSettingsBinding)bind(component, view, R.layout.item_header_settings);
  }
}
