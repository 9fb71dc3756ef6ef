/*
 * Shows a sticker pack's name, publisher and tray image above a grid of editable slots, and adds
 * stickers to the pack one at a time. Tapping a slot opens the gallery picker. The picked image is
 * decoded into the static stickerBitmap and handed to EraseActivity. On return, the edited bitmap
 * is written as a webp file in the pack's folder and appended to the pack, then the activity
 * restarts itself to redraw. Saving needs at least three stickers; it tries an interstitial and
 * moves on to CreateStickerPackDetailsActivity either at once or when the ad closes, gated by
 * nextAction. Banner and interstitial ads from AdMob and Facebook are chosen by integer string
 * resources, and isPaused keeps an interstitial from being shown while the activity is not in the
 * foreground.
 */
package com.prinovia.celebritystickers.stickermaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.stickers.ItemClickListener;
import app.stickers.Sticker;
import app.stickers.StickerEditAdapter;
import app.stickers.StickerFiles;
import app.stickers.StickerPackEditor;
import app.stickers.StickerPackLoader;
import app.ui.BackPressHandler;
import com.google.android.gms.ads.AdRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * Sticker pack editor: displays the stickers of a sticker pack and lets the user add new ones.
 */
public class StickerPackEditActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Static so EraseActivity can read the picked image and write the erased one back without
     * passing it in an intent; it holds only the latest bitmap and is shared by every instance of
     * this activity.
     */
    public static Bitmap stickerBitmap;
    /**
     * Loaded in onCreate from the "sticker_pack" extra; its stickers list and nextStickerId are
     * changed in place by onActivityResult when a new sticker is saved.
     */
    public StickerPackEditor stickerPack;
    public StickerEditAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Starts at 0, so the first layout pass with a nonzero result always differs and sets the real
     * span count.
     */
    public int gridColumns;
    public RecyclerView stickerList;
    public View divider;
    public View saveButton;
    /**
     * openStickerPackDetails navigates only when this is 1, and only the save button sets it, so
     * an interstitial closing before save is pressed does not leave the screen.
     */
    public int nextAction = 0;

    // Scrolling listener that updates the divider's visibility
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // The offset is 0 only when the list sits at its top, so the divider shows only once
        // content has scrolled under the header. The null check is needed because onCreate
        // attaches this listener before it assigns divider.
        private void updateDividerVisibility(RecyclerView recyclerView) {
            boolean scrolledToTop = !(recyclerView.computeVerticalScrollOffset() > 0);
            if (divider != null) {
                divider.setVisibility(scrolledToTop ? View.INVISIBLE : View.VISIBLE);
            }
        }
        // Both callbacks refresh the divider, so it tracks flings as well as changes of scroll
        // state.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            updateDividerVisibility(recyclerView);
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateDividerVisibility(recyclerView);
        }
    };

    // Layout listener to dynamically compute and update the number of grid columns
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
            // Integer division rounds down to whole slots. For example, a 1080 px wide list with a
            // 240 px slot size gives 4 columns (4.5 truncated).
            int newGridColumns = stickerList.getWidth() / stickerList.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sticker_pack_edit_image_size1);
            // Acting only on a change matters because notifyDataSetChanged triggers another layout
            // pass. That pass computes the same count and stops here instead of looping.
            if (gridColumns != newGridColumns) {
                layoutManager.setSpanCount(newGridColumns);
                gridColumns = newGridColumns;

                // Redraw the list with the new column count
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };


    /**
     * Built in onCreate; its shouldShowAds result decides whether any ad is set up or the ad
     * layout is hidden.
     */
    public AdHelper adManager;

    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;


    public com.google.android.gms.ads.AdView adMobBanner;

    public AdView facebookBanner;

    public InterstitialAd facebookInterstitial;

    /**
     * Read in onCreate: 1 loads only the AdMob interstitial, 2 loads only the Facebook one, and
     * any other value loads both. Each one loads only when its AdConfig id is non-null.
     */
    public int interstitialAdDisplay;


    /**
     * Read in onCreate: 1 runs setupAdsFirstMode, 2 runs setupAdsSecondMode, and any other value
     * runs both. Each of those acts only when bannerAdFirst equals its own number.
     */
    public int bannerAdDisplay;
    public LinearLayout adMobBannerContainer;
    public LinearLayout facebookBannerContainer;

    /**
     * Covers the banner area. It is raised after a banner click and on setup whenever AdConfig
     * does not report the banner as clickable.
     */
    public ImageView overlayImage;
    /**
     * True from onPause, onStop or onDestroy until the next onResume; showInterstitialThenSave
     * skips the ad while it is set and navigates directly.
     */
    public boolean isPaused;
    /**
     * The activity itself, used to build AdConfig instances and ad views.
     */
    public AppCompatActivity context;
    /**
     * 1 lets setupAdsFirstMode try AdMob first, 2 lets setupAdsSecondMode try Facebook first; any
     * other value leaves both without effect.
     */
    public int bannerAdFirst;
    /**
     * 1 makes showInterstitialThenSave use only the AdMob interstitial; any other value uses only
     * the Facebook one.
     */
    public int interstitialAdFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_edit);

        // Set the toolbar and enable the up button.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerPackEditActivity.this.finish();
            }
        });


        getSharedPreferences("myprefadmob", MODE_PRIVATE);

        isPaused = false;
        context = this;
        adManager = new AdHelper(context);
        final boolean isAdEnabled = adManager.shouldShowAds();


        // These resources must hold integer text; parseInt throws NumberFormatException otherwise
        // and onCreate fails.
        bannerAdDisplay = Integer.parseInt(getResources().getString(R.string.BannerAdDisplay));
        interstitialAdDisplay = Integer.parseInt(getResources().getString(R.string.InterstialAdDisplay));

        bannerAdFirst = Integer.parseInt(getResources().getString(R.string.BannerAdFirst));
        interstitialAdFirst = Integer.parseInt(getResources().getString(R.string.InterstialAdFirst));

        adMobBannerContainer = (LinearLayout) findViewById(R.id.adView);
        facebookBannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        overlayImage = (ImageView) findViewById(R.id.Image_overlayadview);

        // Swallows taps so the banner beneath cannot be clicked
        overlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Determine if we should enable the ad or not.

        if (isAdEnabled) {
            if (bannerAdDisplay == 1) {
                setupAdsFirstMode();
            } else if (bannerAdDisplay == 2) {
                setupAdsSecondMode();
            } else {
                setupAdsFirstMode();
                setupAdsSecondMode();
            }
            // With both interstitials loaded, showInterstitialThenSave still shows only the one
            // chosen by interstitialAdFirst.
            if (interstitialAdDisplay == 1) {
                if (new AdConfig(context).getAdMobInterstitialId() != null) {
                    loadAdMobInterstitial();


                }

            } else if (interstitialAdDisplay == 2) {
                if (new AdConfig(context).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();

                }


            } else {
                if (new AdConfig(context).getAdMobInterstitialId() != null) {
                    loadAdMobInterstitial();


                }
                if (new AdConfig(context).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();


                }
            }
        } else {

            // With ads off no ad objects are created, so on save showInterstitialThenSave finds no
            // loaded interstitial and goes straight to openStickerPackDetails.
            findViewById(R.id.adLAyout).setVisibility(View.GONE);


        }


        getIntent().getBooleanExtra("show_up_button", false);

        // Load the sticker pack named in the extras.
        String packName = getIntent().getStringExtra("sticker_pack");
        // The extra carries the pack identifier; openStickerPackDetails passes
        // stickerPack.identifier under the same key to the next screen.
        stickerPack = StickerPackLoader.loadStickerPack(packName);

        // Populate the sticker pack's details.
        TextView packNameEdit = findViewById(R.id.pack_name);
        TextView packAuthorEdit = findViewById(R.id.author);
        CircleImageView trayImageEdit = findViewById(R.id.tray_image_edit);

        saveButton = findViewById(R.id.save);

        // Create the list with the adapter.
        List<String> stickerIds = new ArrayList<>();
        // Builds the fixed ids "1" through "30" (i runs from 1 while below 31), so the adapter
        // always gets 30 slot ids whatever the pack's current sticker count.
        for (int i = 1; i < 31; i++) {
            stickerIds.add(String.valueOf(i));
        }
        // One column is only a placeholder until layoutListener knows the list width after the
        // first layout pass.
        layoutManager = new GridLayoutManager(this, 1);
        stickerList = findViewById(R.id.sticker_edit_list);
        stickerList.setLayoutManager(layoutManager);
        stickerList.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        stickerList.addOnScrollListener(scrollListener);
        divider = findViewById(R.id.divider);

        if (adapter == null) {
            adapter = new StickerEditAdapter(getLayoutInflater(), getResources()
                    .getDimensionPixelSize(R.dimen.sticker_pack_edit_image_size), stickerPack, stickerIds);
            stickerList.setAdapter(adapter);
            // Registering this activity sends slot taps to onItemClick.
            adapter.listener = this;
        }

        // Update the header views with the sticker pack details.
        packNameEdit.setText(stickerPack.name);
        packAuthorEdit.setText(stickerPack.publisher);
        trayImageEdit.setImageURI(stickerPack.trayImageUri);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three is the minimum. With two stickers only the dialog appears and nothing
                // navigates.
                if (stickerPack.stickers.size() >= 3) {
                    // Set before the ad logic, so openStickerPackDetails goes ahead whether it is
                    // called directly or from an interstitial's close callback.
                    nextAction = 1;
                    showInterstitialThenSave();
                }
                else if (stickerPack.stickers.size() < 3) {
                    AlertDialog alertDialog = new AlertDialog.Builder(StickerPackEditActivity.this)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();

                    alertDialog.setTitle("Invalid Action");
                    alertDialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
                    alertDialog.setCancelable(false);

                    alertDialog.show();
                }
            }
        });
    }
    /**
     * Clears the container first so repeated calls do not stack banners, then creates a
     * SMART_BANNER for the AdConfig banner id and loads it.
     */
    public void  loadAdMobBanner(){


        if(adMobBannerContainer.getChildCount()>0){
            adMobBannerContainer.removeAllViews();
        }

        adMobBanner = new com.google.android.gms.ads.AdView(context);
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adMobBanner.setAdUnitId(new AdConfig(context).getAdMobBannerId());

        adMobBannerContainer.addView(adMobBanner);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("6E88759F51C3D37559B9E56BE5EC5068");
        AdRequest adRequest = requestBuilder.build();

        adMobBanner.loadAd(adRequest);
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdClosed() {

               }

            @Override
            public void onAdClicked() {
                // Raising the overlay after a click blocks further taps on this banner, and the
                // click is recorded through AdConfig.
                overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(context).recordAdMobBannerClick();
            }

            @Override
            public void onAdOpened() {

             }
        });
    }

    /**
     * The position is ignored: every slot opens the same image picker, and request code 3000 is
     * what onActivityResult matches.
     */
    @Override
    public void onItemClick(View v, int position) {

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 3000);
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and a non-null intent are checked here, not the result code. A
        // picked image with no row to read is dropped.
        if (requestCode == 3000 && data != null) {
            String realPath;
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }

            // The DATA column gives a filesystem path, which BitmapFactory.decodeFile needs
            // instead of the content Uri.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            realPath = cursor.getString(columnIndex);
            cursor.close();

            // The decoded image is kept in a static field because EraseActivity gets no image in
            // its intent. EraseActivity hands the erased image back in this same field, which the
            // 106 result branch reads; the result intent's data is never used for the image.
            stickerBitmap = BitmapFactory.decodeFile(realPath);

            // A file that cannot be decoded yields null, and then EraseActivity is not opened.
            if (stickerBitmap != null) {
                Intent intent = new Intent(this, EraseActivity.class);
                startActivityForResult(intent, 106);
            }

        } else if (requestCode == 106 ) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                // Save the edited bitmap as a webp file in the pack's folder and add it to the pack.
                StickerPackEditor pack = stickerPack;
                // The bitmap written to disk is the erased result in the static stickerBitmap, not
                // from the result intent. The intent only has to be non-null for this branch to run.
                Bitmap bitmap = stickerBitmap;
                // nextStickerId names both the file and the sticker. For example, with identifier
                // "abc" and nextStickerId 5 the file is filesDir/abc/abc-5.webp, the sticker id is
                // "5", and the counter becomes 6 only after the write succeeds.
                String stickerId = String.valueOf(pack.nextStickerId);
                List<Sticker> stickers = pack.stickers;
                String identifier = pack.identifier;
                Uri stickerUri;
                try {
                    // The pack folder is created before writing so that the first sticker of a new
                    // pack has a directory to go into.
                    StickerFiles.makeDirs(getFilesDir() + "/" + identifier);
                    String stickerPath = getFilesDir() + "/" + identifier + "/" + identifier + "-" + stickerId + ".webp";
                    StickerFiles.writeSticker(stickerPath, bitmap);
                    stickerUri = Uri.fromFile(new File(stickerPath));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the write fails, no sticker is added to the pack.
                    stickerUri = null;
                }
                if (stickerUri != null) {
                    // New stickers start with an empty emoji list.
                    ArrayList<String> emojis = new ArrayList<>();
                    stickers.add(new Sticker(stickerId, stickerUri, emojis));
                    pack.nextStickerId++;
                }
            }
            // Runs for every 106 result, including a cancel. It closes this screen and starts a
            // new one with the same intent and extras, so onCreate rebuilds the header and grid.
            finish();
            startActivity(getIntent());

        }
    }

    @Override
    public void onBackPressed() {

        // Back presses are delegated entirely to BackPressHandler rather than finishing here.
        BackPressHandler.handleBackPress(this);
    }





    /**
     * When the chosen network's interstitial is loaded and the activity is not paused, the ad is
     * shown and navigation waits for its close callback; in every other case navigation happens at
     * once. For example, with interstitialAdFirst 1 and no loaded AdMob ad, openStickerPackDetails
     * runs immediately even if a Facebook ad is ready.
     */
    public void showInterstitialThenSave() {
        if (interstitialAdFirst == 1){
            if (adMobInterstitial != null && adMobInterstitial.isLoaded() ) {
                if (!isPaused){
                    adMobInterstitial.show();
                }else{
                    openStickerPackDetails();
                }
            }else{
                openStickerPackDetails();
            }
        }
        else{
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                if (!isPaused){
                    facebookInterstitial.show();
                }else{
                    openStickerPackDetails();
                }
            }else{
                openStickerPackDetails();
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Banners are destroyed and nulled so their views and loaders are released with the
        // activity.
        isPaused = true;

        if (facebookBanner != null) {
            facebookBanner.destroy();
            facebookBanner = null;
        }
        if (adMobBanner != null) {
            adMobBanner.destroy();
            adMobBanner = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        isPaused = true;

    }


    /**
     * Destroys any previous banner and empties the container, then builds a 50 dp banner for the
     * AdConfig id. The listener is attached before loadAd so that no callback is missed.
     */
    public final void loadFacebookBanner() {
        if (facebookBanner != null) {
            facebookBanner.destroy();
            facebookBanner = null;
        }


        if(facebookBannerContainer.getChildCount()>0){
            facebookBannerContainer.removeAllViews();
        }
        facebookBanner = new AdView(context, new AdConfig(context).getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);


        AdSettings.addTestDevice("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        facebookBannerContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Raises the overlay so the banner cannot be clicked again, and records the click
                // through AdConfig.
                overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(context).recordFacebookBannerClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        facebookBanner.loadAd();

    }
    /**
     * Hides the overlay when AdConfig reports the Facebook banner as clickable and shows it
     * otherwise; setup modes call this next to loading the banner.
     */
    public  void  updateFacebookOverlay(){

        if(new AdConfig(context).isFacebookBannerClickable()){
            overlayImage.setVisibility(View.GONE);
        }else
            overlayImage.setVisibility(View.VISIBLE);



    }
    /**
     * Same rule as updateFacebookOverlay, using AdConfig's AdMob clickable flag.
     */
    public  void  updateAdMobOverlay(){

        if(new AdConfig(context).isAdMobBannerClickable()){
            overlayImage.setVisibility(View.GONE);
        }else
            overlayImage.setVisibility(View.VISIBLE);
    }
    /**
     * Each call replaces facebookInterstitial with a new ad and starts loading it;
     * showInterstitialThenSave shows it only once isAdLoaded is true.
     */
    public  void  loadFacebookInterstitial(){

        facebookInterstitial = new InterstitialAd(context, new AdConfig(context).getFacebookInterstitialId());

        AdSettings.addTestDevice("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Navigation runs first; a replacement ad is then requested because the one just
                // dismissed cannot be shown again.
                onInterstitialClosed(StickerPackEditActivity.this);
                if(new AdConfig(context).getFacebookInterstitialId()!=null) {

                    loadFacebookInterstitial();

                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial clicks are recorded through AdConfig but raise no overlay.
                new AdConfig(context).recordFacebookInterstitialClick();



            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        facebookInterstitial.loadAd();

    }
    /**
     * Each call replaces adMobInterstitial and requests a new ad for the AdConfig id; isLoaded
     * turns true only after that request completes.
     */
    public final void loadAdMobInterstitial(){
        adMobInterstitial=new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId(new AdConfig(context).getAdMobInterstitialId());
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("6E88759F51C3D37559B9E56BE5EC5068");
        AdRequest adRequest = requestBuilder.build();
        adMobInterstitial.loadAd(adRequest);

        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Mirrors the Facebook dismiss path: navigate, then request a fresh interstitial
                // if an id is still configured.
                onInterstitialClosed(StickerPackEditActivity.this);
                if(new AdConfig(context).getAdMobInterstitialId()!=null) {

                    loadAdMobInterstitial();

                }
            }

            @Override
            public void onAdClicked() {
                new AdConfig(context).recordAdMobInterstitialClick();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
             }

        });
    }
    /**
     * Static entry point shared by both interstitial listeners; it forwards to the given
     * activity's openStickerPackDetails.
     */
    public static void onInterstitialClosed(StickerPackEditActivity context) {
        context.openStickerPackDetails();
    }


    /**
     * Passes the pack identifier under "sticker_pack" with the up button enabled, then finishes so
     * that back from the details screen does not return to this editor.
     */
    public final void openStickerPackDetails()
    {
        if (nextAction == 1) {
            Intent intent = new Intent(StickerPackEditActivity.this, CreateStickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", stickerPack.identifier);
            StickerPackEditActivity.this.startActivity(intent);

            finish();

        }

    }

    /**
     * Acts only when bannerAdFirst is 2. It prefers the Facebook banner, falls back to AdMob when
     * only that id exists, and otherwise hides both containers and the whole ad layout.
     */
    public void setupAdsSecondMode(){
        if(bannerAdFirst==2){
            if (new AdConfig(context).getFacebookBannerId() != null) {
                if (adMobBanner != null) {
                    adMobBanner.destroy();

                }
                // The overlay state is set from AdConfig before the banner loads, so it is in
                // place when the banner first appears.
                updateFacebookOverlay();
                loadFacebookBanner();
                adMobBannerContainer.setVisibility(View.GONE);
                facebookBannerContainer.setVisibility(View.VISIBLE);
            } else if (new AdConfig(context).getAdMobBannerId() != null) {
                if (facebookBanner != null) {
                    facebookBanner.destroy();
                    facebookBanner = null;
                }
                updateAdMobOverlay();
                loadAdMobBanner();
                facebookBannerContainer.setVisibility(View.GONE);
                adMobBannerContainer.setVisibility(View.VISIBLE);

            } else {

                adMobBannerContainer.setVisibility(View.GONE);
                facebookBannerContainer.setVisibility(View.GONE);
                findViewById(R.id.adLAyout).setVisibility(View.GONE);


            }
        }
    }
    /**
     * Acts only when bannerAdFirst is 1. It loads the AdMob banner when its id exists; otherwise
     * the next branch loads the Facebook banner; failing both, the whole ad layout is hidden.
     */
    public void setupAdsFirstMode(){
        if(bannerAdFirst==1){
            if (new AdConfig(context).getAdMobBannerId() != null) {
                if (facebookBanner != null) {
                    facebookBanner.destroy();
                    facebookBanner = null;
                }
                loadAdMobBanner();
                facebookBannerContainer.setVisibility(View.GONE);
                adMobBannerContainer.setVisibility(View.VISIBLE);
                updateAdMobOverlay();
            } else if (new AdConfig(context).getFacebookInterstitialId() != null) {
                if (adMobBanner != null) {
                    adMobBanner.destroy();
                    // Nulling after destroy keeps onDestroy from destroying this banner a second
                    // time.
                    adMobBanner=null;

                }
                loadFacebookBanner();
                adMobBannerContainer.setVisibility(View.GONE);
                facebookBannerContainer.setVisibility(View.VISIBLE);
                updateFacebookOverlay();


            } else {

                adMobBannerContainer.setVisibility(View.GONE);
                facebookBannerContainer.setVisibility(View.GONE);
                findViewById(R.id.adLAyout).setVisibility(View.GONE);
            }
        }

    }
}
