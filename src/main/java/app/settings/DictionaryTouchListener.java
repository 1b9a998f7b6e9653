/*
 * Passes every touch on the view to the dictionary fragment's onTouch, then returns false so the
 * event is not consumed and the view's own touch handling still runs.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

public final class DictionaryTouchListener implements View.OnTouchListener {
    public final DictionaryFragment fragment;

    public DictionaryTouchListener(DictionaryFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        fragment.onTouch(v, event);
        return false;
    }
}
