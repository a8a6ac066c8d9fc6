package app.ui.main;

import analytics.Analytics;

import app.input.Clock;
import app.input.VolumeKey;
import app.rater.AppRaterHolder;
import app.remoteconfig.SettingsInteractor;

import com.ixvivia.goldenhour.ui.main.MainActivity;

import config.AdsConfig;
import config.AppConfig;

/**
 * Presenter of the main screen: attaches the five pages (with the LOCATION_ID/WHEN extras as the
 * sun and moon pages' arguments), starts the in-app update check, feeds the banner (ToggleHandler
 * 0: shown unless ads are off) and the settings badge (ToggleHandler 1: remote config's
 * settings_badge_enabled), counts the launch for the rate dialog, and hands on the volume keys.
 */
public final class MainPresenterImpl {
    public final MainScreen view;
    public final Analytics analytics;
    public final AppRaterHolder appRater;
    public final AdsConfig adsConfig;
    public final AppConfig appConfig;
    public final SettingsInteractor settingsInteractor;
    public final AppUpdateManager appUpdateManager;
    public final Clock volumeKeyListener;

    public MainPresenterImpl(MainScreen view, Analytics analytics, AppRaterHolder appRater, AdsConfig adsConfig,
            AppConfig appConfig, SettingsInteractor settingsInteractor, AppUpdateManager appUpdateManager,
            Clock volumeKeyListener) {
        this.view = view;
        this.analytics = analytics;
        this.appRater = appRater;
        this.adsConfig = adsConfig;
        this.appConfig = appConfig;
        this.settingsInteractor = settingsInteractor;
        this.appUpdateManager = appUpdateManager;
        this.volumeKeyListener = volumeKeyListener;
    }

    /**
     * @param locationId the place of the sun and moon pages, null for the selected one
     * @param date the time of those pages (millis), null for now
     */
    public final void initialize(Integer locationId, Long date) {
        MainActivity activity = (MainActivity) view;
        HomePagerAdapter adapter = activity.getAdapter();
        // The pages read these only when they are created, so they are set before the adapter is
        // attached.
        adapter.locationId = locationId;
        adapter.date = date;
        activity.getBinding2().pager.setAdapter(adapter);

        // Every in-app update status is handled while the activity lives (MainActivity.onResume
        // adds a collector that only shows the "downloaded" snackbar).
        LaunchUpdateCollectorKt.launchUpdateCollector(appUpdateManager);

        new ToggleHandler(this, 0).invoke(Boolean.valueOf(settingsInteractor.isAdsFree()));
        ToggleHandler badgeHandler = new ToggleHandler(this, 1);
        settingsInteractor.secondaryFlag.observe(activity, showBadge -> {
            if (showBadge != null) {
                badgeHandler.invoke(showBadge);
            }
        });

        appRater.onAppLaunched(this);
    }

    public final void onVolumeKey(VolumeKey volumeKey) {
        volumeKeyListener.onVolumeKey(volumeKey);
    }
}
