/*
 * Relays a clear-favorites preference click to the settings fragment, returning true to mark it
 * handled so the preference's default click action is skipped.
 */
package app.settings;

import androidx.preference.Preference;

public final class ClearFavoritesClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ClearFavoritesClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        fragment.onClearFavoritesClick(preference);
        return true;
    }
}
