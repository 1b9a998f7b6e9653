/*
 * Click listener that finishes the InAppPurchaseActivity it holds when its view is clicked. The
 * clicked view itself is ignored.
 */
package app.ui;

import android.view.View;

import com.selrilix.english.translator.ui.InAppPurchaseActivity;

public final /* synthetic */ class InAppPurchaseClickListener implements View.OnClickListener {
    public final /* synthetic */ InAppPurchaseActivity activity;

    public InAppPurchaseClickListener(final InAppPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
