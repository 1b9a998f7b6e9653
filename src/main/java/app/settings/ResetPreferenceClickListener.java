/*
 * Forwards each preference click to SettingsFragment.onPurchaseSelected and returns true, telling
 * the preference framework the click was handled.
 */
package app.settings;

import androidx.preference.Preference;

public final class ResetPreferenceClickListener implements Preference.OnPreferenceClickListener {
   public final SettingsFragment fragment;

   public ResetPreferenceClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      this.fragment.onPurchaseSelected(preference);
      return true;
   }
}
