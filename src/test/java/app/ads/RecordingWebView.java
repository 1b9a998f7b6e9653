package app.ads;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Remembers the WebView a JS bridge was last added to (WebTranslator keeps none), so a test can
 * read the URL it loaded and answer through the bridge as the translate page would.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    public static WebView last;
    @RealObject WebView real;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        last = real;
        super.addJavascriptInterface(object, name);
    }
}
