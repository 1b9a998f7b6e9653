/*
 * Passes each lock-display change to SettingsFragment; because it returns true, the preference
 * stores newValue whatever onLockDisplayToggled does with it.
 */
package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every change to onLockDisplayToggled and always returns true.
 */
public final class LockDisplayChangeListener implements Preference.OnPreferenceChangeListener {
   public final SettingsFragment fragment;

   public LockDisplayChangeListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      this.fragment.onLockDisplayToggled(preference, newValue);
      return true;
   }
}
