/*
 * Drives MainActivity from the second start screen through one activity instance, so each step
 * starts from the state the previous step left. The menu's entries are tapped in turn, and the
 * screen each one puts in the fragment container is checked. Back presses then go from the open
 * menu to the exit popup. A purchase that the billing helper reports as owned clears the banners,
 * and the popup's done button finishes the activity. Every click that swaps fragments is followed
 * by idle() so the posted transaction has run before the assertion.
 */
package com.selrilix.english.translator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.selrilix.english.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.PremiumManager;
import app.billing.IabHelper;
import app.billing.Purchase;
import app.settings.MainDictionaryFragment;
import app.settings.MainMenuFragment;
import app.settings.TranslateFragment;
import app.settings.VocabularyFragment;

/**
 * The main menu opens the screens; back closes the menu, then shows the exit popup (its
 * banner only for non-premium users). Back in lock-screen mode: NotificationReceiverTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Advances the paused main looper by 500 ms and runs every task that falls due in that time,
     * such as fragment transactions and short posted delays; tasks scheduled later stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The top screen's toolbar title opens the menu. */
    private static void openMenu(MainActivity main) {
        // Clicks the center view of whatever fragment now fills the container; if that fragment
        // has no view yet, this throws NullPointerException, so callers must idle after the
        // previous transaction.
        main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.center).performClick();
        idle();
        // Failing here keeps a later entry click from being aimed at a menu that never opened.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MainMenuFragment);
    }

    @Test
    public void menuAndExit() {
        // SCREEN_SECOND wins over MainHost's default SCREEN_FIRST because putExtras is applied
        // after the default extra.
        MainActivity main = MainHost.launch(new Intent().putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_SECOND));
        idle();
        FragmentManager fm = main.getSupportFragmentManager();

        // the menu's entries open the screens
        openMenu(main);
        // The entry ids are looked up on the whole activity, so they resolve inside the menu
        // fragment now in the container.
        main.findViewById(R.id.vocabulary).performClick();
        idle();
        assertTrue(fm.findFragmentById(R.id.fragment) instanceof VocabularyFragment);
        openMenu(main);
        main.findViewById(R.id.translator).performClick();
        idle();
        assertTrue(fm.findFragmentById(R.id.fragment) instanceof TranslateFragment);
        openMenu(main);
        main.findViewById(R.id.dictionary).performClick();
        idle();
        assertTrue(fm.findFragmentById(R.id.fragment) instanceof MainDictionaryFragment);

        // back closes the menu, then shows the exit popup with its banner; cancel hides it
        openMenu(main);
        // The first back only pops the menu, which returns to the dictionary screen opened last,
        // and the popup stays GONE.
        main.onBackPressed();
        assertTrue(fm.findFragmentById(R.id.fragment) instanceof MainDictionaryFragment);
        View popup = main.findViewById(R.id.layout_finish_popup);
        assertEquals(View.GONE, popup.getVisibility());
        // With no menu open, the second back shows the popup instead of finishing the activity.
        main.onBackPressed();
        assertEquals(View.VISIBLE, popup.getVisibility());
        ViewGroup popupBanner = popup.findViewById(R.id.native_ad_container);
        ViewGroup banner = main.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, popupBanner.getVisibility());
        // Each container holds exactly one child, the ad view added for a non-premium user.
        assertEquals(1, popupBanner.getChildCount());
        assertEquals(1, banner.getChildCount());
        popup.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, popup.getVisibility());

        // a premium purchase hides the banners; exit finishes
        IabHelper.setTestPurchase(new Purchase(PremiumManager.SKU_PREMIUM));
        // restore reads the owned purchase again, now the premium sku; the idle that follows lets
        // any posted UI update run before the banners are checked.
        PremiumManager.getInstance().restore(null);
        idle();
        // The bottom banner container is emptied, while the popup's container is hidden rather
        // than emptied.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, popupBanner.getVisibility());
        // Back brings the popup up again so that its done button can be pressed.
        main.onBackPressed();
        popup.findViewById(R.id.done).performClick();
        assertTrue(main.isFinishing());
    }
}
