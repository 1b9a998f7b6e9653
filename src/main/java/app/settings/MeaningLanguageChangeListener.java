/*
 * Relays a meaning-language preference change to the settings fragment and always returns true, so
 * the preference keeps the new value.
 */
package app.settings;

import androidx.preference.Preference;

public final class MeaningLanguageChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public MeaningLanguageChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onMeaningLanguageToggled(preference, newValue);
        return true;
    }
}
