/*
 * Click listener for the speech-guide entry that forwards each click to
 * SettingsFragment.onTtsGuideClick and returns its result.
 */
package app.settings;

import androidx.preference.Preference;

public final class TtsGuideClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settings;

    public TtsGuideClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.settings.onTtsGuideClick(preference);
    }
}
