/*
 * Hands a start-screen preference change to the settings fragment and returns true, so the new
 * value is always accepted and saved.
 */
package app.settings;

import androidx.preference.Preference;

public final class StartScreenChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public StartScreenChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onStartScreenChanged(preference, newValue);
        return true;
    }
}
