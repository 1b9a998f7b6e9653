/*
 * Relays an auto-TTS preference change to the settings fragment and then accepts it; returning
 * true lets the preference store newValue.
 */
package app.settings;

import androidx.preference.Preference;

public final class AutoTtsChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public AutoTtsChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onAutoTtsToggled(preference, newValue);
        return true;
    }
}
