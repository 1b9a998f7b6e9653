/*
 * Walks the guide shown over MainActivity, which is built here without MainHost.launch and so
 * without marking the guide complete. It checks the page count and the dots, that the selected dot
 * follows the pager, and that the start button appears only on the last page. Accepting the dialog
 * that start opens must mark the guide complete, remove the full-screen fragment and start the
 * overlay-permission settings for this package. A result is then returned without the permission,
 * and clipboard translation must be off. The same pager is finally driven in GuideActivity, where
 * start finishes the activity.
 */
package com.selrilix.english.translator.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.GuideActivity;
import com.selrilix.english.translator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.SettingsManager;

/**
 * The guide: pages with dots, the start button on the last page, the overlay-permission
 * dialog, the guide marked complete; GuideActivity (Settings' guide entry) shows it too.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {

    @Test
    public void guide() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Granting phone-state first lets MainActivity get past its permission step during setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View guide = main.findViewById(R.id.fragment_full);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        LinearLayout dots = guide.findViewById(R.id.indicator_layout);
        View start = guide.findViewById(R.id.start);
        // Eight pages, so index 7, used below, is the last one.
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(8, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        assertEquals(View.GONE, start.getVisibility());

        // setCurrentItem calls the page-change listener at once, so the dots can be checked
        // without idling.
        pager.setCurrentItem(3);
        assertTrue(dots.getChildAt(3).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        pager.setCurrentItem(7);
        assertEquals(View.VISIBLE, start.getVisibility());
        // On the last page the dots become INVISIBLE rather than GONE while start is shown.
        assertEquals(View.INVISIBLE, dots.getVisibility());

        // start: the overlay-permission dialog; OK completes the guide and opens the overlay settings
        start.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second lets the fragment removal and the activity start posted by OK run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SettingsManager settings = SettingsManager.getInstance(app);
        assertTrue(settings.isGuideComplete());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
        ShadowActivity.IntentForResult overlay;
        // Loops past any other activities started earlier; if the queue runs out,
        // getNextStartedActivityForResult returns null and the condition throws
        // NullPointerException.
        do {
            overlay = shadowOf(main).getNextStartedActivityForResult();
        } while (!Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(overlay.intent.getAction()));
        // The settings intent names this app's own package in the "package:" URI form.
        assertEquals("package:" + app.getPackageName(), overlay.intent.getDataString());
        // back from the settings without the permission: clipboard translation is turned off
        assertTrue(settings.isClipboardTranslation());
        // RESULT_OK is delivered, yet the flag still turns off, so the outcome follows the missing
        // permission rather than the result code.
        shadowOf(main).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        assertFalse(settings.isClipboardTranslation());

        // GuideActivity shows the same pages; start on the last page closes it
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guideActivity.findViewById(R.id.view_pager)).setCurrentItem(7);
        // On GuideActivity, clicking start on the last page is enough to finish it; no dialog
        // button is pressed.
        guideActivity.findViewById(R.id.start).performClick();
        assertTrue(guideActivity.isFinishing());
    }
}
