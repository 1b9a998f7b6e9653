/*
 * Follows a cold start. SplashActivity is built from the package's launcher intent, and the intent
 * it starts is captured and used to build MainActivity. That activity's phone-state permission
 * request is answered twice: granted on the first instance, denied on a second instance built from
 * the same intent. The permission is set on the application shadow before each result is
 * delivered, so that later permission checks agree with the result array. The paused looper is
 * then advanced three seconds so the start screen, the guide and the splash fade have all settled
 * before the assertions.
 */
package com.selrilix.english.translator.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.fragment.GuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.settings.MainDictionaryFragment;

/**
 * Launch: the launcher activity opens MainActivity, which asks for the phone-state
 * permission; granted, the start screen shows with the guide over it; denied, it finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so the splash gets the same action
        // and categories as a launch from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // getNextStartedActivity takes the intent the splash passed to startActivity, so
        // MainActivity is built with whatever extras the splash added.
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // The request is only recorded on the shadow, not shown, so its code and permissions are
        // read back here to answer it.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // The splash view still covers the screen while the permission answer is pending.
        assertEquals(View.VISIBLE, main.findViewById(R.id.splash).getVisibility());

        // granted: the start screen from the setting (default 1, the dictionary), the guide over
        // it and the banner for a new (BEGINNER) user; the splash fades out
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Three seconds of looper time covers the splash fade and the posted fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.fragment) instanceof MainDictionaryFragment);
        assertTrue(fm.findFragmentById(R.id.fragment_full) instanceof GuideFragment);
        // Reads the text of the banner container's first child; an empty container makes
        // getChildAt return null, and this line then throws NullPointerException instead of
        // failing the assertion.
        assertEquals("Ad", ((TextView) ((ViewGroup) main.findViewById(R.id.banner_container)).getChildAt(0)).getText());
        assertEquals(View.GONE, main.findViewById(R.id.splash).getVisibility());

        // denied: the activity finishes
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fresh instance is needed because the first one is already past the permission step.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        request = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
    }
}
