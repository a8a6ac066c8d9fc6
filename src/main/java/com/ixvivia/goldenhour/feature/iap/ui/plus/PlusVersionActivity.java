/*
 * Runs the plus-version overlay screen, which has a single plus-version button. It creates a Hilt
 * ActivityComponentManager on demand and sets up a saved-state holder during creation. The button
 * click is sent to a ScreenPresenter stored in a field, which must be assigned by the time
 * onCreate reads it. The view binding is held in a Lazy and built on first use. createBinding
 * checks the required views and names the first missing one, and onDestroy clears the holder.
 */
package com.ixvivia.goldenhour.feature.iap.ui.plus;

import app.dialog.ActionLambda;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.OverlayActivity;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvivia.goldenhour.R;
import iapbinding.PlusButtonBinding;
import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.locations.ui.ClickActionHandler;


import iapbinding.PlusVersionBinding;

import activity.ActivityInjector;

import runtime.KotlinIntrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.presenter2.PresenterView;
import app.presenter2.ScreenPresenter;



import app.maps.MapsUtils;

public final class PlusVersionActivity extends OverlayActivity implements PresenterView, GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    public SavedStateHandleHolder stateHolder;
    /**
     * volatile so a manager created under componentLock by one thread is seen fully built by
     * threads that read it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public ScreenPresenter presenter;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Default Kotlin Lazy: the factory runs once on first getValue and the result is cached for
     * every later call.
     */
    public final Lazy binding;

    static {
        INITIAL_VALUE = 0;
    }

    public PlusVersionActivity() {
        // Added in the constructor so it is already registered when the activity's context becomes
        // available during creation.
        addOnContextAvailableListener(new ActivityInjector(this, 6));
        ActionLambda bindingFactory = new ActionLambda(this, 27);
        binding = LazyKt.lazy(bindingFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null check avoids locking once the manager exists; the second, under the lock,
        // keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * A state holder is made only if the application is a GeneratedComponentManager. It receives the
     * saved-state handle only when it has saved state.
     */
    public final void injectIfNeeded(Bundle bundle) {
        super.onCreate(bundle);
        // stateHolder is assigned as a side effect of the condition whenever the application is a
        // GeneratedComponentManager, whether or not isInvalid then returns true.
        if (getApplication() instanceof GeneratedComponentManager
                && (stateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectIfNeeded(bundle);
        ScreenPresenter presenter = this.presenter;
        if (presenter == null) {
            // throwUninitialized throws when presenter was never assigned, so throw null below it
            // never runs.
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        // onCreate wires this one click and makes no other call on the presenter.
        ClickActionHandler plusVersionClick = new ClickActionHandler(0, presenter, ScreenPresenter.class,
                "onPlusVersionClicked", "onPlusVersionClicked()V", 0, 17);
        // Assumes the presenter's view is this activity; any other view type fails the cast with
        // ClassCastException.
        PlusVersionActivity activity = (PlusVersionActivity) presenter.view;
        MapsUtils.setDebouncedOnClick(((PlusVersionBinding) activity.binding.getValue()).plusVersion.button,
                new ActionLambda(plusVersionClick, 28));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = stateHolder;
        if (holder != null) {
            // Null when the application is not a GeneratedComponentManager, because only that
            // branch assigns the holder.
            holder.clear();
        }
    }

    // Inflates the layout and binds its views; a missing required view is reported by resource name.
    @Override
    public final ViewBinding createBinding() {
        // Inflated detached, with no parent and no attaching to a root.
        View view = getLayoutInflater().inflate(R.layout.activity_plus_version, null, false);
        // missingId tracks the view under test so the message names the first absent one; if
        // iap_title exists but plus_version does not, plus_version is reported.
        int missingId = R.id.iap_title;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.iap_title) != null) {
            missingId = R.id.plus_version;
            View plusVersionView = ViewBindings.findChildViewById(view, R.id.plus_version);
            if (plusVersionView != null) {
                MaterialButton plusVersionButton = (MaterialButton) plusVersionView;
                PlusButtonBinding plusVersionBinding = new PlusButtonBinding(plusVersionButton, plusVersionButton);
                View cardView = ViewBindings.findChildViewById(view, R.id.plus_version_card);
                if (cardView != null) {
                    CardView plusVersionCard = (CardView) cardView;
                    // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
                    return new PlusVersionBinding((LinearLayout) view, plusVersionBinding);
                }
                // Reached only if plus_version_card is missing; its ID is set after the failed
                // lookup, so the message still names it.
                missingId = R.id.plus_version_card;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The ID is reported in the package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
