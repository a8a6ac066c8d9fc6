package com.ixvivia.goldenhour.ui.launcher;

import I7.b_2;

import J4.c_2;

import L7.f_2;

import Y7.h_2;

import app.base.OverlayActivity;

import bindings.LauncherBinding;

import activity.ActivityInjector;

import launchscreen.LauncherPresenter;

import policy.LicensePolicy;

import settings.SettingsCacheHandler;

import shared.LicenseResultCallback;

import validation.LicenseValidator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.vending.licensing.util.Base64DecoderException;

public final class LauncherActivity extends OverlayActivity implements b_2 {
    public static final int INITIAL_VALUE;
    public c_2 injectedHelper;
    public volatile G7.b_2 componentManagerCache;
    public LauncherPresenter presenter;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public LauncherActivity() {
        i(new ActivityInjector(this, 13));
    }

    public final G7.b_2 componentManager() {
        if (componentManagerCache == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new G7.b_2((Activity) this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2 && (injectedHelper = componentManager().d()).s()) {
            injectedHelper.y = d();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.y = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        LauncherPresenter presenter = this.presenter;
        if (presenter == null) {
            h_2.i("presenter");
            throw null;
        }
        SettingsCacheHandler settings = new SettingsCacheHandler(presenter);
        LicenseValidator validator = presenter.validator;
        // When the stored "current_time" flag is true, the license check is skipped and
        // handleLicenseResult receives 0 directly.
        if (((SharedPreferences) ((f_2) validator.preferencesHolder.preferences).a()).getBoolean("current_time", false)) {
            settings.handleLicenseResult(0);
        } else {
            LicenseResultCallback callback = new LicenseResultCallback(settings, 15, validator);
            q3.c_2 checker = validator.checker;
            // Every read and write of the checker's fields happens under its monitor, so checks on
            // one checker run one at a time.
            synchronized (checker) {
                // A cached response answers the callback with 17778 at once, with no service call.
                if (checker.A.a()) {
                    Log.i("LicenseChecker", "Using cached license response");
                    callback.e(17778);
                } else {
                    // Each request carries a fresh value from the shared G.nextInt().
                    q3.d_2 request = new q3.d_2(checker.A, new LicensePolicy(29), callback, q3.c_2.G.nextInt(), checker.C, checker.D);
                    // With no connection yet, binding comes first; the request is queued only if
                    // bindService returns true, otherwise it is passed to checker.b.
                    if (checker.x == null) {
                        Log.i("LicenseChecker", "Binding to licensing service.");
                        try {
                            if (false) {
                                throw (Base64DecoderException) null;
                            }
                            if (checker.z.bindService(new Intent(new String(r3.a_2.b("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=")))
                                    .setPackage(new String(r3.a_2.b("Y29tLmFuZHJvaWQudmVuZGluZw=="))), checker, 1)) {
                                checker.F.offer(request);
                            } else {
                                Log.e("LicenseChecker", "Could not bind to service.");
                                checker.b(request);
                            }
                        } catch (SecurityException securityException) {
                            callback.f(6);
                        } catch (Base64DecoderException decoderException) {
                            decoderException.printStackTrace();
                        }
                    } else {
                        // Already connected: queue the request, then call c().
                        checker.F.offer(request);
                        checker.c();
                    }
                }
            }
        }
    }

    @Override
    public final R0.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131492896, null, false);
        // A null root is rejected before the FrameLayout cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LauncherBinding((FrameLayout) view, 27);
    }
}
