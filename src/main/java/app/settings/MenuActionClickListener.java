/*
 * Returns to the main screen by calling showMainFragment on the hosting MainActivity.
 */
package app.settings;

import android.view.View;

import com.selrilix.english.translator.ui.MainActivity;

public final class MenuActionClickListener implements View.OnClickListener {
    public final TranslateFragment fragment;

    public MenuActionClickListener(TranslateFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * The cast assumes a MainActivity host; any other activity throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {

        ((MainActivity)fragment.getActivity()).showMainFragment();
    }
}
