package banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Container of the banner ad (the app's admob module): BannerActivity creates the AdView inside it
 * for each load and hands the listener that the ad view reports to.
 */
public class BannerContainerView extends FrameLayout {
    /** The current ad view, null until BannerActivity.loadAd creates one. */
    public AdView adView;
    private AdListener listener;

    public BannerContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void setListener(AdListener listener) {
        this.listener = listener;
    }

    public final AdView getAdView$admob_release() {
        return adView;
    }

    public final void setAdView$admob_release(AdView adView) {
        this.adView = adView;
    }

    public final AdListener getAdListener$admob_release() {
        return listener;
    }
}
