/*
 * Relays a reset-history preference click to the settings fragment and returns true to mark the
 * click handled, skipping any default action.
 */
package app.settings;

import androidx.preference.Preference;

public final class ResetHistoryClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ResetHistoryClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        fragment.onResetHistoryClick(preference);
        return true;
    }
}
