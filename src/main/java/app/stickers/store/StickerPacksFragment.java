/*
 * Lists the sticker packs passed in the host activity's intent and opens a pack's details screen
 * on tap. Around the list it shows AdMob and Facebook banners and interstitials, chosen by integer
 * string resources. A tap stores clickedPosition, then either shows a loaded interstitial, whose
 * close callback opens the pack, or opens the pack directly. Each resume starts a
 * LoadStickerPacksTask that sets each pack's whitelisted flag off the main thread, and each pause
 * cancels it. Adding a pack sends an intent to WhatsApp, and a cancelled result with no data shows
 * WhatsAppUpdateDialog.
 */
package app.stickers.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stickers.ItemClickListener;
import app.ads.AdConfig;
import app.ads.AdHelper;

import com.prinovia.celebritystickers.R;
import com.prinovia.celebritystickers.stickerstore.StickerPackDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import com.google.android.gms.ads.AdRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerPacksFragment extends Fragment implements ItemClickListener {

    public AdView fbBanner;
    public InterstitialAd fbInterstitial;
    public ArrayList<StickerPackInfo> stickerPacks;
    public Context context;
    /**
     * A value of 1 lets showPrimaryBanner load a banner with AdMob tried first. A value of 2 lets
     * showSecondaryBanner load one with Facebook tried first. Any other value loads no banner.
     */
    public int bannerAdFirst;
    /**
     * A value of 1 tries the AdMob interstitial on a tap, and any other value tries the Facebook
     * one.
     */
    public int interstitialAdFirst;
    /**
     * A value of 1 calls only showPrimaryBanner, 2 calls only showSecondaryBanner, and any other
     * value calls both. Each acts only for its own bannerAdFirst value, so at most one of them
     * loads a banner.
     */
    public int bannerAdDisplay;
    /**
     * A value of 1 loads only the AdMob interstitial, 2 loads only the Facebook one, and any other
     * value loads both. Each load also needs a non-null unit id.
     */
    public int interstitialAdDisplay;
    /**
     * True after onPause, onStop and onDestroy, and false again after onResume and onCreateView. A
     * tap while it is true skips the interstitial and opens the pack directly.
     */
    public boolean paused;
    public LinearLayout adContainer;
    public LinearLayout bannerContainer;
    public com.google.android.gms.ads.AdView admobBanner;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Kept in fields because the interstitial close callbacks run later and need the tapped
     * position. openStickerPack does nothing unless pendingClick is 1.
     */
    public int clickedPosition;
    public int pendingClick = 0;
    public AdHelper adHelper;
    public ImageView overlayImage;
    public View rootView;
    public RecyclerView packList;
    public StickerPackAdapter adapter;
    public LinearLayoutManager layoutManager;
    public LoadStickerPacksTask loadTask;

    // Stops the running whitelist check
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (loadTask != null && !loadTask.isCancelled()) {
            // With a cancelled AsyncTask, onPostExecute is not called, so the adapter keeps the
            // list it already had.
            loadTask.cancel(true);
        }
    }

    // Re-checks which packs are whitelisted
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        loadTask = new LoadStickerPacksTask(this);
        // The array holds the same pack objects as stickerPacks, so the task's whitelisted updates
        // also show up in the fragment's own list. stickerPacks must be non-null here.
        loadTask.execute(stickerPacks.toArray(new StickerPackInfo[0]));
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    public void loadAdmobBanner() {

        // Removes any earlier banner view so that repeated calls leave only one banner in the
        // container.
        if (adContainer.getChildCount() > 0)
            adContainer.removeAllViews();

        admobBanner = new com.google.android.gms.ads.AdView(context);
        admobBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        admobBanner.setAdUnitId(new AdConfig(context).getAdMobBannerId());
        adContainer.addView(admobBanner);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("6E88759F51C3D37559B9E56BE5EC5068");
        AdRequest request = builder.build();

        admobBanner.loadAd(request);
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
                // Shows the overlay, whose own click listener ignores taps, so further taps on the
                // banner are absorbed until the overlay is hidden again. The click is also
                // recorded through AdConfig.
                overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(context).recordAdMobBannerClick();
            }

            @Override
            public void onAdOpened() {
            }

        });
    }


    public final void loadFacebookBanner() {
        // The previous Facebook banner is destroyed before a new one is created, so repeated calls
        // do not leave an older one loaded.
        if (fbBanner != null) {
            fbBanner.destroy();
            fbBanner = null;
        }
        if (bannerContainer.getChildCount() > 0)
            bannerContainer.removeAllViews();

        fbBanner = new AdView(context, new AdConfig(context).getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
        AdSettings.addTestDevice("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        bannerContainer.addView(fbBanner);
        fbBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                overlayImage.setVisibility(View.VISIBLE);
                new AdConfig(context).recordFacebookBannerClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        fbBanner.loadAd();
    }


    /**
     * Overlay is hidden while the Facebook banner is still clickable, otherwise shown.
     */
    public void updateBannerVisibility() {
        if (new AdConfig(context).isFacebookBannerClickable())
            overlayImage.setVisibility(View.GONE);
        else
            overlayImage.setVisibility(View.VISIBLE);
    }

    public void updateAdMobOverlay() {
        // Same rule as updateBannerVisibility, but using AdConfig's AdMob clickability check.
        if (new AdConfig(context).isAdMobBannerClickable())
            overlayImage.setVisibility(View.GONE);
        else
            overlayImage.setVisibility(View.VISIBLE);
    }

    public final void loadAdmobInterstitial() {
        // Creates a new interstitial object on each call. The close callback calls this method
        // again so that a new ad is loading for the next tap.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(new AdConfig(context).getAdMobInterstitialId());
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("6E88759F51C3D37559B9E56BE5EC5068");
        admobInterstitial.loadAd(builder.build());
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Opening the pack only when the ad closes is what finishes the tap that showed
                // the ad. clickedPosition still holds that tap's position.
                openStickerPack(clickedPosition);
                if (new AdConfig(context).getAdMobInterstitialId() != null) {
                    loadAdmobInterstitial();
                }
            }

            @Override public void onAdClicked() {
                new AdConfig(context).recordAdMobInterstitialClick();
            }
        });
    }


    public void loadFacebookInterstitial() {
        // Like the AdMob version, this builds a new ad on each call, and the dismiss callback
        // reloads it while the unit id stays set.
        fbInterstitial = new InterstitialAd(context, new AdConfig(context).getFacebookInterstitialId());
        AdSettings.addTestDevice("fa3be27b-20b9-4d8d-9bf1-c9724a55c6fb");
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                openStickerPack(clickedPosition);

                if (new AdConfig(context).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                new AdConfig(context).recordFacebookInterstitialClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        fbInterstitial.loadAd();
    }


    @Override
    public void onItemClick(View view, int position) {
        clickedPosition = position;
        pendingClick = 1;

        // Only the provider chosen by interstitialAdFirst is tried, and a loaded ad from the other
        // provider is not shown here. Example: with a value of 1, a loaded AdMob ad and paused
        // false, the ad is shown and the method returns, and the pack opens from onAdClosed. If
        // that ad is not loaded yet, or paused is true, the code falls through and opens the pack
        // at once.
        if (interstitialAdFirst == 1) {
            if (admobInterstitial != null && admobInterstitial.isLoaded() && !paused) {
                admobInterstitial.show();
                return;
            }
        } else {
            if (fbInterstitial != null && fbInterstitial.isAdLoaded() && !paused) {
                fbInterstitial.show();
                return;
            }
        }
        openStickerPack(clickedPosition);
    }

    // Inflates the layout, sets up the ads and the pack list
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stickers, container, false);
        getActivity().getSharedPreferences("myprefadmob", Context.MODE_PRIVATE);
        paused = false;
        context = getContext();
        adHelper = new AdHelper(getContext());
        // When this is false, no ad objects are created and the whole ad layout is hidden.
        boolean isAdsEnabled = adHelper.shouldShowAds();

        // Integer.parseInt throws NumberFormatException if any of these resource strings is not a
        // plain integer.
        bannerAdDisplay = Integer.parseInt(getResources().getString(R.string.BannerAdDisplay));
        interstitialAdDisplay = Integer.parseInt(getResources().getString(R.string.InterstialAdDisplay));
        bannerAdFirst = Integer.parseInt(getResources().getString(R.string.BannerAdFirst));
        interstitialAdFirst = Integer.parseInt(getResources().getString(R.string.InterstialAdFirst));

        adContainer = rootView.findViewById(R.id.adView);
        bannerContainer = rootView.findViewById(R.id.banner_container);
        overlayImage = rootView.findViewById(R.id.Image_overlayadview);
        // Setting a listener makes the overlay clickable, so taps that land on it are consumed
        // there.
        overlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows clicks on the overlay
            }
        });

        if (isAdsEnabled) {

            if (bannerAdDisplay == 1) {
                showPrimaryBanner();
            } else if (bannerAdDisplay == 2) {
                showSecondaryBanner();
            } else {
                showPrimaryBanner();
                showSecondaryBanner();
            }

            if (interstitialAdDisplay == 1) {
                // Each load is skipped when AdConfig returns a null unit id for that provider.
                if (new AdConfig(context).getAdMobInterstitialId() != null) {
                    loadAdmobInterstitial();
                }
            } else if (interstitialAdDisplay == 2) {
                if (new AdConfig(context).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();
                }
            } else {
                if (new AdConfig(context).getAdMobInterstitialId() != null) {
                    loadAdmobInterstitial();
                }

                if (new AdConfig(context).getFacebookInterstitialId() != null) {
                    loadFacebookInterstitial();
                }
            }
        } else {
            rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
        }


        packList = rootView.findViewById(R.id.sticker_pack_list);

        // onResume later calls toArray on this list, so the intent must carry this extra.
        stickerPacks = getActivity().getIntent().getParcelableArrayListExtra("sticker_pack_list");
        // packListener is a field initializer, so it already exists when the fragment is
        // constructed, before this method runs.
        adapter = new StickerPackAdapter(stickerPacks, packListener);
        packList.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        // An orientation of 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        packList.setLayoutManager(layoutManager);

        // The width of the preview row is known only after measuring, so the span count is
        // recalculated after every layout pass.
        packList.getViewTreeObserver()
                .addOnGlobalLayoutListener(this::updateSpanCount);
        // Taps on whole rows come back to onItemClick, while packListener handles onPackClick,
        // which asks WhatsApp to add a pack.
        adapter.itemClickListener = this;
        return rootView;
    }

    /**
     * A static accessor that the task uses, because it reaches the fragment only through a weak
     * reference.
     */
    public static StickerPackAdapter getAdapter(StickerPacksFragment fragment) {
        return fragment.adapter;
    }

    public final StickerPackAdapter.PackListener packListener = new StickerPackAdapter.PackListener() {
        @Override
        public void onPackClick(StickerPackInfo stickerPack) {
            Intent intent = new Intent();
            // Request code 200 routes WhatsApp's answer to onActivityResult. If no app handles
            // this action, a toast is shown instead.
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            intent.putExtra("sticker_pack_id", stickerPack.packId);
            intent.putExtra("sticker_pack_authority", "com.prinovia.celebritystickers.stickercontentprovider");
            intent.putExtra("sticker_pack_name", stickerPack.name);
            try {
                StickerPacksFragment.this.startActivityForResult(intent, 200);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.error_adding_sticker_pack, Toast.LENGTH_LONG)
                        .show();
            }
        }
    };

    public final void openStickerPack(int position) {
        if (pendingClick == 1) {
            // The position comes from the tapped row and must be within stickerPacks. The pack is
            // written into the intent as a Parcelable, so its whitelisted flag does not travel
            // with it.
            StickerPackInfo stickerPack = stickerPacks.get(position);
            Intent intent = new Intent(getActivity(), StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", stickerPack);
            startActivity(intent);
        }
    }


    public static class LoadStickerPacksTask extends AsyncTask<StickerPackInfo, Void, List<StickerPackInfo>> {
        /**
         * The fragment is held only weakly, so it can be released while the task runs. Both
         * callbacks skip their work if it is gone.
         */
        public final WeakReference<StickerPacksFragment> fragmentRef;

        public LoadStickerPacksTask(StickerPacksFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public List<StickerPackInfo> doInBackground(StickerPackInfo... packs) {
            StickerPacksFragment fragment = fragmentRef.get();
            if (fragment != null) {
                for (StickerPackInfo pack : packs) {
                    // Each check runs on the background thread and updates the pack objects in
                    // place. These are the same objects the fragment's list holds.
                    pack.whitelisted = PackageChecker.checkWhitelist(fragment.getActivity(), pack.packId);
                }
            }
            // Arrays.asList wraps the same array, so the adapter receives a fixed-size list over
            // the same pack objects. If the fragment is gone, the packs are returned without
            // checks.
            return Arrays.asList(packs);
        }

        @Override
        public void onPostExecute(List<StickerPackInfo> result) {
            StickerPacksFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Runs on the main thread, so the adapter's list can be replaced and refreshed
                // here.
                getAdapter(fragment).packs = result;
                getAdapter(fragment).notifyDataSetChanged();
            }
        }
    }



    public final static class WhatsAppUpdateDialog extends DialogFragment {
        // Builds the "update WhatsApp" dialog
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The Ok button only dismisses the dialog, and the neutral button opens the store
            // listing.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.add_pack_fail_prompt_update_whatsapp);
            builder.setCancelable(true);
            DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            };

            builder.setPositiveButton(android.R.string.ok, callback);

            DialogInterface.OnClickListener playStoreLink = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openStoreListing(WhatsAppUpdateDialog.this);
                }
            };

            builder.setNeutralButton(R.string.add_pack_fail_prompt_update_play_link, playStoreLink);
            return builder.create();
        }

        /**
         * Example: with only com.whatsapp installed, it opens that app's details page. With both
         * apps installed, it opens the developer page. With neither installed, it returns without
         * opening anything.
         */
        public static void openStoreListing(WhatsAppUpdateDialog dialog) {
            // Does nothing once the dialog is no longer attached to an activity.
            if (dialog.getActivity() != null) {
                PackageManager pm = dialog.getActivity().getPackageManager();
                StringBuilder link = new StringBuilder();
                String whatsAppUrl = "http://play.google.com/store/apps/details?id=";
                boolean isWhatsappInstalled = PackageChecker.isInstalled("com.whatsapp", pm);
                boolean isWhatsappBusinessInstalled = PackageChecker.isInstalled("com.whatsapp.w4b", pm);
                if (isWhatsappInstalled && isWhatsappBusinessInstalled) {
                    link.append("https://play.google.com/store/apps/developer?id=WhatsApp+Inc.");
                } else {
                    if (isWhatsappInstalled) {
                        link.append(whatsAppUrl);
                        link.append("com.whatsapp");
                    } else if (isWhatsappBusinessInstalled) {
                        link.append(whatsAppUrl);
                        link.append("com.whatsapp.w4b");
                    } else {
                        return;
                    }
                }
                dialog.openPlayStore(link.toString());
            }
        }

        public final void openPlayStore(String link) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            // Restricting the intent to the Play Store app means a device without that app throws
            // ActivityNotFoundException, which is caught to show a toast.
            intent.setPackage("com.android.vending");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }
        }
    }


    public final void updateSpanCount() {
        int dimensionId = R.dimen.sticker_pack_list_item_preview_image_size;
        int minImageSize = getResources().getDimensionPixelSize(dimensionId);
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        StickerPackAdapter.StickerPackViewHolder
                viewHolder = ((StickerPackAdapter.StickerPackViewHolder) packList.findViewHolderForAdapterPosition(firstVisibleItemPosition));

        // No holder is found while the list is empty or not laid out yet, and nothing changes
        // then.
        if (viewHolder != null) {
            // Integer division. Example: a preview width of 460 with a minimum image size of 100
            // gives 4 columns. Widths under 100 still give 1 column, and widths of 600 or more are
            // capped at 5.
            int spanCount = Math.max(1, viewHolder.previewContainer.getMeasuredWidth() / minImageSize);
            spanCount = Math.min(5, spanCount);
            // Only a changed count causes a full rebind. Without this check, each rebind would
            // trigger another layout and another call, over and over.
            if (adapter.spanCount != spanCount) {
                adapter.spanCount = spanCount;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showSecondaryBanner() {
        // Acts only when bannerAdFirst is 2. It loads the Facebook banner if its id is set,
        // otherwise the AdMob banner, and otherwise hides the whole ad area.
        if (bannerAdFirst == 2) {

            if (new AdConfig(context).getFacebookBannerId() != null) {
                // The other provider's banner is destroyed so that only one banner stays active.
                if (admobBanner != null)
                    admobBanner.destroy();
                updateBannerVisibility();
                loadFacebookBanner();
                adContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
            } else if (new AdConfig(context).getAdMobBannerId() != null) {
                if (fbBanner != null) {
                    fbBanner.destroy();
                    fbBanner = null;
                }
                updateAdMobOverlay();
                loadAdmobBanner();
                bannerContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            } else {
                adContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
                rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
            }
        }
    }

    public void showPrimaryBanner() {
        // Mirrors showSecondaryBanner for a bannerAdFirst value of 1, trying AdMob before
        // Facebook.
        if (bannerAdFirst == 1) {
            if (new AdConfig(context).getAdMobBannerId() != null) {
                if (fbBanner != null) {
                    fbBanner.destroy();
                    fbBanner = null;
                }

                loadAdmobBanner();
                bannerContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                // The overlay is updated after loading here, so it covers the new banner when
                // AdConfig reports the AdMob banner as not clickable.
                updateAdMobOverlay();
            } else if (new AdConfig(context).getFacebookBannerId() != null) {
                if (admobBanner != null) {
                    admobBanner.destroy();
                    admobBanner = null;
                }

                loadFacebookBanner();
                adContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                updateBannerVisibility();
            } else {
                adContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
                rootView.findViewById(R.id.adLAyout).setVisibility(View.GONE);
            }
        }
    }

    // Result of the request to add a pack to WhatsApp
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            // Only RESULT_CANCELED is handled, and other result codes leave the screen unchanged.
            // A cancel without a data intent leads to the update prompt.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    data.getStringExtra("validation_error");
                } else {
                    // Show the WhatsApp update prompt
                    DialogFragment dialog = new WhatsAppUpdateDialog();
                    dialog.show(getFragmentManager(), "sticker_pack_not_added");
                }
            }
        }
    }



    @Override
    public void onDestroy() {
        // Set first so that no tap arriving during teardown shows an interstitial.
        paused = true;
        // Destroys the banners with the fragment so their views are released.
        if (fbBanner != null) {
            fbBanner.destroy();
            fbBanner = null;
        }
        if (admobBanner != null) {
            admobBanner.destroy();
            admobBanner = null;
        }
        super.onDestroy();
    }
}
