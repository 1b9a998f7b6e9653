/*
 * Checks, under Robolectric, that a screen-off broadcast starts an activity whose intent carries
 * lock_screen_on, and that a boot-completed broadcast does the same. That intent is then used to
 * open MainActivity, which should show the clock and hide the chapter title, and Back should
 * finish it. The screenOff helper sends the broadcast, drains the main looper so the receiver
 * runs, and returns the next started intent, or null when nothing started. The second test
 * switches on one blocking condition at a time (unfinished guide, ringing call, recent pause,
 * recent lock screen) and expects null for each.
 */
package com.selrilix.english.translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.selrilix.english.translator.receiver.BootCompleteReceiver;
import com.selrilix.english.translator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.SettingsManager;
import app.settings.VocabularyFragment;

/** Screen off and boot open MainActivity over the lock screen, only when they should. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * what its own broadcast started.
     */
    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffOpensLockScreen() {
        // The phone-state permission is granted and the guide is marked complete, because an
        // unfinished guide makes screenOff return null (see screenOffConditions).
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager.getInstance(app).setGuideComplete(true);
        Intent intent = screenOff();
        assertTrue(intent.getBooleanExtra("lock_screen_on", false));

        // The started intent is passed to a real MainActivity, and the looper is idled so the
        // fragment is laid out before its binding is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VocabularyFragment vocabulary = (VocabularyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(View.VISIBLE, vocabulary.binding.clockLayout.getVisibility());
        assertEquals(View.GONE, vocabulary.binding.toolBar.chapter.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The boot receiver is called directly rather than broadcast, so no looper idle is needed
        // before reading the started intent.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("lock_screen_on", false));
    }

    @Test
    public void screenOffConditions() {
        // Each block sets one condition, expects no activity, then restores that condition so the
        // next one is tested on its own.
        SettingsManager settings = SettingsManager.getInstance(app);
        settings.setGuideComplete(false);
        assertNull(screenOff());
        settings.setGuideComplete(true);

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertNull(screenOff());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // A pause one minute ago blocks the lock screen; setting it to 0 lets the later checks
        // through.
        settings.setLastPauseTime(System.currentTimeMillis() - 60000);
        assertNull(screenOff());
        settings.setLastPauseTime(0);

        settings.setLockDisplay("5", true); // the last lock screen counts from now
        assertNull(screenOff());
        // The test treats "5" as minutes: a last lock screen 6 × 60000 ms ago is past that
        // interval, so an activity now starts.
        settings.setLastLockScreenOn(System.currentTimeMillis() - 6 * 60000);
        assertNotNull(screenOff());
    }
}
