/*
 * Application class that owns the Hilt singleton component and runs start-up work. onCreate first
 * calls initComponents, which on the first call fetches the main view model from the component and
 * builds a worker factory that WorkManager later obtains through getWorkManagerConfiguration. It
 * then migrates and updates the stored last-known app version, applies the saved theme as the
 * default night mode, observes two settings flags, deletes a set of stale files once, and
 * initialises the maps renderer.
 */
package com.ixvivia.goldenhour.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import analytics.Analytics;

import app.di.MainViewModel;
import app.di.PresenterCallback;
import app.di.SingletonComponent;
import app.forwarding.Forwarder;
import app.maps.MapsUtils;
import app.remoteconfig.SettingsInteractor;
import app.settings.FunctionObserver;

import runtime.KotlinIntrinsics;

import config.AppConfig;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import javax.inject.Provider;

import renderer.RendererCallback;

import settings.SettingsCacheHandler;

import updates.AppUpdater;

import versions.VersionParser;

import work.GeneratedWorkerFactory;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class GoldenHourApplication extends Application implements Configuration.Provider, GeneratedComponentManager<Object> {

    /**
     * Null until initComponents runs; until then getWorkManagerConfiguration leaves WorkManager's
     * default worker factory in place.
     */
    public GeneratedWorkerFactory workManager;

    /**
     * Guards initComponents so the component is queried and the factory built only on the first
     * call.
     */
    public boolean initialized = false;

    public GoldenHourApplication() {
        super();

        // generatedComponent() always delegates to this manager, which builds the singleton
        // component once, on first use, through the supplier.
        lazyComponent = new ApplicationComponentManager(new SettingsCacheHandler(this));
    }

    public final void initComponents() {
        if (!this.initialized) {
            this.initialized = true;
            SingletonComponent activityComponent = (SingletonComponent) this.generatedComponent();
            this.presenter = (MainViewModel) activityComponent.presenterProvider.get();
            Provider notificationGenerator = activityComponent.notificationGeneratorProvider;
            // A null provider stops start-up here with a NullPointerException that names the
            // worker class.
            if (notificationGenerator == null) {
                throw new NullPointerException("null value in entry: com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator=null");
            }
            // A single-entry map keyed by the worker's fully qualified class name; this map is all
            // the factory is given to create workers.
            this.workManager = new GeneratedWorkerFactory(Collections.<String, Provider<?>>singletonMap("com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator", notificationGenerator));
        }
        // Application's own onCreate is called from here, outside the initialized guard; onCreate
        // does not call super itself and relies on this call.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponent.generatedComponent();
    }

    /**
     * WorkManager is initialised on demand with this configuration, so its workers are built by
     * the graph's worker factory (NotificationGenerator through ServiceFactory).
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        if (this.workManager != null) {
            builder.setWorkerFactory(this.workManager);
        }
        return builder.build();
    }

    @Override
    public void onCreate() {
        Forwarder preferencesCache;
        // Must come first: it sets presenter, and a presenter still null after it is reported as
        // uninitialised.
        initComponents();
        MainViewModel viewModel = this.presenter;

        if (viewModel == null) {
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        } else {
            Analytics analytics = viewModel.analytics;
            Context context = viewModel.context;

            AppUpdater appUpdater = viewModel.appUpdater;

            Context context2 = appUpdater.context;
            KotlinIntrinsics.requireParameter("context", context2);
            // Migration: when the upgrade preferences have no last_known_version but the older
            // updater preferences hold a version_name, that name is copied across and the older
            // file cleared; when neither holds a value, nothing is written.
            SharedPreferences upgradePreferences = context2.getSharedPreferences("com.ixvivia.upgrade", Context.MODE_PRIVATE);
            String string = upgradePreferences.getString("last_known_version", null);
            if (string == null) {
                SharedPreferences updaterPreferences = context2.getSharedPreferences("com.ixvivia.updater.preferences", Context.MODE_PRIVATE);
                String string2 = updaterPreferences.getString("version_name", null);
                if (string2 != null) {
                    updaterPreferences.edit().clear().apply();
                    upgradePreferences.edit().putString("last_known_version", string2).apply();
                }
            }

            SettingsCacheHandler cacheHandler = appUpdater.versionStore;

            preferencesCache = (Forwarder) cacheHandler.wrapped;
            String lastVersion = ((SharedPreferences) preferencesCache.target).getString("last_known_version", null);

            // The stored value is compared with the version string built into this code: a missing
            // or different value is overwritten with it and an equal one is left alone, so both a
            // first launch and an upgrade end with the current string stored.
            if (lastVersion == null) {
                preferencesCache = (Forwarder) cacheHandler.wrapped;
                ((SharedPreferences) preferencesCache.target)
                        .edit().putString("last_known_version", "6.5.1").apply();
            } else if (!lastVersion.equals("6.5.1")) {
                preferencesCache = (Forwarder) cacheHandler.wrapped;
                ((SharedPreferences) preferencesCache.target)
                        .edit().putString("last_known_version", "6.5.1").apply();

                if (!lastVersion.equals("5.5")) {
                    List<Integer> versionList = VersionParser.parse(lastVersion);
                    if (versionList != null) {
                        List<Integer> versionList5_5 = VersionParser.parse("5.5");

                        if (versionList5_5 != null && !versionList.equals(versionList5_5)) {
                            int size = Math.max(versionList.size(), versionList5_5.size());
                            int i = 0;
                            while (i < size && i < versionList.size() && i < versionList5_5.size() && (versionList.get(i).intValue() - versionList5_5.get(i).intValue()) == 0) {
                                i++;
                            }
                        }
                    }
                }
            }

            AppConfig config = viewModel.config;
            // Theme selection applies only when the config supports themes; otherwise the night
            // mode is fixed to 1, the same value that light gets.
            if (config.features.supportsThemes()) {
                SettingsInteractor settingsInteractor = viewModel.settings;
                SharedPreferences sharedPreferences = settingsInteractor.preferences;
                String theme = "default";
                String string3 = sharedPreferences.getString("theme", "default");
                if (string3 != null) {
                    theme = string3;
                }
                int theme2;
                // light gives 1 and dark gives 2; any other stored value, including the default,
                // gives -1 (follow the system setting) from API 28 and 1 below it, so "default" on
                // API 27 becomes 1.
                if (theme.equals("light")) {
                    theme2 = 1;
                } else if (theme.equals("dark")) {
                    theme2 = 2;
                } else if (Build.VERSION.SDK_INT >= 28) {
                    theme2 = -1;
                } else {
                    theme2 = 1;
                }
                AppCompatDelegate.setDefaultNightMode(theme2);
            } else {
                AppCompatDelegate.setDefaultNightMode(1);
            }

            // The primary flag is observed only when the config enables the feature, the secondary
            // flag always; each observer wraps a PresenterCallback on the view model, told apart
            // by mode 0 or 1.
            if (config.isFeatureEnabled()) {
                SettingsInteractor settingsInteractor = viewModel.settings;
                PresenterCallback app1 = new PresenterCallback(viewModel, 0);
                FunctionObserver functionObserver = new FunctionObserver(1, app1);
                settingsInteractor.primaryFlag.observeForever(functionObserver);
            }

            SettingsInteractor settingsInteractor = viewModel.settings;
            PresenterCallback app2 = new PresenterCallback(viewModel, 1);
            FunctionObserver functionObserver = new FunctionObserver(1, app2);
            settingsInteractor.secondaryFlag.observeForever(functionObserver);

            try {
                // Removes stale cache files once, logging when any of them were present
                SharedPreferences bugPreferences = context.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
                // The fixed_2 marker is written only after all four deletions, so an exception
                // before that point is logged below and the cleanup runs again on the next start.
                if (!bugPreferences.contains("fixed_2")) {

                    File filesDir = context.getFilesDir();
                    String packageName = context.getPackageName();
                    File file = new File(filesDir, "ZoomTables.data");
                    File file2 = new File(filesDir, "SavedClientParameters.data.cs");
                    // The last two names end in the package name, so they refer to this app's own
                    // files in its files directory.
                    File file3 = new File(filesDir, "DATA_ServerControlledParametersManager.data." + packageName);
                    File file4 = new File(filesDir, "DATA_ServerControlledParametersManager.data.v1." + packageName);

                    boolean exists = file.exists();
                    if (exists || file2.exists() || file3.exists() || file4.exists()) {
                        Analytics.logEvent(analytics, "google_bug_154855417", null, null, 6);
                    }

                    // Every file is deleted whether or not it existed; File.delete just returns
                    // false for a missing one.
                    file.delete();
                    file2.delete();
                    file3.delete();
                    file4.delete();

                    bugPreferences.edit().putBoolean("fixed_2", true).apply();
                }
            } catch (Exception e) {
                analytics.logException(e);
            }

            // Runs on every start, also when the cleanup above threw, since its exceptions are
            // caught.
            MapsUtils.initializeMapsRenderer(context, 1, new RendererCallback());

        }
    }

    /**
     * Set once in the constructor; generatedComponent delegates every call to it.
     */
    public final ApplicationComponentManager lazyComponent;
    /**
     * Filled by initComponents and read by onCreate, which treats null as an uninitialised
     * property.
     */
    public MainViewModel presenter;
}
