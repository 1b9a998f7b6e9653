package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every click to onPurchaseSelected and always returns true.
 */
public final class ResetPreferenceClickListener implements Preference.d_2 {
   public final SettingsFragment fragment;

   public ResetPreferenceClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean a(Preference preference) {
      this.fragment.onPurchaseSelected(preference);
      return true;
   }
}
