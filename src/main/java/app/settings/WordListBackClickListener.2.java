package app.settings;

import android.view.View;

/**
 * Forwards back clicks to onBackPressed on u() of the word list fragment.
 */
public final class WordListBackClickListener implements View.OnClickListener {
    public final WordListFragment fragment;

    public WordListBackClickListener(WordListFragment f) {

        fragment = f;
    }

    @Override
    public final void onClick(View p1) {

        fragment.u().onBackPressed();
    }
}
