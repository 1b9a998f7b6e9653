package com.selrilix.english.translator.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.ads.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsProbeTest {
    @Test
    public void probe() {
        SettingsManager sm = SettingsManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        System.out.println("PROBE user at start " + sm.getUserLiveData().getValue());
        org.robolectric.android.controller.ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class);
        c.create();
        System.out.println("PROBE after create banners " + c.get().binding.bannerContainer.getChildCount());
        c.start();
        System.out.println("PROBE after start banners " + c.get().binding.bannerContainer.getChildCount() + " user " + sm.getUserLiveData().getValue());
        c.resume();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PROBE after idle banners " + c.get().binding.bannerContainer.getChildCount() + " user " + sm.getUserLiveData().getValue());
    }
}
