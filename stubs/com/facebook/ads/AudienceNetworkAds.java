// Stand-in for Facebook's AudienceNetworkAds (the Audience Network SDK is not used here): starting
// the SDK does nothing; banners are placeholders (see com.awesome.admanager.AdManager).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
