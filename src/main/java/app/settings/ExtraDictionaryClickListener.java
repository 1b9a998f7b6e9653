/*
 * Forwards an extra-dictionary preference click to the settings fragment but returns false, so the
 * preference's own intent or fragment, if one is set, still runs.
 */
package app.settings;

import androidx.preference.Preference;

public final class ExtraDictionaryClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ExtraDictionaryClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        fragment.onExtraDictionaryClick(preference);
        return false;
    }
}
