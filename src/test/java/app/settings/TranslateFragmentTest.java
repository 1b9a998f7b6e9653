/*
 * Robolectric tests of MainActivity's translate screen, with every WebView shadowed by
 * RecordingWebView, which keeps the last WebView created and counts the scripts it runs. Each test
 * opens the screen through launch(), enters text or a URL, and checks the URL the WebView loaded.
 * It then calls the JavaScript bridge methods the loaded page would call, and checks what the
 * fragment shows. Work is posted to the paused main looper, so every step is followed by idle() or
 * by advancing the looper clock before anything is asserted.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.MainHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ads.RecordingWebView;
import app.ads.SettingsManager;
import app.ads.WebTranslator;

/**
 * Text and website translation from MainActivity. The translate pages can't be reached:
 * the test checks the URL each WebView loaded and plays the page's part through the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class TranslateFragmentTest {

    /**
     * Runs only the main-looper tasks that are due now and leaves delayed ones queued, which is
     * why the tests advance the clock with idleMainLooper for the typing pause and the half-second
     * pass.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TranslateFragment launch() {
        // Meaning language "ko" is what makes the right spinner start on Korean and the loaded URL
        // carry tl=ko; the idle lets anything the setter posts run before the activity starts.
        SettingsManager.getInstance(RuntimeEnvironment.getApplication()).setMeaningLanguage("ko", true);
        idle();
        // SCREEN_THIRD makes the activity open on the translate screen, and the cast assumes that
        // screen's fragment is the one in R.id.fragment.
        MainActivity activity = MainHost.launch(new Intent().putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_THIRD));
        idle();
        return (TranslateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void typedTextIsTranslatedAndKeptInHistory() {
        TranslateFragment fragment = launch();
        assertEquals("Auto", fragment.binding.leftSpinner.getSelectedItem());
        assertEquals("Korean", fragment.binding.rightSpinner.getSelectedItem());

        // typing pulses the translate button and translates after a pause
        fragment.binding.topEditText.setText("good morning");
        idle();
        // One idle after setText runs only the immediate task, so the button is pressed while the
        // delayed translation is still queued; the one-second clock advance then fires it.
        assertTrue(fragment.binding.translate.isPressed());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // RecordingWebView.last is the WebView the translation loaded into, since the fragment's
        // own views hold none; in the URL the space in the text becomes '+' and the Auto spinner
        // gives sl=auto.
        WebView web = RecordingWebView.last;
        assertEquals("https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate&sl=auto&tl=ko&text=good+morning",
                shadowOf(web).getLastLoadedUrl());

        // the page's browser-info request comes before the result has rendered, so that pass finds
        // none; the page-finish pass half a second later asks again
        WebTranslator.TranslationJsBridge page = (WebTranslator.TranslationJsBridge) shadowOf(web).getJavascriptInterface("JsInterface");
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        client.onLoadResource(web, "https://translate.google.co.kr/_/TranslateWebserverUi/browserinfo");
        // The counter is cleared after both callbacks but before idle, so it counts only scripts
        // run by the tasks they posted: four for the first pass, four more after the 500 ms
        // advance.
        RecordingWebView.scripts = 0;
        idle();
        assertEquals(4, RecordingWebView.scripts);
        page.getFromLanguage("English");
        page.getToLanguage("Korean");
        // These no-result values are answered before the page-finish pass; the bottom text checked
        // later holds only the second batch.
        page.getTranslation("time out!");
        page.getTranslations("");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(8, RecordingWebView.scripts);

        // the page reports languages, translation and alternatives, delivered once
        page.getFromLanguage("English");
        page.getToLanguage("Korean");
        page.getTranslation("좋은 아침");
        page.getTranslations("좋은 아침,안녕하세요");
        idle();
        // The two alternatives arrive comma-joined and are shown separated by a comma and a space,
        // and the progress view is gone once a result is shown.
        assertEquals("좋은 아침, 안녕하세요", fragment.binding.bottomText.getText().toString());
        assertEquals(View.GONE, fragment.binding.progress.getVisibility());

        // an empty input shows the history; tapping the entry restores languages, text and result
        fragment.binding.clear.performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.historyLayout.getVisibility());
        // One history entry after two passes means the result was stored once.
        assertEquals(1, fragment.binding.histories.getAdapter().getItemCount());
        View row = fragment.binding.histories.getChildAt(0);
        assertEquals("good morning", ((TextView) row.findViewById(R.id.history_source)).getText().toString());
        row.performClick();
        idle();
        // The left spinner now reads English rather than Auto because the entry keeps the language
        // the page reported through getFromLanguage.
        assertEquals("English", fragment.binding.leftSpinner.getSelectedItem());
        assertEquals("Korean", fragment.binding.rightSpinner.getSelectedItem());
        assertEquals("good morning", fragment.binding.topEditText.getText().toString());
        assertEquals("좋은 아침, 안녕하세요", fragment.binding.bottomText.getText().toString());
        assertEquals(View.GONE, fragment.binding.historyLayout.getVisibility());
    }

    @Test
    public void urlOpensWebsiteTranslationWithPageOrError() {
        TranslateFragment fragment = launch();
        fragment.binding.topEditText.setText("https://example.com/");
        // A URL submitted with the search action opens TranslationWebFragment as a child in
        // R.id.root instead of a text translation; the loaded URL carries the address
        // percent-encoded as its u parameter.
        fragment.binding.topEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        TranslationWebFragment web = (TranslationWebFragment) fragment.getChildFragmentManager().findFragmentById(R.id.root);
        assertEquals("https://translate.googleusercontent.com/translate_c?u=https%3A%2F%2Fexample.com%2F",
                shadowOf(web.binding.webView).getLastLoadedUrl());

        TranslationWebFragment.HtmlBridge page = (TranslationWebFragment.HtmlBridge) shadowOf(web.binding.webView).getJavascriptInterface("JsInterface");
        // the page's HTML is asked for at its first progress report; a dump taken before the
        // document has loaded is empty, so the next report asks again
        WebView tab = new WebView(fragment.requireContext()) {
            @Override
            public String getUrl() {
                return "https://translate.googleusercontent.com/translate_c?depth=1&u=https%3A%2F%2Fexample.com%2F";
            }
        };
        WebChromeClient chrome = shadowOf(web.binding.webView).getWebChromeClient();
        RecordingWebView.scripts = 0;
        chrome.onProgressChanged(tab, 10);
        page.getHtml("");
        idle();
        chrome.onProgressChanged(tab, 60);
        // Progress 10 runs one script and gets an empty dump, and progress 60 runs a second, so
        // the count reads 2.
        assertEquals(2, RecordingWebView.scripts);

        // Markup with a bold Error in a table hides the WebView (INVISIBLE keeps its space) and
        // shows the h2 text as the message.
        page.getHtml("<table><tr><td><font><b>Error</b></font></td></tr></table><h2>Page not found</h2>");
        idle();
        assertEquals(View.INVISIBLE, web.binding.webView.getVisibility());
        assertEquals("Page not found", web.binding.messageText.getText().toString());

        // A later ordinary page makes the WebView visible again, so the error state does not
        // persist.
        page.getHtml("<p>Hello</p>");
        idle();
        assertEquals(View.VISIBLE, web.binding.webView.getVisibility());
        // a picture of the page that fails to load leaves the page shown
        shadowOf(web.binding.webView).getWebViewClient().onReceivedError(web.binding.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, null);
        assertEquals(View.VISIBLE, web.binding.webView.getVisibility());

        // Back pops the child fragment, leaving R.id.root empty.
        fragment.requireActivity().onBackPressed();
        idle();
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.root));
    }
}
