package app.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrilix.english.translator.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.ads.SettingsManager;

/**
 * Starts MainActivity as the user does after the guide, at the vocabulary screen, and waits for the
 * background database work the screens run on.
 */
final class VocabularyHost {

    static MainActivity launch(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager.getInstance(app).setGuideComplete(true);
        Intent intent = new Intent(app, MainActivity.class).putExtra("start_screen", 0).putExtras(extras);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static VocabularyFragment vocabulary(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VocabularyFragment) {
                return (VocabularyFragment) fragment;
            }
        }
        throw new AssertionError("no vocabulary screen");
    }

    /** Idles the main looper until the condition holds (Room answers on its own threads). */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String snackbar(MainActivity activity) {
        TextView view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? null : text(view);
    }
}
