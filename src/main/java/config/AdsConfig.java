package config;

import app.remoteconfig.SettingsInteractor;

/**
 * Whether the screens show ads: not while the settings say the app is ads-free.
 */
public final class AdsConfig {
    public final SettingsInteractor settings;

    public AdsConfig(SettingsInteractor settings) {
        this.settings = settings;
    }

    public final boolean isAdsEnabled() {
        return !settings.isAdsFree();
    }
}
