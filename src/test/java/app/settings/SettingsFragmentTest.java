/*
 * Robolectric test that drives the settings screen end to end in one method. It launches
 * SettingsActivity, changes each preference the way its dialog or checkbox would, and checks both
 * the summary and the value SettingsManager then reports. The helpers read the activity and
 * fragment fields, so they work only after the test assigns them. The steps run in sequence on
 * shared state. The clipboard and notification checks rely on the toggles just before them, and
 * the theme change finishes the activity, so it comes after every step that uses that activity.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.ui.DownloadImagesActivity;
import com.selrilix.english.translator.ui.GuideActivity;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.MainHost;
import com.selrilix.english.translator.ui.SettingsActivity;
import com.selrilix.english.translator.viewmodel.DictionaryViewModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.ads.SettingsManager;
import app.dictionary.ExtraDictionaryAdapter;
import app.viewmodel.TranslateViewModel;

/**
 * The settings screen: each preference shows its value, saves a change and applies it through
 * SettingsManager; the click entries open their screen, dialog or intent; a theme change restarts
 * into Settings at the same scroll position.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * These are assigned inside the test. pref, pick, click and started all dereference them.
     */
    private SettingsActivity activity;
    private SettingsFragment fragment;

    /**
     * This runs the tasks posted to the main looper, so listeners, LiveData observers and dialogs
     * settle before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * key is a string resource id; it is resolved to the preference key through the activity.
     */
    private Preference pref(int key) {
        return fragment.findPreference(activity.getString(key));
    }

    /** What the list dialog does on a pick; the summary then shows the picked entry. */
    private void pick(int key, String value) {
        ListPreference list = (ListPreference) pref(key);
        // callChangeListener runs the fragment's listener. The value is stored only if the
        // listener accepts it, as the real list dialog does.
        if (list.callChangeListener(value)) list.setValue(value);
        idle();
        // For example, after picking "0" for the start screen, findIndexOfValue gives the position
        // of "0" among the entry values, and the summary must equal the entry text at that
        // position.
        assertEquals(list.getEntries()[list.findIndexOfValue(value)], list.getSummary());
    }

    private boolean click(int key) {
        pref(key).performClick();
        idle();
        // This returns the checkbox state after the click, or false for preferences that are not
        // checkboxes. So assertFalse(click(k) || getter) asserts that both the box and the setting
        // ended up off.
        return pref(key) instanceof CheckBoxPreference && ((CheckBoxPreference) pref(key)).isChecked();
    }

    /**
     * Each call takes one started intent off the queue, so the calls must follow the order of the
     * clicks that started them.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void everyPreferenceIsSavedAndApplied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager settings = SettingsManager.getInstance(app);
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(activity.binding.bannerContainer.getChildCount() > 0);
        assertEquals("Dictionary", pref(R.string.pref_start_screen).getSummary());
        assertFalse(pref(R.string.pref_clipboard_boundary).isVisible());
        assertEquals("3.2.0", pref(R.string.pref_version).getSummary());

        pick(R.string.pref_start_screen, "0");
        assertEquals(0, settings.getStartScreen());
        pick(R.string.pref_lock_display, "5");
        // Entry "5" must give a delay of 300000 ms, which is five minutes.
        assertEquals(300000L, settings.getLockScreenDelayMillis());
        pick(R.string.pref_shuffle, "1");
        assertEquals(Integer.valueOf(1), settings.getWordSortOrder().getValue());
        pick(R.string.pref_meaning_language, "ja");
        assertEquals("ja", settings.getLocaleLiveData().getValue().getLanguage());
        pick(R.string.pref_tts_type, "1");
        assertEquals("GB", settings.getTtsLocaleLiveData().getValue().getCountry());
        pick(R.string.pref_tts_rate, "0.5");
        assertEquals(Float.valueOf(0.5f), settings.getTtsRateLiveData().getValue());
        pick(R.string.pref_tts_pitch, "0.5");
        assertEquals(Float.valueOf(0.5f), settings.getTtsPitchLiveData().getValue());
        assertFalse(click(R.string.pref_auto_next_word) || settings.isAutoNextWord());
        assertFalse(click(R.string.pref_meaning_visible) || settings.isMeaningVisible());
        assertFalse(click(R.string.pref_auto_tts) || settings.getAutoTtsLiveData().getValue());
        assertFalse(click(R.string.pref_auto_tts_meaning) || settings.getAutoTtsMeaningLiveData().getValue());

        // clipboard translation turns on only once the overlay permission is granted
        assertFalse(click(R.string.pref_clipboard_translation) || settings.isClipboardTranslation());
        // Without the overlay permission, this click leaves the box unchecked and shows a dialog.
        // Its positive button then asks for the permission through an activity started for a
        // result.
        assertFalse(click(R.string.pref_clipboard_translation));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Granting the permission through ShadowSettings and then delivering the result makes the
        // fragment tick the box and turn the setting on.
        shadowOf(activity).receiveResult(overlay, 0, null);
        assertTrue(((CheckBoxPreference) pref(R.string.pref_clipboard_translation)).isChecked() && settings.isClipboardTranslation());

        // study notification: with notifications off, the system settings open and it stays off
        assertFalse(click(R.string.pref_noti_study) || settings.isNotiStudy());
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // With notifications disabled, the click cannot turn the setting on and instead opens the
        // application settings screen.
        assertFalse(click(R.string.pref_noti_study));
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, started().getAction());

        // extra dictionaries: clicking every row keeps at most 3, unticking them all keeps 1
        for (int round = 0; round < 2; round++) {
            click(R.string.dummy_pref_extra_dictionary);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView rows = dialog.getListView();
            for (int i = 0; i < rows.getCount(); i++) {
                // performItemClick with a null view goes straight to the list's item click
                // listener. In round 1, isSelected is read before each tap, so only rows that are
                // still ticked get tapped.
                if (round == 0 || ((ExtraDictionaryAdapter) rows.getAdapter()).isSelected(i)) rows.performItemClick(null, i, i);
            }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(round == 0 ? 3 : 1, settings.getExtraDictionaries(app).size());
        }

        // the click entries
        click(R.string.pref_extra_images);
        assertEquals(DownloadImagesActivity.class.getName(), started().getComponent().getClassName());
        click(R.string.pref_share);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "Mail";
        // Registering a resolver for ACTION_SENDTO with mailto: gives the contact click an app to
        // resolve its intent against.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        click(R.string.pref_contact);
        assertEquals("mailto:", started().getDataString());
        click(R.string.pref_review);
        assertTrue(started().getDataString().startsWith("market://details?id="));
        click(R.string.pref_guide);
        assertEquals(GuideActivity.class.getName(), started().getComponent().getClassName());
        click(R.string.pref_tts_guide);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        VocabulariesDatabases vocabularies = VocabulariesDatabases.getInstance(app);
        // The favourite uses the id of the first word in vocabulary 2, so it refers to a word that
        // exists in the database.
        vocabularies.getFavoriteDao().insertFavorite(new FavoriteEntity(vocabularies.getWordDao().getWordsByVocabularyIds(Arrays.asList(2L)).get(0).getId()));
        click(R.string.pref_delete_favorite);
        assertTrue(vocabularies.getFavoriteDao().getFavoriteWords().isEmpty());
        assertEquals("Done", MainHost.snackbar(activity));
        // The stored values are not valid JSON; deleting the history must remove both keys
        // whatever they hold.
        stored.edit().putString(DictionaryViewModel.PREF_SEARCH_HISTORY, "apple").putString(TranslateViewModel.PREF_TRANSLATION_HISTORY, "apple").commit();
        click(R.string.pref_delete_history);
        assertFalse(stored.contains(DictionaryViewModel.PREF_SEARCH_HISTORY) || stored.contains(TranslateViewModel.PREF_TRANSLATION_HISTORY));

        // theme: the same theme does nothing; another restarts through MainActivity into Settings
        // with the new theme, scrolled where it was
        pick(R.string.pref_theme, "1");
        assertFalse(activity.isFinishing());
        // Scrolling down puts the first visible row past 0, so the position check after the
        // restart actually tests the restore.
        fragment.getListView().scrollToPosition(20);
        idle();
        int firstVisible = ((LinearLayoutManager) fragment.getListView().getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(firstVisible > 0);
        ListPreference theme = (ListPreference) pref(R.string.pref_theme);
        // The value is set directly here, without pick's summary assertion, because this change
        // finishes the activity.
        if (theme.callChangeListener("0")) theme.setValue("0");
        idle();
        assertTrue(activity.isFinishing());
        // Robolectric does not launch intents that an activity starts, so each hop is built by
        // hand: first the intent to MainActivity, then MainActivity's own intent to
        // SettingsActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started()).setup().get();
        idle();
        SettingsActivity restarted = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        SettingsFragment restartedFragment = (SettingsFragment) restarted.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(firstVisible, ((LinearLayoutManager) restartedFragment.getListView().getLayoutManager()).findFirstVisibleItemPosition());
        // The restarted activity must be using the preference style of the newly selected theme.
        assertEquals(settings.getThemeLiveData().getValue().getPreferenceStyle(), restarted.getThemeResId());
        assertEquals("White", restartedFragment.findPreference(restarted.getString(R.string.pref_theme)).getSummary());

        // turned (recreated with its saved state), the screen still holds one settings list
        SettingsActivity turned = Robolectric.buildActivity(SettingsActivity.class).setup().recreate().get();
        idle();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SettingsFragment).count());
    }
}
