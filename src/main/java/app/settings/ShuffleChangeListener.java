package app.settings;

import androidx.preference.Preference;

/**
 * Forwards shuffle changes to the settings fragment; returning true lets the new value be saved.
 */
public final class ShuffleChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public ShuffleChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference p1, Object p2) {

        fragment.onShuffleToggled(p1, p2);
        return true;
    }
}
