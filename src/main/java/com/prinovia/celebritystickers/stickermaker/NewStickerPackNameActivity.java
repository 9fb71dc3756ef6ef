/*
 * Collects a name, a creator and an icon image for a new sticker pack, adds the pack to the shared
 * StickerPackRegistry list, and then opens the pack editor, sometimes after an interstitial ad. On
 * create it asks for any missing storage permissions. It then reads integer switches from string
 * resources that decide which banner and interstitial networks load, and wires the icon and done
 * buttons. The done button checks the input and calls createStickerPack, which sets launchPending
 * and calls proceedWithAd. That either shows a loaded interstitial, whose close callback opens the
 * editor, or opens the editor at once. The paused flag, kept by the lifecycle callbacks, stops an
 * ad from being shown while the screen is not in the foreground.
 */
package com.prinovia.celebritystickers.stickermaker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prinovia.celebritystickers.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.stickers.StickerPackEditor;
import app.stickers.StickerPackRegistry;
import app.text.StringUtils;
import com.google.android.gms.ads.AdRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.UUID;

public class NewStickerPackNameActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult by startImagePicker; onActivityResult only
     * takes the picked image when the result comes back with this code.
     */
    private static final int PICK_IMAGE_REQUEST = 2319;
    /**
     * Set to 1 only in createStickerPack; openStickerPackEditor does nothing while it is 0, so ad
     * close callbacks cannot open the editor before a pack exists.
     */
    public int launchPending = 0;
    /**
     * Permission arrays chosen in onCreate from getStoragePermissionState, so that only the
     * missing permissions are requested.
     */
    public String [] writeAndReadPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public String [] writePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String [] readPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * True after onPause, onStop or onDestroy, and false after onCreate and onResume;
     * proceedWithAd will not show an interstitial while it is true.
     */
    public boolean paused;
    public EditText packNameInput;
    public EditText creatorNameInput;
    public CircleImageView packImage;
    public AdView bannerAd;
    public String packName;
    public FrameLayout doneButton;
    public String creatorName;
    /**
     * Filled from the image picker result and null until an image is chosen; the done button will
     * not create a pack while it is null.
     */
    public Uri packIconUri;
    /**
     * Random UUID assigned in createStickerPack and sent as the "sticker_pack" extra whenever the
     * editor is opened, including from ad close callbacks.
     */
    public String  packIdentifier;

    public com.google.android.gms.ads.InterstitialAd interstitialAdHolder;
    /**
     * Integer switches parsed from string resources in onCreate; display values 1 and 2 pick one
     * network and any other value tries both; interstitialAdFirst of 1 makes proceedWithAd use the
     * AdMob interstitial, and any other value uses the Facebook one.
     */
    public int bannerAdDisplay, interstitialAdDisplay, bannerAdFirst, interstitialAdFirst;
    public LinearLayout bannerAdContainer;
    public LinearLayout bannerContainer;
    /**
     * Shown over the banner after a banner click, or when AdConfig reports the banner as not
     * clickable; because it has its own click listener, taps land on it and not on the banner
     * beneath.
     */
    public ImageView overlayImage;
    public com.google.android.gms.ads.AdView bannerAdView;
    public AdHelper adPrefs;
    public InterstitialAd interstitialAd;
    public AppCompatActivity activity;

    /**
     * Static entry point used by the icon's click listener; it only forwards to startImagePicker.
     */
    public static void onPackImageClick(NewStickerPackNameActivity activity) {

        activity.startImagePicker();
    }
    /**
     * Only the network named by interstitialAdFirst is tried, with no fallback to the other one.
     * If that ad has loaded and the screen is not paused, it is shown and its close or dismiss
     * callback opens the editor later.
     */
    public void proceedWithAd() {
        if (interstitialAdFirst == 1) {
            if (interstitialAdHolder != null && interstitialAdHolder.isLoaded() && !paused) {
                interstitialAdHolder.show();
                return;
            }
        } else {
            if (interstitialAd != null && interstitialAd.isAdLoaded() && !paused) {
                interstitialAd.show();
                return;
            }
        }

        // Reached when no ad was shown, for example because it is still loading, failed to load,
        // or the screen is paused.
        openStickerPackEditor(packIdentifier);
    }
    /**
     * A fresh UUID is made on each call, so pressing done again while an ad is on screen adds a
     * second, separate pack to the registry.
     */
    public final void createStickerPack(String packName, String creatorName, Uri packIconUri) {
        // Store listing URL built from this app's own package name and handed to the editor
        // object.
        String url = StringUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
        packIdentifier = UUID.randomUUID().toString();

        StickerPackEditor createNewStickerPack = new StickerPackEditor(packIdentifier, packName, creatorName, packIconUri, "", "", "", "", this, url);

        // The pack is added before any launch path runs, because the editor activity is given only
        // its identifier.
        StickerPackRegistry.stickerPacks.add(createNewStickerPack);
        // Must be set before proceedWithAd, which may call openStickerPackEditor straight away.
        launchPending = 1;
        proceedWithAd();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sticker_pack_name);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Runtime permissions exist from API 23 (M); on older versions they are granted at
        // install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // State 0 means both are granted; every other state requests only what is missing, all
            // with request code 1, which onRequestPermissionsResult handles.
            if (getStoragePermissionState() != 0) {
                if (getStoragePermissionState() == 3) {
                    ActivityCompat.requestPermissions(this, writeAndReadPermissions, 1);
                } else if (getStoragePermissionState() == 1) {
                    ActivityCompat.requestPermissions(this, writePermissions, 1);
                } else if (getStoragePermissionState() == 2) {
                    ActivityCompat.requestPermissions(this, readPermissions, 1);
                }
            }
        }

        getSharedPreferences("myprefadmob", MODE_PRIVATE);


        paused = false;
        activity= this;

        adPrefs = new AdHelper(activity);
        // When false, no ad of either kind loads and the whole ad layout is hidden.
        boolean adsEnabled = adPrefs.shouldShowAds();
        // Integer.parseInt throws NumberFormatException if any of these resource strings is not a
        // plain integer.
        bannerAdDisplay = Integer.parseInt(getResources().getString(R.string.BannerAdDisplay));
        interstitialAdDisplay = Integer.parseInt(getResources().getString(R.string.InterstialAdDisplay));
        bannerAdFirst = Integer.parseInt(getResources().getString(R.string.BannerAdFirst));
        interstitialAdFirst = Integer.parseInt(getResources().getString(R.string.InterstialAdFirst)); // this is for determination that either show admob interstitial or facebook interstitial ad

        bannerAdContainer = (LinearLayout) this.findViewById(R.id.adView);
        bannerContainer = (LinearLayout) this.findViewById(R.id.banner_container);
        overlayImage=findViewById(R.id.Image_overlayadview);
        overlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows clicks on the overlay.
            }
        });


        // Display 1 calls only the primary setup, 2 only the secondary, and anything else calls
        // both. But the primary acts only when bannerAdFirst is 1 and the secondary only when it
        // is 2, so at most one banner loads. Example: display 3 with bannerAdFirst 2 makes the
        // primary do nothing while the secondary loads a Facebook banner.
        if (adsEnabled) {
            if (bannerAdDisplay == 1) {
                configureBannerLayoutPrimary();
            } else if (bannerAdDisplay == 2) {
                configureBannerLayoutSecondary();
            } else {
                configureBannerLayoutPrimary();
                configureBannerLayoutSecondary();
            }


            // Each load is skipped when AdConfig has no unit id. With a display value other than 1
            // or 2 both networks load, yet proceedWithAd shows only the one named by
            // interstitialAdFirst.
            if (interstitialAdDisplay == 1) {
                if (new AdConfig(activity).getAdMobInterstitialId() != null) {
                    loadAdMobInterstitial();
                }
            } else if (interstitialAdDisplay == 2) {
                if (new AdConfig(activity).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();
                }
            } else {
                if (new AdConfig(activity).getAdMobInterstitialId() != null) {
                    loadAdMobInterstitial();
                }
                if (new AdConfig(activity).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();
                }
            }
        } else {
            findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }

        packNameInput = (EditText)findViewById(R.id.sticker_pack_name);
        creatorNameInput = (EditText)findViewById(R.id.creator_name);
        packImage = (CircleImageView) findViewById(R.id.pack_image);
        doneButton = (FrameLayout) findViewById(R.id.new_sticker_pack_done);

        packImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPackImageClick(NewStickerPackNameActivity.this);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                packName = packNameInput.getText().toString().trim();
                creatorName = creatorNameInput.getText().toString().trim();
                // The toast does not stop the checks below, so a single press can also mark the
                // empty name fields.
                if (packIconUri == null){
                    Toast.makeText(NewStickerPackNameActivity.this, "Please set sticker pack icon..!!", Toast.LENGTH_SHORT).show();
                }

                // These checks test the trimmed values that are saved, so input of only spaces
                // counts as empty.
                if (TextUtils.isEmpty(packName)){
                    packNameInput.setError("Package name is required!");
                }
                if (TextUtils.isEmpty(creatorName)){
                    creatorNameInput.setError("Creator is required!");
                }
                // A pack is created only when all three are present: an icon, a non-empty trimmed
                // pack name and a non-empty trimmed creator.
                if(packIconUri!=null) {
                    if (!TextUtils.isEmpty(packName)) {
                        if (!TextUtils.isEmpty(creatorName)) {
                            createStickerPack(packName, creatorName, packIconUri);
                        }
                    }
                }
            }
        });


    }
    /**
     * Places a new smart-size AdMob banner for the configured unit id in its container and starts
     * loading it.
     */
    public void loadAdMobBanner() {

        // Clearing the container first keeps repeated calls from stacking several banner views.
        if (bannerAdContainer.getChildCount() > 0) {
            bannerAdContainer.removeAllViews();
        }
        bannerAdView = new com.google.android.gms.ads.AdView(activity);
        bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        AdConfig adConfig = new AdConfig(activity);
        bannerAdView.setAdUnitId(adConfig.getAdMobBannerId());
        bannerAdContainer.addView(bannerAdView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Requests from the listed test devices get test ads from the AdMob SDK.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("6E88759F51C3D37559B9E56BE5EC5068");
        AdRequest adRequest = requestBuilder.build();
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClicked() {
                // A click shows the overlay and records the click in AdConfig, so this banner
                // takes no further taps.
                overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(activity).recordAdMobBannerClick();
            }

            @Override
            public void onAdOpened() {

            }
        });

    }

    public final void loadAdMobInterstitial() {

        // Each call builds a new interstitial and replaces the previous holder, so only the latest
        // one can be shown.
        interstitialAdHolder = new com.google.android.gms.ads.InterstitialAd(activity);

        AdConfig adConfig = new AdConfig(activity);

        interstitialAdHolder.setAdUnitId(adConfig.getAdMobInterstitialId());
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("6E88759F51C3D37559B9E56BE5EC5068");
        AdRequest adRequest = requestBuilder.build();
        interstitialAdHolder.loadAd(adRequest);
        interstitialAdHolder.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {
                // Opens the editor only if a pack is pending; otherwise it reloads, so a fresh ad
                // is ready for the next proceedWithAd.
                openStickerPackEditor(packIdentifier);
                if (new AdConfig(activity).getAdMobInterstitialId() != null) {
                    loadAdMobInterstitial();
                }
            }

            @Override
            public void onAdClicked() {
                new AdConfig(activity).recordAdMobInterstitialClick();

            }
        });

    }

    /**
     * Starts StickerPackEditActivity with the pack identifier, the up-button flag and the
     * newly-created flag; it does nothing unless launchPending is 1.
     */
    public final void openStickerPackEditor(String identifier) {

        if (launchPending == 1) {
            Intent intent = new Intent(this, StickerPackEditActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", identifier);
            intent.putExtra("isNewlyCreated", true);
            startActivity(intent);

            // Finishing removes this form, so going back from the editor does not return to it.
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A result that carries no Intent leaves the current icon unchanged.
        if (resultData != null) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                packIconUri = resultData.getData();
                // The chosen URI is shown at once as a preview and kept for createStickerPack.
                packImage.setImageURI(packIconUri);
            }
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Marks the screen paused so no interstitial is shown during teardown; both banner views
        // are then destroyed and cleared.
        paused = true;

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        paused = true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1:
                // Only the first grant result is checked, so the toast reflects only the first
                // permission that was requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(NewStickerPackNameActivity.this,"Permission Denied, Please allow to proceed !", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        paused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    /**
     * Destroys any earlier Facebook banner, clears its container, and adds a new 50dp-high banner
     * for the configured id before loading it.
     */
    public final void loadFacebookBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        if (bannerContainer.getChildCount() > 0) {
            bannerContainer.removeAllViews();
        }

        AdConfig adConfig = new AdConfig(activity);
        bannerAd = new AdView(activity, adConfig.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);

        // Registers a test device with the Facebook ad SDK settings so that it receives test ads.
        com.facebook.ads.AdSettings.addTestDevice("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");

        bannerContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Same handling as the AdMob banner: the overlay covers the banner and the click
                // is recorded in AdConfig.
                overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(activity).recordFacebookBannerClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading starts only after the view is in the container and its listener is attached.
        bannerAd.loadAd();
    }


    /**
     * The overlay is hidden while the Facebook banner is still clickable; once a click has been
     * recorded it stays visible.
     */
    public void updateOverlayForBanner() {
        boolean facebookBannerClickable = new AdConfig(activity).isFacebookBannerClickable();
        if (facebookBannerClickable) {
            overlayImage.setVisibility(View.GONE);
        } else {
            overlayImage.setVisibility(View.VISIBLE);
        }
    }
    public final void startImagePicker()
    {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, PICK_IMAGE_REQUEST);
    }
    /**
     * Same overlay rule as updateOverlayForBanner, but it uses the AdMob banner's clickable state
     * from AdConfig.
     */
    public void updateOverlayForAdmob() {
        boolean admobBannerClickable = new AdConfig(activity).isAdMobBannerClickable();
        if (admobBannerClickable) {
            overlayImage.setVisibility(View.GONE);
        } else {
            overlayImage.setVisibility(View.VISIBLE);
        }
    }

    // 0: both granted, 1: only write granted, 2: only read granted, 3: neither granted
    public final int getStoragePermissionState() {
        // Example: write granted and read denied skips the first test and returns 1 from the
        // second.
        int hasWriteExternalStorage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (hasWriteExternalStorage == PackageManager.PERMISSION_GRANTED && hasReadExternalStorage == PackageManager.PERMISSION_GRANTED) {
            return 0;
        } else if (hasWriteExternalStorage == PackageManager.PERMISSION_GRANTED) {
            return 1;
        } else if (hasReadExternalStorage == PackageManager.PERMISSION_GRANTED) {
            return 2;
        } else {
            return 3;
        }
    }

    public void loadFacebookInterstitial() {
        // Each call makes a new Facebook interstitial for the configured id and replaces the
        // earlier one; the listener is attached before loadAd.
        interstitialAd = new InterstitialAd(activity, new AdConfig(activity).getFacebookInterstitialId());
        AdSettings.addTestDevice("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

                new AdConfig(activity).recordFacebookInterstitialClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {


            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // As with AdMob, this opens the editor only when a pack is pending and then
                // preloads another ad for later.
                openStickerPackEditor(packIdentifier);
                if (new AdConfig(activity).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();
                }
            }
        });
        interstitialAd.loadAd();
    }
    /**
     * Acts only when bannerAdFirst is 2. It prefers a Facebook banner, falls back to AdMob when
     * only that id exists, and hides every ad view when neither id exists.
     */
    public void configureBannerLayoutSecondary() {

        if (bannerAdFirst == 2) {
            if (new AdConfig(activity).getFacebookBannerId() != null) {
                if (bannerAdView != null) {
                    bannerAdView.destroy();
                }
                // The overlay is set before the banner loads, so it already matches the recorded
                // click state when the banner appears.
                updateOverlayForBanner();
                loadFacebookBanner();
                bannerAdContainer.setVisibility(View.GONE); // this is for the admob
                bannerContainer.setVisibility(View.VISIBLE); // for the facebook
            } else if(new AdConfig(activity).getAdMobBannerId() != null){
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }

                updateOverlayForAdmob();
                loadAdMobBanner();
                bannerContainer.setVisibility(View.GONE);
                bannerAdContainer.setVisibility(View.VISIBLE);

            }
            else {

                // With no banner id for either network, both containers and their parent layout
                // are hidden.
                bannerAdContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
                findViewById(R.id.adLAyout).setVisibility(View.GONE);

            }
        }
    }

    /**
     * Acts only when bannerAdFirst is 1. It prefers an AdMob banner; otherwise, if the Facebook id
     * checked below is set, it loads a Facebook banner; if not, it hides every ad view.
     */
    public void configureBannerLayoutPrimary() {
        if (bannerAdFirst == 1) {
            if (new AdConfig(activity).getAdMobBannerId() != null) {
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }

                loadAdMobBanner();
                bannerContainer.setVisibility(View.GONE);
                bannerAdContainer.setVisibility(View.VISIBLE);
                // Here the overlay is updated after the banner is placed, but it ends in the same
                // state AdConfig reports as in the secondary setup.
                updateOverlayForAdmob();

            } else if (new AdConfig(activity).getFacebookInterstitialId() != null) {

                if (bannerAdView != null) {
                    bannerAdView.destroy();
                    bannerAdView = null;
                }
                loadFacebookBanner();
                bannerAdContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                updateOverlayForBanner();

            } else {

                bannerAdContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
                findViewById(R.id.adLAyout).setVisibility(View.GONE);
            }
        }
    }
}
