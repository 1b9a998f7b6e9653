package app.settings;

import android.view.View;

/**
 * Routes any click to onBackPressed, the same path as the system back action. Serves both the
 * book list and the word list fragments.
 */
public final class WordListBackClickListener implements View.OnClickListener {

    public final BindingFragment<?> fragment;

    public WordListBackClickListener(BookListFragment fragment) {
        this.fragment = fragment;
    }

    public WordListBackClickListener(WordListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
