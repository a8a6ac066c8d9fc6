package app.license.ui;

import analytics.Analytics;

import app.network.AppLifecycleTracker;

/**
 * Presenter of the invalid-licence screen. Its two clicks are app.home.ActionHandler 1
 * (onGetProVersionClicked: logs get_plus_version, opens the store) and 2 (onRetryClicked: logs
 * retry, restarts the launcher).
 */
public final class InvalidLicensePresenter {
    public final InvalidLicenseView view;
    public final InvalidLicenseNavigator navigator;
    public final Analytics analytics;
    public final AppLifecycleTracker contextHolder;

    public InvalidLicensePresenter(InvalidLicenseView view, InvalidLicenseNavigator navigator, Analytics analytics, AppLifecycleTracker contextHolder) {
        this.view = view;
        this.navigator = navigator;
        this.analytics = analytics;
        this.contextHolder = contextHolder;
    }
}
