package interstitial;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.forwarding.Forwarder;

import kotlin.jvm.functions.Function1;

/**
 * Loading the rewarded ad (Forwarder.loadInterstitialAd): a failure hands its message to the
 * screen's failure callback; a loaded ad is shown over the forwarder's activity, and the earned
 * reward's amount goes to the reward callback.
 */
public final class LoadCallback extends RewardedAdLoadCallback {
    public final Function1 resultCallback;
    public final ContentCallback contentCallback;
    public final Forwarder forwarder;
    public final Function1 loadedCallback;

    public LoadCallback(Function1 resultCallback, ContentCallback contentCallback, Forwarder forwarder, Function1 loadedCallback) {
        this.resultCallback = resultCallback;
        this.contentCallback = contentCallback;
        this.forwarder = forwarder;
        this.loadedCallback = loadedCallback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        resultCallback.invoke(error.getMessage());
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        ad.setFullScreenContentCallback(contentCallback);
        ad.show((Activity) forwarder.target, reward -> loadedCallback.invoke(Integer.valueOf(reward.getAmount())));
    }
}
