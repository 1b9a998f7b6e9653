package app.settings;

import androidx.preference.Preference;

/**
 * Forwards clipboard changes to the settings fragment; returning true lets the new value be saved.
 */
public final class ClipboardChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public ClipboardChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference p1, Object p2) {

        fragment.onClipboardToggled(p1, p2);
        return true;
    }
}
