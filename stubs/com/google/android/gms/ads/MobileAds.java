// Stand-in for Google AdMob's MobileAds (play-services-ads is not served): starting the SDK does
// nothing here; banners are placeholders (see com.awesome.admanager.AdManager).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
