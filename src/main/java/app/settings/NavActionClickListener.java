/*
 * Sends the dictionary screen back to the main screen via showMainFragment on the hosting
 * activity.
 */
package app.settings;

import android.view.View;

import com.selrilix.english.translator.ui.MainActivity;

public final class NavActionClickListener implements View.OnClickListener {
    public final MainDictionaryFragment fragment;

    public NavActionClickListener(MainDictionaryFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * Requires MainActivity as host, or the cast throws.
     */
    @Override
    public final void onClick(View view) {

        ((MainActivity)fragment.getActivity()).showMainFragment();
    }
}
