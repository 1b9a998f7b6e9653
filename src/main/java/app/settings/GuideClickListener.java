/*
 * Passes each tap to SettingsFragment; the true result marks the click as handled, so the
 * preference's own intent, if it has one, is not launched.
 */
package app.settings;

import androidx.preference.Preference;

/**
 * Forwards every click to onGuideClick and always returns true.
 */
public final class GuideClickListener implements Preference.OnPreferenceClickListener {
   public final SettingsFragment fragment;

   public GuideClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      this.fragment.onGuideClick(preference);
      return true;
   }
}
