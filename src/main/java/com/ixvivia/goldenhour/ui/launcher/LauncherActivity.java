/*
 * Runs an access check each time the activity starts. onStart wraps the presenter in a
 * SettingsCacheHandler, then either hands that handler result 0 straight away, when the stored
 * boolean under the current_time key is true, or asks the validator's checker to check access with
 * a LicenseResultCallback that carries the handler and the validator. The view is a bare
 * FrameLayout binding. Hilt wiring uses a context-available injector, a double-checked-locked
 * component manager and a saved-state holder cleared on destroy.
 */
package com.ixvivia.goldenhour.ui.launcher;

import com.ixvivia.goldenhour.R;
import runtime.KotlinIntrinsics;

import app.base.OverlayActivity;

import bindings.LauncherBinding;

import activity.ActivityInjector;

import launcher.LauncherPresenter;

import settings.SettingsCacheHandler;

import shared.LicenseResultCallback;

import app.license.LicenseValidator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.vending.licensing.util.Base64DecoderException;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public final class LauncherActivity extends OverlayActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    public SavedStateHandleHolder injectedHelper;
    public volatile ActivityComponentManager componentManagerCache;
    /**
     * Must be set before onStart runs; a null value makes onStart throw an uninitialized-property
     * exception.
     */
    public LauncherPresenter presenter;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public LauncherActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 13));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    // Created at most once per activity; generatedComponent and onCreate both go
                    // through this method and share the instance.
                    componentManagerCache = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager && (injectedHelper = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            injectedHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.clear();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        LauncherPresenter presenter = this.presenter;
        if (presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        SettingsCacheHandler settings = new SettingsCacheHandler(presenter);
        LicenseValidator validator = presenter.validator;
        // The preference defaults to false, so with no stored value the checker path is always
        // taken.
        if (validator.preferencesHolder.preferences.getBoolean("current_time", false)) {
            // This path skips the checker, so no callback is created and the result is delivered
            // synchronously inside onStart.
            settings.handleLicenseResult(0);
        } else {
            LicenseResultCallback callback = new LicenseResultCallback(settings, 15, validator);
            // The result arrives through the callback, which may come later than onStart's return.
            validator.checker.checkAccess(callback);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_launcher, null, false);
        // Fails with a NullPointerException named rootView before the cast if inflation produced
        // no view.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root is cast to FrameLayout, so the activity_launcher layout must have one
        // as its root.
        return new LauncherBinding((FrameLayout) view, 27);
    }
}
