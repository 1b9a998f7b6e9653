/*
 * Relays a theme preference change to the settings fragment and always accepts it by returning
 * true, letting the preference persist newValue.
 */
package app.settings;

import androidx.preference.Preference;

public final class ThemeChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public ThemeChangeListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        fragment.onThemeToggled(preference, newValue);
        return true;
    }
}
