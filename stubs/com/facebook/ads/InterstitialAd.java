// Stand-in for the Facebook Audience Network SDK's interstitial; no ad ever loads, so it is never
// ready to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public final String placementId;
    public InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: here none ever loads. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad: there is none. */
    public boolean show() {
        return false;
    }
}
