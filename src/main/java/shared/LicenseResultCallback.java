package shared;

import app.license.LicenseValidator;

import com.google.android.vending.licensing.LicenseCheckerCallback;

import launcher.LauncherPresenter;

import settings.SettingsCacheHandler;

/**
 * The launcher's licence verdict (kind 15 of the merged callback): allowed goes to
 * SettingsCacheHandler.handleLicenseResult (logs license_valid, opens MainActivity); refused or an
 * application error opens the invalid-licence screen.
 */
public final class LicenseResultCallback implements LicenseCheckerCallback {
    public final SettingsCacheHandler handler;
    public final int kind;
    public final LicenseValidator validator;

    public LicenseResultCallback(SettingsCacheHandler handler, int kind, LicenseValidator validator) {
        this.handler = handler;
        this.kind = kind;
        this.validator = validator;
    }

    @Override
    public void allow(int reason) {
        handler.handleLicenseResult(reason);
    }

    @Override
    public void dontAllow(int reason) {
        ((LauncherPresenter) handler.wrapped).navigator.openInvalidLicense();
    }

    @Override
    public void applicationError(int errorCode) {
        ((LauncherPresenter) handler.wrapped).navigator.openInvalidLicense();
    }
}
