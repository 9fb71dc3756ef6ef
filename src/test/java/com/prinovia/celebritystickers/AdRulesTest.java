package com.prinovia.celebritystickers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinovia.celebritystickers.stickermaker.NewStickerPackNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdConfig;
import app.ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private static void setAdPreferences(String admobBannerId, boolean showAds) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AdConfig.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(AdConfig.ADMOB_BANNER_ID, admobBannerId)
                .putBoolean(AdHelper.SHOW_ADS, showAds)
                .commit();
    }

    private static NewStickerPackNameActivity open() {
        return Robolectric.buildActivity(NewStickerPackNameActivity.class).setup().get();
    }

    @Test
    public void withNoIdsTheAdAreaIsHidden() {
        NewStickerPackNameActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.adLAyout).getVisibility());
    }

    @Test
    public void anAdMobBannerShowsUntilItIsClickedThenTheOverlayStays() {
        setAdPreferences("banner-unit", true);
        NewStickerPackNameActivity activity = open();
        ViewGroup admobContainer = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adLAyout).getVisibility());
        assertEquals(View.VISIBLE, admobContainer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Image_overlayadview).getVisibility());
        com.google.android.gms.ads.AdView banner = (com.google.android.gms.ads.AdView) admobContainer.getChildAt(0);
        assertEquals("banner-unit", banner.adUnitId);

        // The ad SDK reports a click on the banner.
        banner.adListener.onAdClicked();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Image_overlayadview).getVisibility());
        assertEquals(View.VISIBLE, open().findViewById(R.id.Image_overlayadview).getVisibility());
    }

    @Test
    public void anEmptyAdMobBannerLeavesTheStoreListItsRows() {
        setAdPreferences("banner-unit", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adLAyout).getVisibility());
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        TestScreens.layOut(activity.getWindow().getDecorView());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void withAdsTurnedOffNoAdViewIsMade() {
        setAdPreferences("banner-unit", false);
        NewStickerPackNameActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.adLAyout).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
    }
}
