/*
 * Relays a TTS-rate preference change to the settings fragment; the true result lets the
 * preference store the new value.
 */
package app.settings;

import androidx.preference.Preference;

public final class TtsRateChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public TtsRateChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onTtsRateToggled(preference, newValue);
        return true;
    }
}
