package app.di;

import analytics.Analytics;

import android.content.Context;

import app.remoteconfig.SettingsInteractor;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

import config.AppConfig;

import updates.AppUpdater;

/**
 * What GoldenHourApplication's start jobs need (slot 0 of the graph): analytics, the app context,
 * the version bookkeeping, the app's configuration and its settings.
 */
public final class MainViewModel {
    public final Context context;
    public final Analytics analytics;
    public final AppConfig config;
    public final SettingsInteractor settings;
    public final AppUpdater appUpdater;

    public MainViewModel(GoldenHourApplication context, Analytics analytics, AppConfig config, SettingsInteractor settings, AppUpdater appUpdater) {
        this.context = context;
        this.analytics = analytics;
        this.config = config;
        this.settings = settings;
        this.appUpdater = appUpdater;
    }
}
