/*
 * Adds a banner ad to the overlay activity chain. onCreate looks up the container, loadAd builds a
 * fresh AdView inside it and starts a request, and the resume, pause and destroy callbacks forward
 * to that AdView only while the container is VISIBLE. setBannerShown(false) tears the ad down and
 * hides the container, so those callbacks then skip it. Every method tolerates a layout with no
 * banner view, where the lookup yields null.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import app.maps.MapsUtils;

import banner.BannerContainerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ads.BannerAdView;

/**
 * Base Banner activity. Inheritors include banner ad view in XML.
 */
public abstract class BannerActivity extends OverlayActivity {

    /**
     * Banner Ad view
     */
    public BannerAdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because the content view is set further up the chain in
        // ToolbarActivity; looking it up earlier would find nothing.
        bannerAdView = findViewById(R.id.banner_ad_view);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (bannerAdView != null && bannerAdView.getVisibility() == View.VISIBLE) {
            BannerContainerView bannerAdView = this.bannerAdView;
            if (bannerAdView != null) {
                AdView adView = bannerAdView.adView;
                if (adView != null) {
                    adView.resume();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // Pausing happens before super.onPause, while onResume resumes only after the superclass
        // has resumed.
        if (bannerAdView != null && bannerAdView.getVisibility() == View.VISIBLE) {
            BannerContainerView bannerAdView = this.bannerAdView;
            if (bannerAdView != null) {
                AdView adView = bannerAdView.adView;
                if (adView != null) {
                    adView.pause();
                }
            }
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed and removed from the container before super.onDestroy; a hidden
        // banner is skipped, since setBannerShown(false) already destroyed its ad when hiding it.
        if (bannerAdView != null && bannerAdView.getVisibility() == View.VISIBLE) {
            BannerAdView bannerAdView = this.bannerAdView;
            if (bannerAdView != null) {
                AdView adView = bannerAdView.adView;
                if (adView != null) {
                    adView.destroy();
                }
                bannerAdView.removeAllViews();
            }
        }

        super.onDestroy();
    }

    /**
     * Show/hide Banner ad view
     *
     * @param isShown to show or hide banner ad view
     */
    public final void setBannerShown(boolean isShown) {
        // Hiding clears the listener given to loadAd, destroys the current AdView and empties the
        // container before marking it gone; showing does not call loadAd, so a banner hidden
        // earlier needs a new loadAd to get an ad.
        if (bannerAdView != null) {
            if (isShown) {
                MapsUtils.setVisible(bannerAdView);
            } else {
                BannerAdView adView = bannerAdView;
                adView.setListener(null);
                AdView ourAdView = adView.adView;
                if (ourAdView != null) {
                    ourAdView.destroy();
                }
                adView.removeAllViews();
                MapsUtils.setGone(adView);
            }
        }
    }

    /**
     * Create a new ad view inside the banner view and load an ad into it
     *
     * @param adUnitId Ad unit id
     * @param listener {@link AdListener}
     */
    public final void loadAd(String adUnitId, AdListener listener) {
        if (bannerAdView != null) {
            bannerAdView.setListener(listener);
            bannerAdView.setAdView$admob_release(new AdView(bannerAdView.getContext()));
            AdView adView = bannerAdView.getAdView$admob_release();
            if (adView != null) {
                adView.setAdListener(bannerAdView.getAdListener$admob_release());
            }
            AdView sizedAdView = bannerAdView.getAdView$admob_release();
            if (sizedAdView != null) {
                // Size and ad unit id are set before loadAd, as the Mobile Ads SDK needs both on
                // an AdView before it loads; the request itself uses default options.
                sizedAdView.setAdSize(AdSize.BANNER);
            }
            AdView unitAdView = bannerAdView.getAdView$admob_release();
            if (unitAdView != null) {
                unitAdView.setAdUnitId(adUnitId);
            }
            AdRequest.Builder requestOptions = new AdRequest.Builder();
            AdRequest request = requestOptions.build();
            AdView loadingAdView = bannerAdView.getAdView$admob_release();
            if (loadingAdView != null) {
                loadingAdView.loadAd(request);
            }
            bannerAdView.addView(bannerAdView.getAdView$admob_release());
        }
    }
}
