/*
 * Shows one sticker pack's name, publisher, tray icon and a grid of stickers, and offers a button
 * that sends an intent to enable the pack in another app. On every resume, a background task
 * checks a whitelist for the pack and shows either the add button or the already-added text. When
 * AdHelper allows ads, onCreate reads two integer resources to pick a banner path. One path
 * prefers an AdMob banner in adContainer and the other prefers a Facebook banner in
 * bannerContainer. Each falls back to the other network when its id is null, and an overlay image
 * shows or hides according to AdConfig. The ad views live in fields and are destroyed in
 * onDestroy.
 */
package com.prinovia.celebritystickers.stickerstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinovia.celebritystickers.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.stickers.StickerFiles;
import app.stickers.store.PackageChecker;
import app.stickers.store.StickerPackInfo;
import app.sticker.common.store.StickerPreviewAdapter;
import app.ui.BaseBackActivity;
import app.ui.BackPressHandler;

import com.google.android.gms.ads.AdRequest;

import java.lang.ref.WeakReference;

/**
 * Views, ad views and the column count are kept in public fields so that lifecycle methods,
 * anonymous listeners and the static task callback can all reach them.
 */
public class StickerPackDetailsActivity extends BaseBackActivity {

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to BackPressHandler, and super.onBackPressed is not
        // called here, so any default finish happens only if the handler does it.
        BackPressHandler.handleBackPress(this);
    }

    /**
     * Builds a new AdMob smart banner on each call and clears adContainer first so banners don't
     * stack; the unit id comes from AdConfig.
     */
    public void showAdmobBanner() {
        if (this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
        this.admobAdView = new com.google.android.gms.ads.AdView(this.activityContext);
        this.admobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        this.admobAdView.setAdUnitId(new AdConfig(this.activityContext).getAdMobBannerId());
        this.adContainer.addView(this.admobAdView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // These two calls register devices that receive test ads for this request.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("6E88759F51C3D37559B9E56BE5EC5068");
        admobAdView.loadAd(requestBuilder.build());
        this.admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int code) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
                // A click makes the overlay visible and records the click through AdConfig.
                StickerPackDetailsActivity.this.overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(StickerPackDetailsActivity.this.activityContext).recordAdMobBannerClick();
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Runs the whitelist check for one pack off the main thread and applies the result on the main
     * thread. Because the activity is held only weakly, it can be collected if it is destroyed
     * while the check runs.
     */
    public static class PackAddedTask extends AsyncTask<StickerPackInfo, Void, Boolean> {
        public final WeakReference<StickerPackDetailsActivity> ref;

        public PackAddedTask(StickerPackDetailsActivity activity) {
            this.ref = new WeakReference<>(activity);
        }

        @Override
        public Boolean doInBackground(StickerPackInfo... stickerPackArr) {
            // Only the first argument is read; onResume always passes exactly one pack.
            StickerPackInfo stickerPack = stickerPackArr[0];
            StickerPackDetailsActivity activity = ref.get();
            // With the activity already gone, this reports false. The cleared reference stays
            // cleared, so onPostExecute then skips the update.
            return activity == null ? Boolean.valueOf(false) : Boolean.valueOf(PackageChecker.checkWhitelist(activity, stickerPack.packId));
        }

        @Override
        public void onPostExecute(Boolean isAdded) {
            WeakReference<StickerPackDetailsActivity> weakReference = ref;
            StickerPackDetailsActivity activity = weakReference.get();
            // The activity may be collected between the background work and delivery, so the UI
            // update only happens while the reference still resolves.
            if (activity != null) {
                StickerPackDetailsActivity.updateAlreadyAdded(activity, isAdded);
            }
        }
    }

    /**
     * Static entry point the nested task uses to reach the instance method.
     */
    public static void updateAlreadyAdded(StickerPackDetailsActivity activity, Boolean isAdded) {
        activity.setAlreadyAdded(isAdded);
    }

    /**
     * Shows the add button or the already-added text, never both. The argument is unboxed here,
     * and the task always passes a value made by Boolean.valueOf.
     */
    public final void setAlreadyAdded(Boolean isAdded) {
        if (isAdded) {
            this.addButton.setVisibility(View.GONE);
            this.alreadyAddedText.setVisibility(View.VISIBLE);
            return;
        }
        this.addButton.setVisibility(View.VISIBLE);
        this.alreadyAddedText.setVisibility(View.GONE);
    }

    /**
     * Replaced with a new task on each onResume and cancelled in onPause.
     */
    public PackAddedTask packAddedTask;
    public RecyclerView stickerList;
    public GridLayoutManager layoutManager;
    public StickerPreviewAdapter adapter;
    public View divider;
    public View addButton;
    public View alreadyAddedText;
    public StickerPackInfo stickerPack;
    public RelativeLayout editLayout;
    /**
     * Recomputes the column count on every layout by dividing the list width by the sticker image
     * size with integer division. For example, a 1080 px list with 240 px images gives 4 columns.
     * A width below one image size gives 0, which equals columnCount's starting value, so nothing
     * changes. Only a changed count resets the span count and rebinds the adapter.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int newNumColumns = stickerList.getWidth() / stickerList.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
            if (columnCount != newNumColumns) {
                layoutManager.setSpanCount(newNumColumns);
                columnCount = newNumColumns;
                if (adapter != null) {
                    // notify observers that the adapter data changed
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Last span count applied by layoutListener; it is 0 until a layout gives room for at least
     * one column.
     */
    public int columnCount;
    public LinearLayout adContainer;
    public com.google.android.gms.ads.AdView admobAdView;
    public AdView facebookAdView;
    public LinearLayout bannerContainer;
    /**
     * Decides in onCreate whether any banner is set up at all.
     */
    public AdHelper adConfig;
    public AppCompatActivity activityContext;
    /**
     * Both come from string resources in onCreate. bannerAdDisplay 1 calls only showAdWhenFirst, 2
     * calls only showAdWhenSecond, and any other value calls both. bannerAdFirst then gates them,
     * since the first acts only on 1 and the second only on 2, so at most one banner path loads.
     */
    public int bannerAdFirst;
    public int bannerAdDisplay;
    /**
     * Made visible after a banner click, or when AdConfig reports the current banner as not
     * clickable.
     */
    public ImageView overlayImage;

    /**
     * Keeps the divider in step with the list's scroll position on both scroll moves and scroll
     * state changes.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateDividerVisibility(recyclerView);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            updateDividerVisibility(recyclerView);
        }

        public final void updateDividerVisibility(RecyclerView recyclerView) {
            boolean shouldShow;
            // The offset is 0 when the list is at its top, so the divider shows only after the
            // content has moved.
            if (recyclerView.computeVerticalScrollOffset() > 0) {
                shouldShow = true;
            } else {
                shouldShow = false;
            }
            // findViewById returns null when the layout has no such id, so the divider is
            // optional.
            if (StickerPackDetailsActivity.this.divider != null) {
                StickerPackDetailsActivity.this.divider.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sticker_pack_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSharedPreferences("myprefadmob", Context.MODE_PRIVATE);
        this.activityContext = this;
        this.adConfig = new AdHelper(this);
        boolean isEnabled = adConfig.shouldShowAds();
        // Integer.parseInt throws NumberFormatException if either resource is not a plain integer.
        bannerAdDisplay = Integer.parseInt(this.getResources().getString(R.string.BannerAdDisplay));
        bannerAdFirst = Integer.parseInt(this.getResources().getString(R.string.BannerAdFirst));
        adContainer = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        overlayImage = findViewById(R.id.Image_overlayadview);
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching views beneath it.
        overlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (isEnabled==true) {
            if (bannerAdDisplay== 1) {
                showAdWhenFirst();
            } else if (bannerAdDisplay==2) {
                showAdWhenSecond();
            }
            else{
                showAdWhenFirst();
                showAdWhenSecond();
            }

        } else {
            // With ads disabled, the whole ad area is removed from layout rather than left empty.
            findViewById(R.id.adLAyout).setVisibility(View.GONE);

        }
        getIntent().getBooleanExtra("show_up_button", false);
        // The pack extra is required, because the code below dereferences it without a null check.
        this.stickerPack = getIntent().getParcelableExtra("sticker_pack");


        TextView packNameTextView = findViewById(R.id.pack_name);
        TextView packAuthorTextView = findViewById(R.id.author);
        ImageView packTrayIcon = findViewById(R.id.tray_image);
        editLayout = findViewById(R.id.edit);
        editLayout.setVisibility(View.GONE);
        this.addButton = findViewById(R.id.add_to_whatsapp_button);
        this.alreadyAddedText = findViewById(R.id.already_added_text);
        // Starts with one column; layoutListener sets the real count once the list has a width.
        this.layoutManager = new GridLayoutManager(this, 1);
        this.stickerList = findViewById(R.id.sticker_list);
        this.stickerList.setLayoutManager(this.layoutManager);
        this.stickerList.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.stickerList.addOnScrollListener(this.scrollListener);
        this.divider = findViewById(R.id.divider);
        if (this.adapter == null) {
            this.adapter = new StickerPreviewAdapter(this.getLayoutInflater(),
                    R.drawable.sticker_error,
                    this.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                    this.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    this.stickerPack);
            this.stickerList.setAdapter(this.adapter);
        }
        packNameTextView.setText(this.stickerPack.name);
        packAuthorTextView.setText(this.stickerPack.publisher);
        // The tray icon is loaded from a URI that StickerFiles builds from the pack id and tray
        // file name.
        packTrayIcon.setImageURI(StickerFiles.packFileUri(this.stickerPack.packId, this.stickerPack.trayImageFile));
        // Sends the enable-sticker-pack action with the pack id, this app's sticker content
        // provider authority and the pack name. If no activity handles the action, a toast is
        // shown instead of letting the exception escape. Returning from the other app runs
        // onResume, which re-checks whether the pack is now added.
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                intent.putExtra("sticker_pack_id", StickerPackDetailsActivity.this.stickerPack.packId);
                intent.putExtra("sticker_pack_authority", "com.prinovia.celebritystickers.stickercontentprovider");
                intent.putExtra("sticker_pack_name", StickerPackDetailsActivity.this.stickerPack.name);
                try {
                    StickerPackDetailsActivity.this.startActivityForResult(intent, 200);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StickerPackDetailsActivity.this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banners with the activity and clears the fields so they aren't
        // destroyed twice.
        if (this.facebookAdView!= null) {
            this.facebookAdView.destroy();
            this.facebookAdView = null;
        }
        if (this.admobAdView != null) {
            this.admobAdView.destroy();
            this.admobAdView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling a still-pending check while paused means AsyncTask calls onCancelled instead
        // of onPostExecute, so no result reaches the UI.
        if (this.packAddedTask != null && !this.packAddedTask.isCancelled()) {
            this.packAddedTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task is needed each time because an AsyncTask can be executed only once. Running
        // it on every resume also picks up a pack that was added while this screen was in the
        // background.
        this.packAddedTask = new PackAddedTask(this);
        this.packAddedTask.execute(StickerPackDetailsActivity.this.stickerPack);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces any existing Facebook banner. The old view is destroyed and the container emptied
     * before a 50-high banner is created with the id from AdConfig, added, given a listener and
     * loaded.
     */
    public final void loadFacebookBanner() {
        if (this.facebookAdView != null) {
            this.facebookAdView.destroy();
            this.facebookAdView = null;
        }
        if (this.bannerContainer.getChildCount() > 0) {
            this.bannerContainer.removeAllViews();
        }
        this.facebookAdView = new AdView(this.activityContext, new AdConfig(this.activityContext).getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
        // Registers a device that receives test ads from this network.
        AdSettings.addTestDevice("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        this.bannerContainer.addView(this.facebookAdView);
        this.facebookAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Mirrors the AdMob click handling: the overlay is shown and the click is recorded
                // through AdConfig.
                overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(activityContext).recordFacebookBannerClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        this.facebookAdView.loadAd();
    }

    /**
     * The overlay is hidden when AdConfig reports the Facebook banner as clickable, and shown
     * otherwise.
     */
    public void updateOverlayForFacebook() {
        if (new AdConfig(this.activityContext).isFacebookBannerClickable()) {
            this.overlayImage.setVisibility(View.GONE);
        }
        else{
            this.overlayImage.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Same rule as the Facebook version, but based on AdConfig's AdMob clickability.
     */
    public void updateOverlayForAdmob() {
        if (new AdConfig(this.activityContext).isAdMobBannerClickable() ) {
            this.overlayImage.setVisibility(View.GONE);
        }
        else{
            this.overlayImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when bannerAdFirst is 2. It prefers a Facebook banner, falls back to AdMob when
     * only that id exists, and hides the whole ad layout when neither id is set.
     */
    public void showAdWhenSecond() {
        if (this.bannerAdFirst == 2) {

            if (new AdConfig(this.activityContext).getFacebookBannerId() != null) {
                if (this.admobAdView != null) {
                    // The AdMob view is destroyed so only the Facebook banner stays live.
                    this.admobAdView.destroy();
                }
                updateOverlayForFacebook();
                loadFacebookBanner();
                this.adContainer.setVisibility(View.GONE);
                this.bannerContainer.setVisibility(View.VISIBLE);
            } else if (new AdConfig(this.activityContext).getAdMobBannerId() != null) {
                if (this.facebookAdView != null) {
                    this.facebookAdView.destroy();
                    this.facebookAdView = null;
                }
                updateOverlayForAdmob();
                showAdmobBanner();
                this.bannerContainer.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.VISIBLE);
            } else {
                this.adContainer.setVisibility(View.GONE);
                this.bannerContainer.setVisibility(View.GONE);
                findViewById(R.id.adLAyout).setVisibility(View.GONE);

            }
        }
    }

    /**
     * Acts only when bannerAdFirst is 1. It prefers an AdMob banner, falls back to Facebook when
     * only that id exists, and hides the whole ad layout when neither id is set.
     */
    public void showAdWhenFirst() {
        if (this.bannerAdFirst == 1) {
            if (new AdConfig(this.activityContext).getAdMobBannerId() != null) {
                // The Facebook view is destroyed and its field cleared so that onDestroy does not
                // destroy it again.
                if (this.facebookAdView != null) {
                    this.facebookAdView.destroy();
                    this.facebookAdView = null;
                }
                showAdmobBanner();
                this.bannerContainer.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.VISIBLE);
                updateOverlayForAdmob();
            } else if (new AdConfig(this.activityContext).getFacebookBannerId() != null) {
                if (this.admobAdView != null) {
                    this.admobAdView.destroy();
                    this.admobAdView = null;
                }
                loadFacebookBanner();
                this.adContainer.setVisibility(View.GONE);
                this.bannerContainer.setVisibility(View.VISIBLE);
                updateOverlayForFacebook();
            } else {
                this.adContainer.setVisibility(View.GONE);
                this.bannerContainer.setVisibility(View.GONE);
                findViewById(R.id.adLAyout).setVisibility(View.GONE);

            }
        }
    }

}
