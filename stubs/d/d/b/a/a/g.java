// Stand-in for the Google ad SDK's banner view, under the name the app calls: an empty view group
// that keeps its settings; no ad ever loads or shows, so it wraps nothing and takes no room.
package d.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public f adSize;
    public String adUnitId;
    public c_2 adListener;

    public g(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: here none ever loads. */
    public void a(e_2 request) {
    }

    /** Destroys the banner. */
    public void a() {
        adListener = null;
    }
}
