// Stand-in for the Google ad SDK's interstitial, under the name the app calls; no ad ever loads,
// so it is never ready to show.
package d.d.b.a.a;

import android.content.Context;

public class j {
    /** The part that loads and shows the ad. */
    public final j a = this;
    public String adUnitId;
    public c_2 adListener;

    public j(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: here none ever loads. */
    public void a(e_2 request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void c() {
    }
}
