/*
 * Exercises the application's start-up under Robolectric. After the main looper drains, the test
 * expects the migration flag to be set, a dictionary module to exist, the clipboard job to be
 * pending, and a one-minute repeating alarm aimed at ClipboardServiceReceiver. The application's
 * NotificationReceiver should be registered for screen off, time tick and the study action. The
 * test then simulates an update: it writes a row into the old settings database, clears the flag
 * and calls onCreate again, expecting the row to become a favourite and the old file to be
 * deleted.
 */
package com.selrilix.english.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.selrilix.english.translator.db.SettingsDatabases;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.receiver.ClipboardServiceReceiver;
import com.selrilix.english.translator.service.ClipboardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

/**
 * First start: the one-time migration, the dictionary module, the clipboard work and
 * alarm, and the runtime receiver (Robolectric's teardown runs onTerminate, which releases them).
 */
@RunWith(RobolectricTestRunner.class)
public class WordsApplicationTest {

    /**
     * Matches registered receivers by type, so other receivers for the same action do not count.
     */
    private static boolean receives(WordsApplication app, String action) {
        return shadowOf(app).getReceiversForIntent(new Intent(action)).stream()
                .anyMatch(r -> r instanceof WordsApplication.NotificationReceiver);
    }

    @Test
    public void firstStart() {
        WordsApplication app = (WordsApplication) RuntimeEnvironment.getApplication();
        // Idling first lets start-up work posted to the main looper finish before its results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("migration", false));
        assertNotNull(app.getDictionaryModule());
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(ClipboardService.JOB_ID));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The interval must be exactly 60000 ms; the alarm's PendingIntent is then unpacked to
        // confirm it targets ClipboardServiceReceiver.
        assertEquals(TimeUnit.MINUTES.toMillis(1), alarm.getIntervalMs());
        assertEquals(ClipboardServiceReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(receives(app, Intent.ACTION_SCREEN_OFF));
        assertTrue(receives(app, Intent.ACTION_TIME_TICK));
        assertTrue(receives(app, WordsApplication.NOTIFICATION_STUDY_ACTION));

        // an update from the old version: its saved words become favourites, once
        SettingsDatabases.getInstance(app).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO entry (word_id) VALUES (?)", new Object[]{5L});
        // commit writes the removal before onCreate runs, and with the flag absent the second
        // onCreate takes the migration path again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("migration").commit();
        app.onCreate();
        // Word id 5, written into the old entry table, must now be a favourite, and settings.db
        // must be gone.
        assertTrue(VocabulariesDatabases.getInstance(app).getFavoriteDao().isFavorite(5L));
        assertFalse(app.getDatabasePath("settings.db").exists());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("migration", false));
    }
}
