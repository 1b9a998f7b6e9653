package app.settings;

import androidx.preference.Preference;

/**
 * Forwards dictionary changes to the settings fragment; returning true lets the new value be
 * saved.
 */
public final class DictionaryChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public DictionaryChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onDictionaryToggled(preference, newValue);
        return true;
    }
}
