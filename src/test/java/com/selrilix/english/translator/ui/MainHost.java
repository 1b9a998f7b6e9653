package com.selrilix.english.translator.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.ads.SettingsManager;
import app.settings.VocabularyFragment;

/**
 * Starts MainActivity as the user does after the guide, and waits for the background work the
 * screens run on.
 */
public final class MainHost {

    /** At the vocabulary screen unless the extras name another start screen. */
    public static MainActivity launch(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager.getInstance(app).setGuideComplete(true);
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_FIRST).putExtras(extras);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static VocabularyFragment vocabulary(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VocabularyFragment) {
                return (VocabularyFragment) fragment;
            }
        }
        throw new AssertionError("no vocabulary screen");
    }

    /** Idles the main looper until the condition holds (Room and downloads answer on their own threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    public static String snackbar(Activity activity) {
        TextView view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? null : text(view);
    }
}
