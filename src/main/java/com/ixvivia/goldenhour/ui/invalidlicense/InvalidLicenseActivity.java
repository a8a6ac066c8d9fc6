/*
 * Shows a screen built by createBinding whose two buttons are wired in onStart, through debounced
 * click listeners, to the presenter's onGetProVersionClicked and onRetryClicked. onStart reaches
 * the binding through the lazy licenseStatus field of the presenter's view, so repeated starts
 * reuse the one value the Lazy computes. It also asks ConnectivityManager for the active network
 * and shows a no-network snackbar when there is none or it is not connected. Hilt setup uses a
 * context-available injector, a double-checked-locked component manager and a saved-state holder
 * stored in onCreate and cleared in onDestroy.
 */
package com.ixvivia.goldenhour.ui.invalidlicense;

import com.ixvivia.goldenhour.R;
import runtime.KotlinIntrinsics;

import app.base.OverlayActivity;

import app.maps.MapsUtils;

import app.mainbinding.InvalidLicenseBinding;

import app.contact.ProviderDispatcher;

import app.home.ActionHandler;

import activity.ActivityInjector;

import app.license.ui.InvalidLicensePresenter;
import app.license.ui.InvalidLicenseView;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InvalidLicenseActivity extends OverlayActivity implements InvalidLicenseView, GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    public SavedStateHandleHolder injectedHelper;
    public volatile ActivityComponentManager componentManagerCache;
    /**
     * Must be set before onStart runs; a null presenter makes onStart throw an
     * uninitialized-property exception.
     */
    public InvalidLicensePresenter presenter;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Built in the constructor from a ProviderDispatcher; onStart casts its value to
     * InvalidLicenseBinding, and the Lazy computes that value on the first getValue call only.
     */
    public final Lazy licenseStatus;

    static {
        INITIAL_VALUE = 0;
    }

    public InvalidLicenseActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 12));
        ProviderDispatcher dispatcher = new ProviderDispatcher(this, 20);
        licenseStatus = LazyKt.lazy(dispatcher);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManagerCache == null) {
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
        InvalidLicensePresenter presenter = this.presenter;
        if (presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Wraps the presenter's onGetProVersionClicked as a callable, identified by method name
        // and JVM signature, so the click listener can invoke it later.
        ActionHandler handler = new ActionHandler(0, presenter, InvalidLicensePresenter.class, "onGetProVersionClicked", "onGetProVersionClicked()V", 0, 1);
        // The presenter's view must be an InvalidLicenseActivity or this cast throws; the getClass
        // call that follows throws a NullPointerException if the view is null.
        InvalidLicenseActivity activity = (InvalidLicenseActivity) presenter.view;
        activity.getClass();
        Lazy binding = activity.licenseStatus;
        MapsUtils.setDebouncedOnClick(((InvalidLicenseBinding) binding.getValue()).proVersionButton, new ProviderDispatcher(handler, 21));
        // Built like the first handler but bound to onRetryClicked; both listeners share the same
        // binding value.
        ActionHandler retryHandler = new ActionHandler(0, presenter, InvalidLicensePresenter.class, "onRetryClicked", "onRetryClicked()V", 0, 2);
        MapsUtils.setDebouncedOnClick(((InvalidLicenseBinding) binding.getValue()).retryButton, new ProviderDispatcher(retryHandler, 22));
        Context context = presenter.contextHolder.context;
        KotlinIntrinsics.checkNotNullParameter("context", context);
        // getActiveNetworkInfo returns null when there is no active network, so both the null case
        // and a disconnected network lead to the snackbar.
        NetworkInfo activeNetworkInfo = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            String string = activity.getString(R.string.no_network_connection);
            KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", string);
            activity.showSnackbar(string);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_invalid_license, null, false);
        // missingId always holds the id being checked, so the exception names the first view not
        // found; for example, with get_pro_button present and license_image absent, the message
        // names license_image.
        int missingId = R.id.get_pro_button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.get_pro_button);
        if (button != null) {
            missingId = R.id.license_image;
            // license_image and license_text are only required to exist; they are not passed to
            // the binding.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.license_image)) != null) {
                missingId = R.id.retry_button;
                MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.retry_button);
                if (button1 != null) {
                    missingId = R.id.license_text;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.license_text)) != null) {
                        return new InvalidLicenseBinding((ConstraintLayout) view, button, button1);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
