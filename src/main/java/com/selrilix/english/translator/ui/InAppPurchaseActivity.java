/*
 * Premium purchase screen driven by InAppPurchaseViewModel. onCreate first obtains the view model
 * and observes its message, progress and completion LiveData, then wires the controls. The cancel
 * button goes to InAppPurchaseClickListener, Done restores purchases, and a long press on the
 * image cancels premium. Billing results from onActivityResult go to the view model, messages show
 * as Snackbars and are then cleared, and completion closes the screen.
 */
package com.selrilix.english.translator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.english.translator.R;

import com.selrilix.english.translator.Logger;
import app.billing.IabResult;
import app.billing.Purchase;
import app.ui.binding.ActivityInAppPurchaseBinding;
import app.ui.InAppPurchaseClickListener;
import app.ui.ThemedActivity;
import app.viewmodel.InAppPurchaseViewModel;

public class InAppPurchaseActivity extends ThemedActivity<ActivityInAppPurchaseBinding> {

    private static final String TAG5 = InAppPurchaseActivity.class.getSimpleName();

    private InAppPurchaseViewModel viewModel;

    public void onBackClick (View v) {
        finish();
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private boolean onPremiumLongClick(View v) {
        viewModel.cancelPremium(this::onPurchaseCancelled);
        return true;
    }

    private void onPurchaseCancelled(Purchase purchase, IabResult result) {
        Logger.log(TAG5, "cancelPremium() purchase : " + purchase);
        Logger.log(TAG5, "cancelPremium() result : " + result);
        // The IabResult text itself becomes the Snackbar message.
        Snackbar.make(binding.getRoot(), result.toString(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBinding(R.layout.activity_in_app_purchase);

        // Must run before the listeners are set, because every handler calls viewModel.
        setupViewModel();

        binding.cancelButton.setOnClickListener(new InAppPurchaseClickListener(this));

        binding.doneButton.setOnClickListener(this::onRestoreClick);
        binding.image.setOnLongClickListener(this::onPremiumLongClick);

    }

    private void onRestoreClick(View v) {
        viewModel.restore(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded, with no request code filtered out here.
        viewModel.handleActivityResult(requestCode, resultCode, data);

    }

    private void setupViewModel() {

        viewModel = ViewModelProviders.of(this).get(InAppPurchaseViewModel.class);

        observeMessages();
        observeLoading();
        observeFinish();

    }

    /** 메시지를 수신해서 보여줍니다. **/
    private void observeMessages() {
        viewModel.getMessage().observe(this,
                message -> {
                    showMessage(message);
                });

    }

    /** 메시지를 수신해서 보여줍니다. **/
    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();

            // LiveData hands its last value to new observers, so clearing it stops the same
            // message from showing again after, for example, a rotation.
            viewModel.clearMessage();// clear flag

        }
    }

    private void observeLoading() {
        viewModel.getProgress().observe(this, this::setProgressVisible);

    }

    private void setProgressVisible(Boolean visible) {
        ((ActivityInAppPurchaseBinding) binding).loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    private void observeFinish() {
        viewModel.getCompleted().observe(this, this::closeOnSuccess);

    }

    /**
     * false leaves the screen open; only true closes it.
     */
    private void closeOnSuccess(Boolean success) {
        if (success) {
            finish();
        }
    }

}
