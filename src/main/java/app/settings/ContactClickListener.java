package app.settings;

import androidx.preference.Preference;

/**
 * Sends feedback through the settings fragment. The click always reports handled, since
 * onSendFeedback returns true.
 */
public final class ContactClickListener implements Preference.OnPreferenceClickListener {
    
    public final SettingsFragment settings;
    
    public ContactClickListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }
    
    /**
     * Interface definition for a callback to be invoked when a Preference is
     * clicked.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return settings.onSendFeedback(preference);
    }
}
