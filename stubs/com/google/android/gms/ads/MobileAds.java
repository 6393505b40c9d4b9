// Stand-in for the Google Mobile Ads SDK's entry point (not served by the registry): there is no
// ad service to start, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
