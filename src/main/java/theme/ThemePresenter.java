package theme;

import analytics.Analytics;

import app.forwarding.Forwarder;
import app.remoteconfig.SettingsInteractor;

import error.ErrorFactory;

import presenter.BasePresenter;

import runtime.KotlinIntrinsics;

/**
 * Presenter of the theme screen: the plus button opens the paid version's store page
 * (ClickActionHandler 19); "watch ad" shows a rewarded ad (ClickActionHandler 20) whose reward
 * unlocks the themes (PresenterCallback 2, app.theme.ThemeOptionCoroutine). retryEnabled is false
 * while an ad is up.
 */
public final class ThemePresenter extends BasePresenter {
    public final ThemeView view;
    public final ThemeNavigator navigator;
    public final ErrorFactory errorFactory;
    public final Analytics analytics;
    public final Forwarder rewardedAds;
    public final SettingsInteractor settings;
    public boolean retryEnabled;

    public ThemePresenter(ThemeView view, ThemeNavigator navigator, ErrorFactory errorFactory, Analytics analytics,
                          Forwarder rewardedAds, SettingsInteractor settings) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = view;
        this.navigator = navigator;
        this.errorFactory = errorFactory;
        this.analytics = analytics;
        this.rewardedAds = rewardedAds;
        this.settings = settings;
        this.retryEnabled = true;
    }

    /** Nothing to show before the first click. */
    public final void initialize() {
    }
}
