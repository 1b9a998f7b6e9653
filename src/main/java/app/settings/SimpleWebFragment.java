/*
 * Shows one page in a web view with JavaScript on. newInstance puts the URL in the arguments under
 * ARG_URL, onCreateView inflates the binding, and onActivityCreated configures the web view and
 * loads that URL. loadUrl uses binding, so calls to it only work once onCreateView has run.
 */
package app.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.ui.binding.WebViewFragmentBinding;
import app.ui.viewmodel.TranslationViewModel;

/**
 * 전달받은 URL의 페이지를 웹뷰로 보여준다.
 */
public class SimpleWebFragment extends BindingFragment<WebViewFragmentBinding> {

    public static final String ARG_URL = "url";
    private static final String TAG = SimpleWebFragment.class.getSimpleName();

    private TranslationViewModel viewModel;

    public static SimpleWebFragment newInstance(String url) {
        SimpleWebFragment instance = new SimpleWebFragment();
        instance.setUrlArgument(url);

        return instance;
    }

    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    private void setupWebView() {

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A client keeps links opened inside this web view rather than handing them to another
        // app.
        binding.webView.setWebViewClient(new WebViewClient());

        if (getArguments() != null) {
            String url = getArguments().getString(ARG_URL);

            // Missing arguments or a null or empty URL leave the web view blank.
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(TranslationViewModel.class);

        // Runs after onCreateView, so binding is already set.
        setupWebView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, com.selrilix.english.translator.R.layout.fragment_web_view, container);

        return binding.getRoot();
    }

    public void setUrlArgument(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        setArguments(args);
    }
}
