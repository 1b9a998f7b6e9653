/*
 * Follows one copied word from a push message to the dictionary popup. A data message of type
 * words should start ClipboardService, but not again once the service exists. A plain-text clip
 * then shows an overlay with the word and a visible progress bar. The test calls the translation
 * page's JavaScript bridge directly, through the last RecordingWebView, and checks the joined
 * translations. Clicking open starts DictionaryPopupActivity, which is built from that intent and
 * checked for the word, its first tab and its loaded URL, then closed.
 */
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.DictionaryPopupActivity;
import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import app.ads.RecordingWebView;
import app.ads.WebTranslator;
import app.settings.SimpleWebFragment;

/**
 * A push message starts the clipboard service, a copied word shows the overlay with the
 * translation the page returns, and open shows the dictionary popup searching that word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class ClipboardServiceTest {

    /**
     * Returns the views currently added through the window manager; the overlay is among them
     * while it is shown.
     */
    private static List<View> windows(Application app) {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void copiedWordShowsTranslationAndOpensDictionary() {
        Application app = RuntimeEnvironment.getApplication();
        // Overlays are allowed up front; without that permission a copy shows no window (see
        // DictionaryModuleTest).
        ShadowSettings.setCanDrawOverlays(true);

        // a push data message starts the service (through ClipboardServiceReceiver), once
        Bundle data = new Bundle();
        data.putString("type", "words");
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the intent it returns, so the later null check sees only
        // what the second message started after the service was created.
        assertEquals(ClipboardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(ClipboardService.class).create();
        push.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        // a new token subscribes to the topic, once Firebase's init provider (which Robolectric
        // does not start) has set FirebaseApp up from the app's options
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        // onNewToken is called only after the provider has run; nothing is asserted about the
        // subscription.
        push.onNewToken("token");

        // Three seconds pass before the copy, the same wait DictionaryModuleTest uses, where a
        // copy within 2 s of another is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "apple"));
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = windows(app).get(0);
        assertEquals("apple", ((TextView) overlay.findViewById(R.id.window_word)).getText().toString());
        // The progress bar is still visible because no translation has arrived yet.
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.window_progress).getVisibility());

        // The bridge registered on the web view as JsInterface is called in page order: source
        // language, target language, one translation, then the comma-separated list.
        WebTranslator.TranslationJsBridge page = (WebTranslator.TranslationJsBridge) shadowOf(RecordingWebView.last).getJavascriptInterface("JsInterface");
        page.getFromLanguage("English");
        page.getToLanguage("Korean");
        page.getTranslation("사과");
        page.getTranslations("사과,애플");
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the list "사과,애플" is shown with a space after each comma.
        assertEquals("사과, 애플", ((TextView) overlay.findViewById(R.id.window_translation)).getText().toString());

        overlay.findViewById(R.id.open).performClick();
        // The open click starts the popup as an activity, so the test builds it from that intent;
        // the overlay must have been removed by then.
        Intent intent = shadowOf(app).getNextStartedActivity();
        DictionaryPopupActivity popup = Robolectric.buildActivity(DictionaryPopupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(windows(app).contains(overlay));
        assertEquals("apple", ((TextView) popup.findViewById(R.id.window_word)).getText().toString());
        DictionaryFragment dictionary = (DictionaryFragment) popup.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The first tab's label and the URL loaded by the first child fragment, which must end in
        // /apple, show that the popup searched the copied word.
        assertEquals("Google Translate", dictionary.binding.tabLayout.getTabAt(0).getText().toString());
        Fragment first = dictionary.getChildFragmentManager().getFragments().get(0);
        assertTrue(shadowOf(((SimpleWebFragment) first).binding.webView).getLastLoadedUrl().endsWith("/apple"));

        popup.findViewById(R.id.close).performClick();
        // One second of idling lets any delayed finish run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isFinishing());
    }
}
