/*
 * Checks that the dictionary lookup follows the meaning language, and that the user tier is worked
 * out from the app_first_start time stored in default preferences.
 */
package com.selrilix.english.translator.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.selrilix.english.translator.model.USER;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.ads.SettingsManager;

/**
 * The meaning language picks the dictionary file; a new user is BEGINNER for the 30-day trial,
 * NORMAL after it (premium only from a purchase: InAppPurchaseActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void dictionaryPerLanguageAndTrialTiers() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager settings = SettingsManager.getInstance(app);
        // The looper is drained before each lookup so that work posted by start-up and by the
        // language change has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("en", DictionariesDatabases.getInstance(app).getDictionaryDao().findByPhrase("apple").getLanguage());
        settings.setMeaningLanguage("ko", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ko", DictionariesDatabases.getInstance(app).getDictionaryDao().findByPhrase("apple").getLanguage());

        assertEquals(USER.BEGINNER, settings.getUserLiveData().getValue());
        // Setting app_first_start to 31 days ago puts it one day past the 30-day trial; the test
        // expects the live data's value to read NORMAL at once, with no idle.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("app_first_start", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)).commit();
        assertEquals(USER.NORMAL, settings.getUserLiveData().getValue());
    }
}
