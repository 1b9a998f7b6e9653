package app.settings;

import android.view.View;

/**
 * Forwards toolbar back clicks to onBackPressed on getActivity() of the settings fragment.
 */
public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsBackClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.getActivity().onBackPressed();
    }
}
