/*
 * Follows a purchase from the main screen, through Settings, to InAppPurchaseActivity. Until
 * IabHelper.setTestPurchase supplies a purchase, done is expected to emit progress false, true,
 * false and show the billing-unavailable snackbar. The user should stay BEGINNER with banners on
 * both screens, and a long press should report that the item is not owned. Once the purchase is
 * set, done should close the screen, PremiumManager should report premium, the tier should be
 * PREMIUM and both banner containers should be empty. The Settings entry should then start
 * nothing, while a fresh purchase screen still opens and cancel finishes it.
 */
package com.selrilix.english.translator.ui;

import static com.selrilix.english.translator.ui.MainHost.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.USER;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.PremiumManager;
import app.ads.SettingsManager;
import app.billing.IabHelper;
import app.billing.Purchase;
import app.settings.MainDictionaryFragment;
import app.settings.SettingsFragment;
import app.viewmodel.InAppPurchaseViewModel;

/**
 * Main screen, Settings' purchase entry, the purchase screen: the billing stand-in answers unpaid,
 * so the user stays BEGINNER with banners; only the test's own purchase makes the user PREMIUM,
 * which closes the screen and takes the banners away.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {

    /**
     * Runs every task queued on the main looper, so work posted by a click finishes before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchaseIsUnpaidUntilTheStoreReportsOne() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager settings = SettingsManager.getInstance(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((MainDictionaryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment)).binding.toolBarLayout.buttonSettings.performClick();
        // The settings button starts SettingsActivity from main, so it is built from that intent;
        // after idling, both screens should hold at least one banner.
        SettingsActivity settingsScreen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(main.binding.bannerContainer.getChildCount() > 0 && settingsScreen.binding.bannerContainer.getChildCount() > 0);
        SettingsFragment settingsFragment = (SettingsFragment) settingsScreen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        settingsFragment.findPreference(settingsScreen.getString(R.string.pref_purchase)).performClick();
        Intent purchaseIntent = shadowOf(settingsScreen).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), purchaseIntent.getComponent().getClassName());
        InAppPurchaseActivity purchase = Robolectric.buildActivity(InAppPurchaseActivity.class, purchaseIntent).setup().get();
        List<Boolean> progress = new ArrayList<>();
        // observeForever records every later progress value, and also a value already set when
        // observing starts, as the list's first entry.
        ViewModelProviders.of(purchase).get(InAppPurchaseViewModel.class).getProgress().observeForever(progress::add);

        // unpaid: nothing to restore, the purchase flow answers that billing is unavailable
        purchase.binding.doneButton.performClick();
        idle();
        // The expected list shows progress going on once and back off during the click.
        assertEquals(Arrays.asList(false, true, false), progress);
        assertEquals(View.GONE, purchase.binding.loadingProgress.getVisibility());
        assertEquals("Billing service unavailable on device.", snackbar(purchase));
        assertFalse(purchase.isFinishing() || PremiumManager.getInstance().isPremium());
        assertEquals(USER.BEGINNER, settings.getUserLiveData().getValue());
        assertTrue(main.binding.bannerContainer.getChildCount() > 0 && settingsScreen.binding.bannerContainer.getChildCount() > 0);
        // a long press on the image cancels the purchase: there is none to consume
        purchase.binding.image.performLongClick();
        idle();
        assertTrue(snackbar(purchase).contains("Item not owned."));

        // the store reports the test's purchase: the screen closes, the user is PREMIUM, no banners
        IabHelper.setTestPurchase(new Purchase(PremiumManager.SKU_PREMIUM));
        purchase.binding.doneButton.performClick();
        idle();
        assertTrue(purchase.isFinishing() && PremiumManager.getInstance().isPremium());
        assertEquals(USER.PREMIUM, settings.getUserLiveData().getValue());
        // The sum is 0 only if both containers are empty.
        assertEquals(0, main.binding.bannerContainer.getChildCount() + settingsScreen.binding.bannerContainer.getChildCount());
        // a premium device no longer gets the purchase screen
        settingsFragment.findPreference(settingsScreen.getString(R.string.pref_purchase)).performClick();
        // The purchase intent was already taken from settingsScreen, so null here means this click
        // started nothing.
        assertNull(shadowOf(settingsScreen).getNextStartedActivity());

        // Built without an intent, the purchase screen still opens, and cancel finishes it.
        InAppPurchaseActivity again = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        again.binding.cancelButton.performClick();
        assertTrue(again.isFinishing());
    }
}
