/*
 * Click listener that finishes the MainActivity it holds on any click, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.selrilix.english.translator.ui.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
