package app.ads;

import android.content.Context;

/** Whether the screens show ads at all: yes, unless the "myprefadmob" preferences turn them off. */
public class AdHelper {
    public static final String SHOW_ADS = "show_ads";

    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    /**
     * The default is true, so ads show when the flag was never written.
     */
    public boolean shouldShowAds() {
        return context.getSharedPreferences(AdConfig.PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(SHOW_ADS, true);
    }
}
