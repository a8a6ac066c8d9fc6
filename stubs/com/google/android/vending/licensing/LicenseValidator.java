// Stand-in for the Play Licensing client library (LVL, not served here): one pending check (its
// policy, device limiter, callback, nonce, package and version). It never verifies a signed
// answer: the licensing service is absent.
package com.google.android.vending.licensing;

public class LicenseValidator {
    private final Policy policy;
    private final DeviceLimiter deviceLimiter;
    private final LicenseCheckerCallback callback;
    private final int nonce;
    private final String packageName;
    private final String versionCode;

    public LicenseValidator(Policy policy, DeviceLimiter deviceLimiter, LicenseCheckerCallback callback,
            int nonce, String packageName, String versionCode) {
        this.policy = policy;
        this.deviceLimiter = deviceLimiter;
        this.callback = callback;
        this.nonce = nonce;
        this.packageName = packageName;
        this.versionCode = versionCode;
    }

    public LicenseCheckerCallback getCallback() {
        return callback;
    }

    public int getNonce() {
        return nonce;
    }

    public String getPackageName() {
        return packageName;
    }
}
