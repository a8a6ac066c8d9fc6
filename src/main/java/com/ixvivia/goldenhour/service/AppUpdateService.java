/*
 * Records an app update when one is detected. updateApp logs the stored and current versions,
 * saves the current version and raises ConfigStore's app-updated flag, which LauncherActivity
 * clears when it next starts. Intents are handled one at a time on the IntentService worker
 * thread, and their contents are never read.
 */
package com.ixvivia.goldenhour.service;

import android.app.IntentService;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.ixvivia.goldenhour.App;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.analytics.AnalyticsLabels;
import com.ixvivia.goldenhour.domain.interactor.ConfigStore;
import com.ixvivia.goldenhour.helper.update.UpdateStore;
import com.ixvivia.goldenhour.helper.version.VersionPrefs;

import javax.inject.Inject;

import io.fabric.sdk.android.Fabric;

public class AppUpdateService extends IntentService {

    @Inject
    VersionPrefs versionStore;

    @Inject
    UpdateStore updateStore;

    @Inject
    ConfigStore configStore;

    @Inject
    Analytics analytics;

    /**
     * Injection happens in the constructor and crash reporting in onCreate, so both are set up
     * before any intent is handled.
     */
    public AppUpdateService() {
        super("AppUpdateService");
        App.getInstance().getAppComponent().getInjector().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        analytics.logEvent("Update_App", "Start_Service", AnalyticsLabels.serviceLabel("AppUpdateService"));

        // A missing stored version while VersionPrefs reports a positive version code counts as an
        // update, so the stored version is reset and the update is recorded.
        if ((updateStore.getStoredVersion() == null) && (versionStore.getVersionCode() > 0)) {
            analytics.logEvent("Update_App", "Update", "Invalidate app version");

            updateStore.resetStoredVersion(this);
            updateApp();
        }

        // This check runs after the branch above, so it sees whatever that branch stored through
        // resetStoredVersion and updateApp.
        if (updateStore.needsUpdate()) {
            updateApp();
        }
    }

    private void updateApp() {
        String currentVersion = updateStore.getCurrentVersion();
        String storedVersion = updateStore.getStoredVersion();
        analytics.logEvent("Update_App", "Update", AnalyticsLabels.versionLabel(storedVersion, currentVersion));

        updateStore.saveCurrentVersion();
        configStore.setAppUpdated(true);
    }
}
