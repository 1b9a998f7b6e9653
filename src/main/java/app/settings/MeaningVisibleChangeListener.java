/*
 * Connects a preference's change callback to the settings fragment, so the fragment reacts when
 * the meaning-visible switch changes.
 */
package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every change to onMeaningVisibleToggled and always returns true.
 */
public final class MeaningVisibleChangeListener implements Preference.OnPreferenceChangeListener {
   public final SettingsFragment fragment;

   public MeaningVisibleChangeListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      this.fragment.onMeaningVisibleToggled(preference, newValue);
      // Returning true lets the preference store the new value, while false would reject the
      // change.
      return true;
   }
}
