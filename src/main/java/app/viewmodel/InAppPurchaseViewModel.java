package app.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.PremiumManager;
import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.Purchase;

/**
 * The purchase screen's state over PremiumManager: progress while the store answers, the store's
 * answer as a message, and completed once premium is bought or restored. The billing helper calls
 * back on the main thread.
 */
public class InAppPurchaseViewModel extends ViewModel {

    /** Request code of the store's purchase screen; its result comes back through handleActivityResult. */
    private static final int PURCHASE_REQUEST_CODE = 10001;

    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> completed = new MutableLiveData<>(false);

    public LiveData<String> getMessage() {
        return message;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getCompleted() {
        return completed;
    }

    public void clearMessage() {
        message.setValue(null);
    }

    /**
     * Restores an owned premium purchase; when there is none, starts the purchase flow.
     */
    public void restore(Activity activity) {
        progress.setValue(true);
        PremiumManager.getInstance().restore((result, purchase) -> {
            if (result.isSuccess() && (purchase == null || !PremiumManager.SKU_PREMIUM.equals(purchase.getSku()))) {
                PremiumManager.getInstance().launchPurchase(activity, PURCHASE_REQUEST_CODE, this::onPurchaseFinished);
            } else {
                onPurchaseFinished(result, purchase);
            }
        });
    }

    private void onPurchaseFinished(IabResult result, Purchase purchase) {
        progress.setValue(false);
        message.setValue(result.getMessage());
        if (result.isSuccess()) {
            completed.setValue(true);
        }
    }

    /**
     * Consumes the premium purchase; the listener gets the consumed purchase and the store's answer.
     */
    public void cancelPremium(IabHelper.OnConsumeFinishedListener listener) {
        PremiumManager.getInstance().cancelPremium(listener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        PremiumManager.getInstance().handleActivityResult(requestCode, resultCode, data);
    }
}
