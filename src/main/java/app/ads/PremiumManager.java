/*
 * Tracks whether the premium item is owned and exposes it as LiveData for views to observe. setup
 * must run first, since restore, launchPurchase, cancelPremium and handleActivityResult all go
 * through the helper it creates; once billing is ready, setup calls restore. Every successful
 * query, purchase or consume goes through setPremiumPurchase, which keeps the stored purchase and
 * the boolean in step.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.IabHelper;
import app.billing.Purchase;

/**
 * The premium state of this device, one instance per process: set up by MainActivity from the
 * billing helper's owned purchase, and changed by the purchase flow.
 */
public class PremiumManager {
    public static final String SKU_PREMIUM = "premium";

    private static PremiumManager instance;

    /**
     * Starts at false, so isPremium is false until a query or purchase succeeds.
     */
    private final MutableLiveData<Boolean> premiumLiveData = new MutableLiveData<>(false);

    private IabHelper helper;

    private Purchase premiumPurchase;

    public static PremiumManager getInstance() {
        if (instance == null) {
            synchronized (PremiumManager.class) {
                if (instance == null) {
                    instance = new PremiumManager();
                }
            }
        }
        return instance;
    }

    public void setup(Context context) {
        helper = new IabHelper(context);
        helper.startSetup(result -> {
            if (result.isSuccess()) {
                // A failed setup leaves premium at false and queries nothing.
                restore(null);
            }
        });
    }

    /**
     * After teardown, setup must run again before any billing call.
     */
    public void teardown(Context context) {
        if (helper != null) {
            helper.dispose();
            helper = null;
        }
    }

    public boolean isPremium() {
        return Boolean.TRUE.equals(premiumLiveData.getValue());
    }

    public LiveData<Boolean> getPremiumLiveData() {
        return premiumLiveData;
    }

    /**
     * Reads the owned purchase again; the listener, if any, gets the helper's answer.
     */
    public void restore(IabHelper.QueryInventoryFinishedListener listener) {
        helper.queryInventoryAsync((result, purchase) -> {
            if (result.isSuccess()) {
                // An owned purchase of another sku, or none, clears premium; a failed query keeps
                // the previous state but still reaches the listener.
                setPremiumPurchase(purchase != null && SKU_PREMIUM.equals(purchase.getSku()) ? purchase : null);
            }
            if (listener != null) {
                listener.onQueryInventoryFinished(result, purchase);
            }
        });
    }

    public void launchPurchase(Activity activity, int requestCode, IabHelper.OnIabPurchaseFinishedListener listener) {
        helper.launchPurchaseFlow(activity, SKU_PREMIUM, requestCode, (result, purchase) -> {
            if (result.isSuccess()) {
                setPremiumPurchase(purchase);
            }
            // The listener is called on failure too, and unlike in restore it is not checked for
            // null.
            listener.onIabPurchaseFinished(result, purchase);
        });
    }

    /**
     * Consumes the premium purchase, which ends premium on this device.
     */
    public void cancelPremium(IabHelper.OnConsumeFinishedListener listener) {
        helper.consumeAsync(premiumPurchase, (purchase, result) -> {
            if (result.isSuccess()) {
                setPremiumPurchase(null);
            }
            listener.onConsumeFinished(purchase, result);
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return helper.handleActivityResult(requestCode, resultCode, data);
    }

    private void setPremiumPurchase(Purchase purchase) {
        premiumPurchase = purchase;
        // postValue delivers on the main thread later, so isPremium right after this call can
        // still return the old value.
        premiumLiveData.postValue(purchase != null);
    }
}
