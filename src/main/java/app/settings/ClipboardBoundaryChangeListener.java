package app.settings;

import androidx.preference.Preference;

/**
 * Forwards clipboard-boundary changes to the settings fragment; returning true lets the new value be
 * saved.
 */
public final class ClipboardBoundaryChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public ClipboardBoundaryChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onClipboardBoundaryToggled(preference, newValue);
        return true;
    }
}
