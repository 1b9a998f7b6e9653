package app.settings;

import android.view.View;

/**
 * Forwards back clicks to onBackPressed on u() of the translation fragment.
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final TranslationWebFragment fragment;

    public WebBackClickListener(TranslationWebFragment f) {

        fragment = f;
    }

    @Override
    public final void onClick(View p1) {

        fragment.u().onBackPressed();
    }
}
