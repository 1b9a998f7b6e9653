/*
 * Relays a shuffle preference change to the settings fragment; returning true accepts the change
 * so the preference saves newValue.
 */
package app.settings;

import androidx.preference.Preference;

public final class ShuffleChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public ShuffleChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onShuffleToggled(preference, newValue);
        return true;
    }
}
