package app.settings;

import android.view.View;

/**
 * Holds the popup fragment and forwards each click to it.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final DictionaryPopupFragment fragment;

    public HistoryClickListener(DictionaryPopupFragment f) {

        fragment = f;
    }

    @Override
    public final void onClick(View p1) {

        fragment.getParentFragmentManager().popBackStackImmediate();
    }
}
