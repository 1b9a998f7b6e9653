/*
 * Relays a clear-cache preference click to the settings fragment and returns true, marking the
 * click handled so no default action runs.
 */
package app.settings;

import androidx.preference.Preference;

public final class ClearCacheClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ClearCacheClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        fragment.onClearCacheClick(preference);
        return true;
    }
}
