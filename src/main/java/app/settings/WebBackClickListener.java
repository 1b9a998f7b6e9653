package app.settings;

import android.view.View;

/**
 * Forwards back clicks to onBackPressed on getActivity() of the translation fragment.
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final TranslationWebFragment fragment;

    public WebBackClickListener(TranslationWebFragment f) {

        fragment = f;
    }

    @Override
    public final void onClick(View p1) {

        fragment.getActivity().onBackPressed();
    }
}
