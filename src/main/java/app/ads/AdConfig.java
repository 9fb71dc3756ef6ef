/*
 * Reads the ad unit ids and per-ad click flags from one private preferences file, and writes those
 * flags. The id getters return null until a key has been stored. The record methods set a click
 * key to true, and the clickable checks read the banner keys back negated. Nothing here clears a
 * flag, so once a banner click is recorded, that banner stays unclickable across restarts.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that every screen reads from the "myprefadmob" preferences: each network's ad
 * unit ids, null when not set, and whether each banner may still be clicked.
 */
public class AdConfig {
    /**
     * AdHelper reads its show_ads key from this same file name, so both classes share one
     * preferences store.
     */
    public static final String PREFERENCES = "myprefadmob";
    public static final String ADMOB_BANNER_ID = "admob_banner_id";
    public static final String ADMOB_INTERSTITIAL_ID = "admob_interstitial_id";
    public static final String FACEBOOK_BANNER_ID = "facebook_banner_id";
    public static final String FACEBOOK_INTERSTITIAL_ID = "facebook_interstitial_id";
    public static final String ADMOB_BANNER_CLICKED = "admob_banner_clicked";
    public static final String ADMOB_INTERSTITIAL_CLICKED = "admob_interstitial_clicked";
    public static final String FACEBOOK_BANNER_CLICKED = "facebook_banner_clicked";
    public static final String FACEBOOK_INTERSTITIAL_CLICKED = "facebook_interstitial_clicked";

    /**
     * Opened once in the constructor; every getter and record call goes through this one instance.
     */
    public final SharedPreferences preferences;

    public AdConfig(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getAdMobBannerId() {
        // The default is null, not an empty string, so a caller can tell an unset id from a stored
        // one.
        return preferences.getString(ADMOB_BANNER_ID, null);
    }

    public String getAdMobInterstitialId() {
        return preferences.getString(ADMOB_INTERSTITIAL_ID, null);
    }

    public String getFacebookBannerId() {
        return preferences.getString(FACEBOOK_BANNER_ID, null);
    }

    public String getFacebookInterstitialId() {
        return preferences.getString(FACEBOOK_INTERSTITIAL_ID, null);
    }

    public void recordAdMobBannerClick() {
        record(ADMOB_BANNER_CLICKED);
    }

    public void recordAdMobInterstitialClick() {
        record(ADMOB_INTERSTITIAL_CLICKED);
    }

    public void recordFacebookBannerClick() {
        record(FACEBOOK_BANNER_CLICKED);
    }

    public void recordFacebookInterstitialClick() {
        record(FACEBOOK_INTERSTITIAL_CLICKED);
    }

    /** A banner stays clickable until a click on it is recorded. */
    public boolean isAdMobBannerClickable() {
        // A missing key reads as false, so a fresh install starts clickable; after
        // recordAdMobBannerClick this returns false.
        return !preferences.getBoolean(ADMOB_BANNER_CLICKED, false);
    }

    public boolean isFacebookBannerClickable() {
        return !preferences.getBoolean(FACEBOOK_BANNER_CLICKED, false);
    }

    private void record(String clickKey) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a clickable check right after a record already sees true.
        preferences.edit().putBoolean(clickKey, true).apply();
    }
}
