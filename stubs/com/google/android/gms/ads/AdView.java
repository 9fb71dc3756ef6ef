// Stand-in for the Google ad SDK's banner view: an empty view group that keeps its settings; no
// ad ever loads or shows, so it wraps nothing and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Here no ad ever loads. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
        adListener = null;
    }
}
