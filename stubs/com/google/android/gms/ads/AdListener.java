// Stand-in for the Google Mobile Ads SDK's ad listener (not served by the registry): the stand-in
// AdView serves no ads, so it calls none of these.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
