// Stand-in for the Play Licensing client library (LVL, not served here): the checker that binds to
// the Play Store's licensing service; checkAccess is the body LauncherActivity.onStart had inlined. The service is absent here: binding fails (bindService answers
// false, or whatever answers is not the licensing service), and each pending check then gets the
// RETRY verdict, which the policy refuses: the callback hears dontAllow.
package com.google.android.vending.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Queue;

public class LicenseChecker implements ServiceConnection {
    private static final String TAG = "LicenseChecker";

    /** Source of the checks' nonces. */
    public static final SecureRandom RANDOM = new SecureRandom();

    public final Context context;
    public final Policy policy;
    public final String packageName;
    public final String versionCode;
    /** The bound licensing service; it stays null here (no such service). */
    public Object service;
    public final Queue<LicenseValidator> pendingChecks = new LinkedList<>();

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
        this.context = context;
        this.policy = policy;
        this.packageName = context.getPackageName();
        String version;
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
        } catch (Exception e) {
            version = "";
        }
        this.versionCode = version;
    }

    /**
     * Checks the licence (the body the app's LauncherActivity.onStart had inlined): a cached allow
     * answers at once; otherwise the check is queued behind a bind to the licensing service, which
     * stays unbound here (its action and package are left base64-encoded, as the app had them).
     */
    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        if (policy.allowAccess()) {
            Log.i(TAG, "Using cached license response");
            callback.allow(17778);
        } else {
            LicenseValidator request = new LicenseValidator(policy, new NullDeviceLimiter(), callback, RANDOM.nextInt(), packageName, versionCode);
            if (service == null) {
                Log.i(TAG, "Binding to licensing service.");
                try {
                    if (context.bindService(new Intent(new String("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U="))
                            .setPackage(new String("Y29tLmFuZHJvaWQudmVuZGluZw==")), this, 1)) {
                        pendingChecks.offer(request);
                    } else {
                        Log.e(TAG, "Could not bind to service.");
                        handleServiceConnectionError(request);
                    }
                } catch (SecurityException securityException) {
                    callback.applicationError(6);
                }
            } else {
                pendingChecks.offer(request);
                runChecks();
            }
        }
    }

    /** Answers a check that cannot reach the service: RETRY, then the policy's verdict. */
    public synchronized void handleServiceConnectionError(LicenseValidator validator) {
        policy.processServerResponse(Policy.RETRY);
        if (policy.allowAccess()) {
            validator.getCallback().allow(Policy.RETRY);
        } else {
            validator.getCallback().dontAllow(Policy.RETRY);
        }
    }

    /** Sends the pending checks to the service; with none bound, each gets the connection error. */
    public synchronized void runChecks() {
        LicenseValidator validator;
        while ((validator = pendingChecks.poll()) != null) {
            handleServiceConnectionError(validator);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        // Whatever answered the bind is not the licensing service (none is installed).
        Log.w(TAG, "Bound service is not the licensing service: " + name);
        service = null;
        runChecks();
        try {
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Unable to unbind from licensing service (already unbound)");
        }
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
