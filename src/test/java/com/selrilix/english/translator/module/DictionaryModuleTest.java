package com.selrilix.english.translator.module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.service.ClipboardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import app.ads.SettingsManager;

/** When a copied text shows the overlay window, and when the window goes away by itself. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryModuleTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Copies after waitSeconds and returns the overlay windows then shown. */
    private List<View> copy(ClipData clip, int waitSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(waitSeconds));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
        return windows(0);
    }

    private List<View> windows(int waitMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void overlayRules() {
        Robolectric.buildService(ClipboardService.class).create();

        // without the overlay permission nothing shows
        assertTrue(copy(ClipData.newPlainText("", "apple"), 3).isEmpty());

        // a second copy within 2 s is ignored
        ShadowSettings.setCanDrawOverlays(true);
        copy(ClipData.newPlainText("", "apple"), 3);
        View window = copy(ClipData.newPlainText("", "pear"), 1).get(0);
        assertEquals("apple", ((TextView) window.findViewById(R.id.window_word)).getText().toString());

        // the window closes by itself 10 s after it showed
        assertEquals(1, windows(8000).size());
        assertTrue(windows(1500).isEmpty());

        // boundary mode 0 takes HTML clips only
        SettingsManager.getInstance(app).setClipboardBoundary("0", true);
        assertTrue(copy(ClipData.newPlainText("", "plum"), 3).isEmpty());
        window = copy(ClipData.newHtmlText("", "plum", "<b>plum</b>"), 3).get(0);
        assertEquals("plum", ((TextView) window.findViewById(R.id.window_word)).getText().toString());

        // turning the screen off closes it
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(windows(1000).isEmpty());
    }
}
