// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): ad event callbacks.
// The stand-in never serves an ad, so none of these is called by it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
