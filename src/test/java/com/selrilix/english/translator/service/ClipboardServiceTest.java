package com.selrilix.english.translator.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.module.DictionaryModule;
import com.selrilix.english.translator.ui.DictionaryPopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.List;

import app.ads.WebTranslator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClipboardServiceTest.BridgeWebView.class)
public class ClipboardServiceTest {

    /** Keeps the bridge WebTranslator registers on the WebView it makes, so the test can answer as the page. */
    @Implements(WebView.class)
    public static class BridgeWebView extends ShadowWebView {
        static WebTranslator.TranslationJsBridge bridge;

        @Implementation
        @Override
        protected void addJavascriptInterface(Object object, String name) {
            super.addJavascriptInterface(object, name);
            bridge = (WebTranslator.TranslationJsBridge) object;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copiedWordShowsOverlayAndOpensPopup() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);

        // a push data message starts the service through ClipboardServiceReceiver
        Bundle data = new Bundle();
        data.putString("word", "now");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        System.out.println("STARTED " + started);

        ClipboardService service = Robolectric.buildService(ClipboardService.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "apple"));
        idle();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        System.out.println("VIEWS " + views);
        View overlay = views.get(0);
        TextView word = overlay.findViewById(R.id.window_word), translation = overlay.findViewById(R.id.window_translation);
        System.out.println("WORD " + word.getText() + " TR " + translation.getText() + " PROG " + overlay.findViewById(R.id.window_progress).getVisibility());
        BridgeWebView.bridge.getFromLanguage("English");
        BridgeWebView.bridge.getToLanguage("Korean");
        BridgeWebView.bridge.getTranslation("사과");
        BridgeWebView.bridge.getTranslations("사과,애플");
        idle();
        System.out.println("WORD " + word.getText() + " TR " + translation.getText() + " PROG " + overlay.findViewById(R.id.window_progress).getVisibility());
        overlay.findViewById(R.id.open).performClick();
        Intent popup = shadowOf(app).getNextStartedActivity();
        System.out.println("POPUP " + popup);
        DictionaryPopupActivity activity = Robolectric.buildActivity(DictionaryPopupActivity.class, popup).setup().get();
        idle();
        System.out.println("VIEWS2 " + ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
        com.selrilix.english.translator.ui.fragment.DictionaryFragment f = (com.selrilix.english.translator.ui.fragment.DictionaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        for (int i = 0; i < f.binding.tabLayout.getTabCount(); i++) System.out.println("TAB " + f.binding.tabLayout.getTabAt(i).getText());
        for (androidx.fragment.app.Fragment page : f.getChildFragmentManager().getFragments()) System.out.println("URL " + shadowOf(((app.settings.SimpleWebFragment) page).binding.webView).getLastLoadedUrl());
        android.view.ViewGroup banner = activity.findViewById(R.id.banner_container);
        System.out.println("BANNER " + banner.getChildCount());
        TextView pw = activity.findViewById(R.id.window_word);
        System.out.println("PW " + pw.getText() + " / " + ((TextView) activity.findViewById(R.id.window_translation)).getText());
        activity.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("FINISHING " + activity.isFinishing());
    }
}
