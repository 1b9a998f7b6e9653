/*
 * Sends a delete-favorites preference click to the settings fragment; returning true marks it
 * handled, so no default preference action follows.
 */
package app.settings;

import androidx.preference.Preference;

public final class DeleteFavoritesClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public DeleteFavoritesClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        fragment.onDeleteFavoritesClick(preference);
        return true;
    }
}
