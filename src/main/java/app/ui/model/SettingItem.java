package app.ui.model;

/**
 * One row of a settings list (item_setting, item_header_settings): icon, title, description, an
 * optional check box and the action run when the row is tapped.
 */
public class SettingItem {

    /**
     * Work done when the row is tapped.
     */
    public interface SettingItemAction {
        void perform();
    }

    private final String title;
    private final int icon;
    private final String description;
    private final boolean checkable;
    private final boolean checked;
    private final SettingItemAction action;

    public SettingItem(String title, int icon, String description, boolean checkable, boolean checked, SettingItemAction action) {
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.checkable = checkable;
        this.checked = checked;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public SettingItemAction getAction() {
        return action;
    }
}
