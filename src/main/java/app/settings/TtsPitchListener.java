package app.settings;

import androidx.preference.Preference;

/**
 * Delegates pitch changes to SettingsFragment. Its true result lets the preference store the new
 * value, and false would keep the old one.
 */
public final class TtsPitchListener implements Preference.OnPreferenceChangeListener {
    
    public final SettingsFragment settings;
    
    public TtsPitchListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }
    
    /**
     * This method will be invoked before the Preference's value is changed.
     * Any of the the standard {@link Preference} subclasses may easily adhere
     * to this contract by simply overriding
     * {@link Preference#callChangeListener(Object)}.
     *
     * @param preference
     * @param value The new value of the Preference.
     * @return Whether to update the Preference's value to value.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        return settings.onTtsPitchChanged(preference, value);
    }
}
