/*
 * Loads the mobile Google Translate page in a WebView for one keyword and language pair, then
 * reads the result back by injecting JavaScript that calls into a bridge object registered as
 * JsInterface. Parsing passes start from three triggers: a matching resource load, a page finish
 * followed by a 500 ms delay, and an optional timeout. All of them are posted to the main-thread
 * handler. The bridge gathers the source language, target language, main translation and up to
 * four alternatives into a TranslationData. It hands that data to the callback on the main thread
 * once all four are set.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrilix.english.translator.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives a WebView through the translate page and reads results back through injected scripts.
 * translationDone and mainHandler are shared by every call, so each translate resets the state
 * left by the previous one.
 */
public class WebTranslator {

    private static final String TAG = "w";

    private static WebTranslator instance;

    /**
     * Every parse pass and the timeout go through this handler, so one
     * removeCallbacksAndMessages(null) in translate drops all of them at once.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set to true by the bridge when a real translation arrives, read by parseWebPage, and reset
     * to false at the start of each translate.
     */
    private AtomicBoolean translationDone = new AtomicBoolean(false);

    private WebTranslator() {}

    /**
     * Double-checked locking creates the single instance on the first call and returns the same
     * one afterwards.
     */
    public static WebTranslator getInstance() {
        if (instance == null) {
            synchronized (WebTranslator.class) {
                if (instance == null) {
                    instance = new WebTranslator();
                }
            }
        }

        return instance;
    }

    private void reparseWebPage(WebView webView) {
        parseWebPage(webView);
    }

    /**
     * Injects four scripts that report the source language, the target language, the main
     * translation and the alternatives to JsInterface. Injection stops once a real translation has
     * arrived. A pass leaves the other triggers' passes (resource load, page finish or timeout)
     * waiting, so a pass that runs before the result has rendered is followed by another.
     */
    private void parseWebPage(WebView webView) {
        if (!translationDone.get()) {
            Logger.log(TAG, "parseWebPage()");

            // If the page has fewer than two div.ooArgc elements, the script throws before it
            // calls the bridge, so that language stays null and nothing is delivered on this pass.
            webView.loadUrl("javascript:var elements = document.querySelectorAll('div.ooArgc');JsInterface.getFromLanguage(elements[0].textContent);");
            webView.loadUrl("javascript:var elements = document.querySelectorAll('div.ooArgc');JsInterface.getToLanguage(elements[1].textContent);");
            // When the span is absent, the script sends the sentinel 'time out!', which
            // getTranslation ignores.
            webView.loadUrl("javascript:var elements = document.querySelectorAll('span[jsname=\"W297wb\"]');" +
                    "if (elements.length > 0) {JsInterface.getTranslation(elements[0].textContent);}" +
                    " else {JsInterface.getTranslation('time out!');}");
            // The alternatives are joined with commas here and split on commas again in
            // getTranslations. An empty string means there are none.
            webView.loadUrl("javascript:var elements = document.querySelectorAll('span.kgnlhe');" +
                    "if (elements.length > 0) {JsInterface.getTranslations([...elements].map(node => node.textContent).join(\",\"));}" +
                    " else {JsInterface.getTranslations('');}");
        }
    }

    /**
     * The timeout is a delay in milliseconds for a final parse pass. Zero or a negative value
     * schedules no such pass.
     */
    public void translate(final WebView webView, String keyword, @Nullable String from, @NonNull String to, TranslationCallback callback, long timeout) {
        Logger.log(TAG, "translate() keyword=" + keyword + ", from=" + from + ", to=" + to);

        // Reset so that parseWebPage injects again for this request, and drop the passes still
        // waiting from the previous one.
        translationDone.set(false);
        mainHandler.removeCallbacksAndMessages(null);

        try {
            // For example, "hello world" becomes "hello+world". This encoded form is also what the
            // bridge stores as TranslationData.keyword.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // auto-detect the source language when none is given
        from = TextUtils.isEmpty(from) ? "auto" : from;

        webView.setVisibility(View.INVISIBLE);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        // JavaScript must be enabled both for the injected javascript: URLs and for calls into the
        // bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.loadUrl("");
        // Each call installs a new client that replaces the one from the previous request.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                // A request to the page's browserinfo endpoint starts an immediate parse pass.
                if (url.contains("TranslateWebserverUi/browserinfo")) {
                    mainHandler.post(() -> parseWebPage(webView));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only loads whose URL carries a text parameter schedule a pass. Blank and
                // about:blank loads are ignored.
                if (!TextUtils.isEmpty(url) && !"about:blank".equals(url) && url.contains("&text=")) {
                    Logger.log(TAG, "onPageFinished() " + url);

                    mainHandler.postDelayed(() -> parseWebPage(webView), 500L);
                }
            }
        });
        // A fresh bridge with an empty TranslationData is registered before the page load below,
        // so the loaded page can call it under the same name the scripts use.
        webView.addJavascriptInterface(new TranslationJsBridge(translationDone, callback, keyword), "JsInterface");

