// Stand-in for the Facebook Audience Network SDK's banner view: an empty view group that keeps
// its settings; no ad ever loads or shows, so it wraps nothing and takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public final String placementId;
    public final AdSize adSize;
    public AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: here none ever loads. */
    public void loadAd() {
    }

    public void destroy() {
        adListener = null;
    }
}
