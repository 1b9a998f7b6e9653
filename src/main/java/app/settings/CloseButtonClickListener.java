package app.settings;

import android.view.View;

/**
 * Closes the popup fragment: each click pops its parent fragment manager's back stack.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final DictionaryPopupFragment fragment;

    public CloseButtonClickListener(DictionaryPopupFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.getParentFragmentManager().popBackStackImmediate();
    }
}
