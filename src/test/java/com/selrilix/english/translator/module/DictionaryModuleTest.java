package com.selrilix.english.translator.module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

    private static void copy(ClipboardManager clipboard, ClipData clip, int waitSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(waitSeconds));
        clipboard.setPrimaryClip(clip);
    }

    @Test
    public void overlayRules() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ClipboardService.class).create();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();

        // without the overlay permission nothing shows
        copy(clipboard, ClipData.newPlainText("", "apple"), 3);
        assertTrue(windows.isEmpty());

        // a second copy within 2 s is ignored
        ShadowSettings.setCanDrawOverlays(true);
        copy(clipboard, ClipData.newPlainText("", "apple"), 3);
        copy(clipboard, ClipData.newPlainText("", "pear"), 1);
        assertEquals("apple", ((TextView) windows.get(0).findViewById(R.id.window_word)).getText().toString());

        // the window closes by itself after 10 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, windows.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(windows.isEmpty());

        // boundary mode 0 takes HTML clips only
        SettingsManager.getInstance(app).setClipboardBoundary("0", true);
        copy(clipboard, ClipData.newPlainText("", "plum"), 3);
        assertTrue(windows.isEmpty());
        copy(clipboard, ClipData.newHtmlText("", "plum", "<b>plum</b>"), 3);
        assertEquals("plum", ((TextView) windows.get(0).findViewById(R.id.window_word)).getText().toString());
    }
}
