package com.ixvivia.goldenhour.ui.invalidlicense;

import I7.b_2;

import J4.c_2;

import L7.f_2;

import Y7.h_2;

import app.base.OverlayActivity;

import app.maps.MapsUtils;

import databinding.InvalidLicenseBinding;

import app.contact.ProviderDispatcher;

import app.home.ActionHandler;

import activity.ActivityInjector;

import licensescreen.InvalidLicensePresenter;
import licensescreen.InvalidLicenseView;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class InvalidLicenseActivity extends OverlayActivity implements InvalidLicenseView, b_2 {
    public static final int INITIAL_VALUE;
    public c_2 injectedHelper;
    public volatile G7.b_2 componentManagerCache;
    public InvalidLicensePresenter presenter;
    public final Object lock = new Object();
    public boolean injected = false;
    public final f_2 licenseStatus;

    static {
        INITIAL_VALUE = 0;
    }

    public InvalidLicenseActivity() {
        i(new ActivityInjector(this, 12));
        // onStart reads the button views through licenseStatus, so it is built in the constructor,
        // before any lifecycle call.
        ProviderDispatcher dispatcher = new ProviderDispatcher(this, 20);
        licenseStatus = new f_2(dispatcher);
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
        InvalidLicensePresenter presenter = this.presenter;
        // presenter must be assigned before onStart; if it is null, onStart throws instead of
        // continuing.
        if (presenter == null) {
            h_2.i("presenter");
            throw null;
        }
        ActionHandler handler = new ActionHandler(0, presenter, InvalidLicensePresenter.class, "onGetProVersionClicked", "onGetProVersionClicked()V", 0, 1);
        // The buttons are reached through the presenter's view cast back to this activity type;
        // any other view type fails the cast.
        InvalidLicenseActivity activity = (InvalidLicenseActivity) presenter.view;
        activity.getClass();
        f_2 binding = activity.licenseStatus;
        // Both clicks are debounced and call the presenter method named in each ActionHandler:
        // onGetProVersionClicked here, onRetryClicked below.
        MapsUtils.setDebouncedOnClick(((InvalidLicenseBinding) binding.a()).proVersionButton, new ProviderDispatcher(handler, 21));
        ActionHandler retryHandler = new ActionHandler(0, presenter, InvalidLicensePresenter.class, "onRetryClicked", "onRetryClicked()V", 0, 2);
        MapsUtils.setDebouncedOnClick(((InvalidLicenseBinding) binding.a()).retryButton, new ProviderDispatcher(retryHandler, 22));
        Context context = presenter.contextHolder.context;
        h_2.e("context", context);
        // getActiveNetworkInfo returns null when no network is active; null and disconnected both
        // show the snackbar, and the click handlers are attached either way.
        NetworkInfo activeNetworkInfo = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            String string = activity.getString(2131886243);
            h_2.d("getString(...)", string);
            activity.showSnackbar(string);
        }
    }

    @Override
    public final R0.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // missingId always holds the id being checked, so the exception names the first absent
        // view in the order: pro button, image, second button, text.
        int missingId = 2131296500;
        MaterialButton button = (MaterialButton) u3.b_2.f(view, 2131296500);
        if (button != null) {
            missingId = 2131296531;
            if (((ImageView) u3.b_2.f(view, 2131296531)) != null) {
                missingId = 2131296729;
                MaterialButton button1 = (MaterialButton) u3.b_2.f(view, 2131296729);
                if (button1 != null) {
                    missingId = 2131296847;
                    if (((TextView) u3.b_2.f(view, 2131296847)) != null) {
                        // The image and text views are only checked for presence; the binding
                        // keeps just the root and the two buttons.
                        return new InvalidLicenseBinding((ConstraintLayout) view, button, button1);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
