package adevents;

import analytics.Analytics;

/**
 * The main screen's banner listener (ToggleHandler kind 0), holding the app's analytics. The ad
 * stand-in never serves an ad, so none of its callbacks is reached.
 */
public final class AdListener extends com.google.android.gms.ads.AdListener {
    public final Analytics analytics;

    public AdListener(Analytics analytics) {
        this.analytics = analytics;
    }
}
