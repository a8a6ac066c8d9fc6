package app.presentation;

import analytics.Analytics;

import app.remoteconfig.SettingsInteractor;
import app.ringtone.RingtoneHelper;
import app.settings.SettingsArguments;
import app.settings.SettingsFragment;

/**
 * What the settings page works with: the fragment, analytics, its navigator, the settings and the
 * ringtone helper. HiltFragment builds it when the fragment is attached; the fragment's click and
 * observer code reads the fields.
 */
public final class SettingsPresenter {
    public final SettingsFragment fragment;
    public final Analytics analytics;
    public final SettingsArguments navigator;
    public final SettingsInteractor interactor;
    public final RingtoneHelper ringtoneHelper;

    public SettingsPresenter(SettingsFragment fragment, Analytics analytics, SettingsArguments navigator,
                             SettingsInteractor interactor, RingtoneHelper ringtoneHelper) {
        this.fragment = fragment;
        this.analytics = analytics;
        this.navigator = navigator;
        this.interactor = interactor;
        this.ringtoneHelper = ringtoneHelper;
    }
}
