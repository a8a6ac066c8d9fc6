package launcher;

import analytics.Analytics;

import app.license.LicenseValidator;

/**
 * Presenter of the launcher: LauncherActivity.onStart runs the licence check of its validator;
 * the verdict goes to SettingsCacheHandler.handleLicenseResult (allowed) or to the navigator
 * (refused).
 */
public final class LauncherPresenter {
    public final LauncherNavigator navigator;
    public final Analytics analytics;
    public final LicenseValidator validator;

    public LauncherPresenter(LauncherNavigator navigator, Analytics analytics, LicenseValidator validator) {
        this.navigator = navigator;
        this.analytics = analytics;
        this.validator = validator;
    }
}
