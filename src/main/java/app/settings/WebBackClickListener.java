package app.settings;

import android.view.View;

/**
 * Forwards back clicks to onBackPressed on getActivity() of the translation fragment.
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final TranslationWebFragment fragment;

    public WebBackClickListener(TranslationWebFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.getActivity().onBackPressed();
    }
}
