package app.ads;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Remembers the WebView a JS bridge was last added to (WebTranslator keeps none), so a test can
 * read the URL it loaded and answer through the bridge as the translate page would, and counts
 * the scripts that ask the page.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    public static WebView last;
    /** How many javascript: URLs have been loaded, into any WebView. */
    public static int scripts;
    @RealObject WebView real;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:")) scripts++;
        super.loadUrl(url);
    }

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        last = real;
        super.addJavascriptInterface(object, name);
    }
}
