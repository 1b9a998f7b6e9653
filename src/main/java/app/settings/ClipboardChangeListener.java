package app.settings;

import androidx.preference.Preference;

/**
 * Forwards clipboard changes to the settings fragment; its result decides whether the new value is
 * saved (false while the overlay permission is missing).
 */
public final class ClipboardChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public ClipboardChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        return fragment.onClipboardToggled(preference, newValue);
    }
}
