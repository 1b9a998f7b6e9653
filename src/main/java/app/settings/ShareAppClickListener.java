/*
 * Forwards a share-app preference click to the settings fragment; returning true tells the
 * preference the click is handled.
 */
package app.settings;

import androidx.preference.Preference;

public final class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ShareAppClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        fragment.onShareAppClick(preference);
        return true;
    }
}
