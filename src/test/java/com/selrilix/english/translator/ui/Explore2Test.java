package com.selrilix.english.translator.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.english.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class Explore2Test {
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); }

    @Test
    public void denied() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        idle();
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        System.out.println("REQ " + (req == null ? null : java.util.Arrays.toString(req.requestedPermissions) + " " + req.requestCode));
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        System.out.println("DENIED finishing=" + main.isFinishing() + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedViaDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        System.out.println("GRANTED finishing=" + main.isFinishing() + " frag=" + f + " full=" + main.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
    }

    @Test
    public void guideAndMenu() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("start_screen", 0)).setup().get();
        idle();
        System.out.println("START0 frag=" + main.getSupportFragmentManager().findFragmentById(R.id.fragment));
        ViewPager pager = main.findViewById(R.id.view_pager);
        LinearLayout dots = main.findViewById(R.id.indicator_layout);
        pager.setCurrentItem(3);
        idle();
        System.out.println("PAGE3 dot3 selected=" + dots.getChildAt(3).isSelected() + " dot0=" + dots.getChildAt(0).isSelected() + " start=" + main.findViewById(R.id.start).getVisibility());
        pager.setCurrentItem(7);
        idle();
        System.out.println("PAGE7 start=" + main.findViewById(R.id.start).getVisibility() + " dots=" + dots.getVisibility());
        main.findViewById(R.id.start).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " showing=" + (d != null && d.isShowing()));
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("AFTER guideComplete=" + SettingsManager.getInstance(app).isGuideComplete() + " full=" + main.getSupportFragmentManager().findFragmentById(R.id.fragment_full) + " next=" + shadowOf(main).getNextStartedActivityForResult());

        // menu
        main.showMainFragment();
        idle();
        System.out.println("MENU frag=" + main.getSupportFragmentManager().findFragmentById(R.id.fragment));
        main.findViewById(R.id.translator).performClick();
        idle();
        System.out.println("TRANSLATOR frag=" + main.getSupportFragmentManager().findFragmentById(R.id.fragment) + " all=" + main.getSupportFragmentManager().getFragments());
        main.showMainFragment();
        idle();
        main.onBackPressed();
        idle();
        System.out.println("BACK1 frag=" + main.getSupportFragmentManager().findFragmentById(R.id.fragment) + " popup=" + main.findViewById(R.id.layout_finish_popup).getVisibility());
        main.onBackPressed();
        idle();
        System.out.println("BACK2 popup=" + main.findViewById(R.id.layout_finish_popup).getVisibility() + " ad=" + ((android.view.ViewGroup) main.findViewById(R.id.native_ad_container)).getChildCount());
        main.findViewById(R.id.cancel).performClick();
        System.out.println("CANCEL popup=" + main.findViewById(R.id.layout_finish_popup).getVisibility());
        main.onBackPressed();
        main.findViewById(R.id.done).performClick();
        System.out.println("DONE finishing=" + main.isFinishing());
    }

    @Test
    public void lockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("start_screen", 0).putExtra("lock_screen_on", true)).setup().get();
        idle();
        System.out.println("LOCK frag=" + main.getSupportFragmentManager().findFragmentById(R.id.fragment) + " splash=" + main.findViewById(R.id.splash).getVisibility());
        main.onBackPressed();
        System.out.println("LOCK back finishing=" + main.isFinishing());
    }

    @Test
    public void guideActivity() {
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle();
        ViewPager pager = g.findViewById(R.id.view_pager);
        pager.setCurrentItem(7);
        idle();
        g.findViewById(R.id.start).performClick();
        idle();
        System.out.println("GUIDEACT finishing=" + g.isFinishing() + " complete=" + SettingsManager.getInstance(g).isGuideComplete());
    }
}
