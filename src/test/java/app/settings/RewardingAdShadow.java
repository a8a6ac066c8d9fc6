package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test only: the rewarded-ad stand-in never fills an ad, so this shadow of its load() hands over,
 * on the main thread as the SDK does, an ad that grants one reward (amount 1) and then closes.
 */
@Implements(RewardedAd.class)
public class RewardingAdShadow {
    @Implementation
    protected static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardingAd()));
    }

    static final class RewardingAd extends RewardedAd {
        private FullScreenContentCallback content;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            content = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            listener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "day";
                }
            });
            if (content != null) {
                content.onAdDismissedFullScreenContent();
            }
        }
    }
}
