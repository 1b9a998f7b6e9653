/*
 * Loads a page into a web view that stays hidden until the page's HTML has been checked. On
 * progress reports for a URL containing both filter substrings, the chrome client injects script
 * that hands the document HTML to HtmlBridge, once per URL by way of currentUrl. The bridge parses
 * it with Jsoup off the main thread and posts the verdict to the main thread, where showHtmlResult
 * either reveals the web view or shows the error layout. A main-frame load error goes straight to
 * the error layout, and back or escape keys walk the page history before leaving.
 */
package app.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrilix.english.translator.ui.MainActivity;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selrilix.english.translator.Logger;
import app.ui.viewmodel.TranslationViewModel;

import app.ui.binding.WebViewFragmentBinding;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

/**
 * 웹 사이트 번역 화면을 처리한다.
 *
 * 번역 페이지를 로드한 후 HTML을 분석해서 오류 페이지이면 오류 메시지를 보여주고,
 * 그렇지 않으면 웹뷰를 보여준다.
 */
public class TranslationWebFragment extends BindingFragment<WebViewFragmentBinding> {

    public static final String ARG_URL = "url";
    private static final String TAG = TranslationWebFragment.class.getSimpleName();

    private TranslationViewModel viewModel;
    /**
     * URL whose HTML dump was last injected; onProgressChanged compares against it, and the bridge
     * posts its reset to the main thread, where that comparison runs.
     */
    private String currentUrl;

    public static TranslationWebFragment newInstance(String url) {
        TranslationWebFragment instance = new TranslationWebFragment();
        instance.setUrlArgument(url);

        return instance;
    }

