/*
 * Relays a TTS-type preference change to the settings fragment and returns true so the preference
 * saves the chosen value.
 */
package app.settings;

import androidx.preference.Preference;

public final class TtsTypeChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public TtsTypeChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onTtsTypeToggled(preference, newValue);
        return true;
    }
}