        // The parameters sit in the URL fragment. For example, from null, to "zh" and keyword
        // "cat" give sl=auto&tl=zh-CN&text=cat.
        String url = String.format(
                "https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate&sl=%1$s&tl=%2$s&text=%3$s",
                from, ("zh".equalsIgnoreCase(to)) ? "zh-CN" : to
                , keyword);

        webView.loadUrl(url);
        if (timeout > 0)
            mainHandler.postDelayed(() -> parseWebPage(webView), timeout);
    }

    /**
     * Receives the finished data on the main thread, at most once per bridge.
     */
    public interface TranslationCallback {
        void onTranslated(@NonNull TranslationData data);
    }

    public static class TranslationJsBridge {
        private static final String TAG = "JsInterface";

        /**
         * Filled piece by piece by the four script callbacks. The data counts as complete only
         * when all four fields are non-null, and empty strings count as set.
         */
        private TranslationData data;
        private TranslationCallback callback;
        /**
         * The same AtomicBoolean as translationDone, so setting it here stops the translator's
         * later injections.
         */
        private AtomicBoolean finished;
        /**
         * Guards single delivery even though later passes may call the getters again.
         */
        private boolean delivered;

        public TranslationJsBridge(AtomicBoolean finished, TranslationCallback callback, String keyword) {
            this.finished = finished;
            this.callback = callback;
            this.data = new TranslationData(keyword);
        }

        private boolean isComplete() {
            return data.fromLanguage != null
                    && data.toLanguage != null
                    && data.translation != null
                    && data.translations != null;
        }

        private void deliverResult() {
            callback.onTranslated(data);
        }

        /**
         * Without a callback, values are stored but never delivered. The result is delivered once,
         * when it is first complete.
         */
        private void postIfFinished() {
            if (callback == null) {
                return;
            }

            if (isComplete() && !delivered) {
                delivered = true;
                Logger.log(TAG, "postIfFinished() " + data.keyword);

                // Bridge methods are called by WebView off the main thread, so delivery is posted
                // to the main looper.
                new Handler(Looper.getMainLooper()).post(this::deliverResult);
            }
        }

        @JavascriptInterface
        public void getFromLanguage(String fromLanguage) {
            Logger.log(TAG, "getFromLanguage() " + fromLanguage);

            data.fromLanguage = fromLanguage;
            postIfFinished();
        }

        @JavascriptInterface
        public void getToLanguage(String toLanguage) {
            Logger.log(TAG, "getToLanguage() " + toLanguage);

            data.toLanguage = toLanguage;
            postIfFinished();
        }

        @JavascriptInterface
        public void getTranslation(String translation) {
            Logger.log(TAG, "getTranslation() " + translation);

            // The sentinel is dropped without setting finished, so later parse passes keep
            // injecting.
            if ("time out!".equals(translation)) {
                return;
            }

            // Setting the shared flag makes later parseWebPage passes skip injection.
            finished.set(true);
            // A null or empty translation is stored as "", which still counts as set for
            // isComplete.
            data.translation = TextUtils.isEmpty(translation) ? "" : translation;

            // Until getTranslations has run, delivery waits; getTranslations runs the same check
            // when it arrives. An empty alternatives list gets the main translation as its only
            // entry.
            if (data.translations != null) {
                if (data.translations.size() == 0) {
                    data.translations.add(0, translation);
                }

                postIfFinished();
            }
        }

        @JavascriptInterface
        public void getTranslations(String translations) {
            Logger.log(TAG, "getTranslations() " + translations);

            // For example, "a,b,c,d,e" becomes [a, b, c, d], because only the first four
            // alternatives are kept.
            String[] strings = TextUtils.isEmpty(translations) ? new String[0] : translations.split(",");
            if (strings.length > 0) {
                data.translations = Stream.of(strings).limit(4L).toList();
            } else {
                // A mutable list, so the main translation can be inserted below when no
                // alternatives were found.
                data.translations = new ArrayList<>();
            }

            // If the main translation is not known yet, getTranslation performs the completion
            // check later.
            if (data.translation != null) {
                if (data.translations.size() == 0) {
                    data.translations.add(0, data.translation);
                }

                postIfFinished();
            }
        }
    }

    /**
     * A plain mutable holder filled by the bridge. The keyword is the URL-encoded form passed in
     * by translate.
     */
    public static class TranslationData {
        public String keyword;
        public String fromLanguage;
        public String toLanguage;
        public String translation;
        public List<String> translations;

        public TranslationData(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public String toString() {
            return "TranslateModule.Data(keyword=" + keyword + ", from=" + fromLanguage + ", to=" + toLanguage
                    + ", translation=" + translation + ", translations=" + translations + ")";
        }
    }
}
