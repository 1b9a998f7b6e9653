package app.settings;

import android.widget.CompoundButton;

/**
 * Passes the new checked state straight to slideLayout's setChecked and changes nothing else.
 */
public final class WordCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final VocabularyFragment fragment;

    public WordCheckChangeListener(VocabularyFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        fragment.binding.slideLayout.setChecked(isChecked);
    }
}
