package app.license;

import android.content.Context;

import app.remoteconfig.SettingsInteractor;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.StrictPolicy;

/**
 * The licence check's parts (singleton): the app's settings (pref "current_time", which skips the
 * check when true; nothing writes it) and the Play licensing client's checker.
 */
public final class LicenseValidator {
    public final SettingsInteractor preferencesHolder;
    public final LicenseChecker checker;

    public LicenseValidator(Context context, SettingsInteractor preferencesHolder) {
        this.preferencesHolder = preferencesHolder;
        // The app's public licensing key is not in the sources; the check never gets as far as a
        // signed answer here (the licensing service is absent).
        this.checker = new LicenseChecker(context, new StrictPolicy(), "");
    }
}
