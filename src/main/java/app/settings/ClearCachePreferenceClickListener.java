package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every click to onGuideClickPublic and always returns true.
 */
public final class ClearCachePreferenceClickListener implements Preference.d_2 {
   public final SettingsFragment fragment;

   public ClearCachePreferenceClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean a(Preference preference) {
      this.fragment.onGuideClickPublic(preference);
      return true;
   }
}
