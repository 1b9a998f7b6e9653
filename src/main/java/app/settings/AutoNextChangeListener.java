/*
 * Passes each auto-next change to SettingsFragment; because it returns true, the preference stores
 * newValue whatever onAutoNextToggled does with it.
 */
package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every change to onAutoNextToggled and always returns true.
 */
public final class AutoNextChangeListener implements Preference.OnPreferenceChangeListener {
   public final SettingsFragment fragment;

   public AutoNextChangeListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      this.fragment.onAutoNextToggled(preference, newValue);
      return true;
   }
}
