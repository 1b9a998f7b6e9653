package app.binding.callback;

import android.view.View;

/**
 * Click listener of the generated binding code: it passes its source id and the clicked view on
 * to the binding that created it.
 */
public final class OnClickListener implements View.OnClickListener {

    final ClickListener mListener;
    final int mSourceId;

    public OnClickListener(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