    /**
     * Needs binding, so call only after onCreateView.
     */
    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    private void initializeWebView() {

        // INVISIBLE rather than GONE keeps the web view in the layout while hidden; showHtmlResult
        // reveals it only once the HTML check passes.
        binding.webView.setVisibility(View.INVISIBLE);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error loading the page itself switches to the error layout with no message, so
                // the title text is hidden. A failed image, script or icon leaves the page shown.
                if (request.isForMainFrame()) {
                    showErrorFor(TranslationWebFragment.this, null);
                }
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {


            public void onProgressChanged(WebView view, int progress) {

                String url = view.getUrl();
                Logger.log(TAG, "onProgressChanged() " + url);

                // URLs without both substrings get no progress bar and no HTML dump, and since
                // showHtmlResult alone makes the web view visible, such a page stays hidden.
                if (TextUtils.isEmpty(url) || !(url.contains("translate_c") && url.contains("depth"))) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {

                    // The bar never drops below 5: a report of 0 draws 5, while 40 draws 40.
                    binding.progressBar.setProgress(Math.max(progress, 5));
                    binding.progressBar.setVisibility(View.VISIBLE);

                    // 같은 URL에 대해서는 HTML을 한 번만 요청한다.
                    if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(url)) {
                        currentUrl = url;
                        // This runs at the first progress callback for a new URL, or the first
                        // after an empty dump, whatever the progress value is at that moment.
                        view.loadUrl("javascript:JsInterface.getHtml(document.documentElement.outerHTML);");
                    }
                }
            }
        });

        // Registered before loadUrl because an added interface only reaches pages loaded
        // afterwards; the name must match the JsInterface used in the injected script.
        binding.webView.addJavascriptInterface(new HtmlBridge(), "JsInterface");

        if (getArguments() != null) {
            String url = getArguments().getString(ARG_URL);

            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }

        // The listener sits on the web view, so it sees keys only while the web view has focus.
        binding.webView.setOnKeyListener((v, keyCode, event) -> onKeyPressed(v, keyCode, event));
    }

    private boolean onKeyPressed(View v, int keyCode, KeyEvent event) {
        Logger.log(TAG, "initializeWebView() " );

        // Acting on ACTION_UP alone means one press moves back one page rather than once for the
        // down event and again for the up.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) && event.getAction() == KeyEvent.ACTION_UP) {

            Logger.log(TAG, "initializeWebView() " + binding.webView.canGoBack());
            if (binding.webView.canGoBack()) {

                binding.webView.goBack();
                return true;
            }
        }

        // Returning false leaves the event unconsumed, so with no page history the activity's
        // normal back handling runs.
        return false;
    }

    public class HtmlBridge {

        private final String tag = HtmlBridge.class.getSimpleName();
        private Handler handler;

        private HtmlBridge() {
            handler = new Handler(Looper.getMainLooper());
        }

        @JavascriptInterface
        public void getHtml(String html) {
            Logger.log(tag, "getHtml() " + html);

            // An empty dump is ignored, and the URL forgotten so the next progress report asks again.
            if (TextUtils.isEmpty(html)) {
                handler.post(() -> currentUrl = null);
                return;
            }

            //1. 오류인지 확인한다.
            Elements elements = Jsoup.parse(html).select("td font b");
            // Example: if the first td font b element reads "Error" in any letter case, isError is
            // true; no matching element, or any other text, counts as a normal page.
            boolean isError = elements.size() > 0 && "error".equalsIgnoreCase(elements.get(0).text());

            //2. 결과 표시
            handler.post(() -> showHtmlResult(isError, html));
        }
    }

    private void showHtmlResult(boolean isError, String html) {
        if (isError) {
            // The message is the inner HTML of every h2 element, joined by Jsoup and styled by
            // Html.fromHtml; with no h2 the text is empty, so only the bare error layout shows.
            showErrorFor(this, Html.fromHtml(Jsoup.parse(html).select("h2").html()));
        } else {
            binding.webView.setVisibility(View.VISIBLE);
        }
    }


    private void onToolbarBackClicked(View v) {
        getActivity().onBackPressed();
    }


    /**
     * This is the shared error state. It hides the web view and progress bar, always shows the
     * error layout, and shows the message text only for a non-empty message.
     */
    private void showError(CharSequence errorMessage) {
        binding.webView.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.GONE);

        if (TextUtils.isEmpty(errorMessage)) {
            binding.messageText.setVisibility(View.GONE);
        } else {
            binding.messageText.setText(errorMessage);
            binding.messageText.setVisibility(View.VISIBLE);
        }
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(TranslationViewModel.class);

        // The shared web-view layout's toolbar and divider are shown here; SimpleWebFragment
        // inflates the same layout without touching them.
        binding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        binding.toolbarBinding.title.setText(com.selrilix.english.translator.R.string.website_translation_title);

        binding.toolbarBinding.icon.setOnClickListener(v -> onBackClicked(v));

        // Called after super so binding, created in onCreateView, already exists.
        initializeWebView();
    }

    public void onBackClicked(View v){
        getActivity().onBackPressed();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, com.selrilix.english.translator.R.layout.fragment_web_view, container);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        // instanceof is false for a null activity, so a detached or non-MainActivity host skips
        // observeUser.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(false);
        }

        super.onDestroyView();
    }

    /**
     * Stored under ARG_URL, the key that initializeWebView reads back. A null or empty URL is stored
     * but never loaded.
     */
    public void setUrlArgument(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        setArguments(args);
    }

    /**
     * Static route to the private showError; the main-frame error handler passes null, which hides
     * the message text.
     */
    public static void showErrorFor(TranslationWebFragment fragment, CharSequence message) {

        fragment.showError(message);
    }

    public static String getLogTag() {

        return TAG;
    }

    public static String getCurrentUrl(TranslationWebFragment fragment) {

        return fragment.currentUrl;
    }

    /**
     * Stores the URL on the given fragment and returns that same value, so it can be used inline.
     */
    public static String setCurrentUrl(TranslationWebFragment fragment, String url) {
        fragment.currentUrl = url;
        return url;
    }
}
