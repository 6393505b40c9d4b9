// Stand-in for the Google Mobile Ads SDK's ad request (not served by the registry): it carries
// nothing, since the stand-in AdView serves no ads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
