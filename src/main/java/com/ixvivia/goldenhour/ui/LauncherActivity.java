/*
 * Entry screen that refreshes version data, gives UpdateStore a stored version if it has none, and
 * clears the app-updated flag set by AppUpdateService. It then opens MainActivity and finishes
 * itself once resumed.
 */
package com.ixvivia.goldenhour.ui;

import android.content.Context;
import android.os.Bundle;

import com.ixvivia.goldenhour.domain.interactor.ConfigStore;
import com.ixvivia.goldenhour.helper.update.UpdateStore;
import com.ixvivia.goldenhour.helper.version.VersionPrefs;
import com.ixvivia.goldenhour.ui.base.BaseActivity;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import javax.inject.Inject;

public class LauncherActivity extends BaseActivity {

    @Inject
    VersionPrefs versionStore;

    @Inject
    ConfigStore configStore;

    @Inject
    UpdateStore updateStore;

    private void openMain(boolean launchedByLauncher) {
        startActivity(MainActivity.createIntent(this, launchedByLauncher));
    }

    private void checkAndLaunch() {
        if (configStore.isAppUpdated()) {
            configStore.setAppUpdated(false);
        }

        // isNewVersion is read after refresh has run in onCreate, and its value becomes
        // MainActivity's launchedByLauncher flag.
        boolean launchedByLauncher = versionStore.isNewVersion();
        openMain(launchedByLauncher);
    }

    @Override
    protected String getScreenName() {
        return "Launcher";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, because all three stores are used right after it.
        getActivityComponent().inject(this);

        versionStore.refresh((Context) this);

        // Only a missing stored version is reset; an existing one is kept.
        if (updateStore.getStoredVersion() == null) {
            updateStore.resetStoredVersion(this);
        }

        checkAndLaunch();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // the launcher only forwards to the main screen
        finish();
    }
}
