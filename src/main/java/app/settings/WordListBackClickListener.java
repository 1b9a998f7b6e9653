package app.settings;

import android.view.View;

/**
 * Routes any click to onBackPressed, the same path as the system back action.
 */
public final class WordListBackClickListener implements View.OnClickListener {

    public final WordListFragment2 fragment;

    public WordListBackClickListener(WordListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.u().onBackPressed();
    }
}
