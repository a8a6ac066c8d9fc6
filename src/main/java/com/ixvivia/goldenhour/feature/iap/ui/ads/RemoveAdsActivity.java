/*
 * Runs the remove-ads overlay screen. It creates a Hilt ActivityComponentManager on demand and
 * sets up a saved-state holder during creation. It then connects the layout's plus-version and
 * watch-ad buttons to a RemoveAdsPresenter held in a field. onCreate must run injectIfNeeded
 * first, which calls the parent onCreate, and only then read presenter, which must already be
 * assigned. The view binding sits in a Lazy, so it is built on first access and reused by both
 * click hookups. createBinding checks every required view and names the first missing one, and
 * onDestroy clears the state holder.
 */
package com.ixvivia.goldenhour.feature.iap.ui.ads;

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

import common.TextBlockBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.locations.ui.ClickActionHandler;


import iapbinding.RemoveAdsBinding;

import activity.ActivityInjector;

import runtime.KotlinIntrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import ads.RemoveAdsPresenter;
import ads.RemoveAdsView;



import app.maps.MapsUtils;

public final class RemoveAdsActivity extends OverlayActivity implements RemoveAdsView, GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    public SavedStateHandleHolder stateHolder;
    /**
     * Written once under componentLock but read without it; volatile makes a fully constructed
     * manager visible to every thread that reads it.
     */
    public volatile ActivityComponentManager componentManager;
    public RemoveAdsPresenter presenter;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Kotlin Lazy in its default synchronized mode: the factory runs on the first getValue and
     * every later call returns the cached binding.
     */
    public final Lazy binding;

    static {
        INITIAL_VALUE = 0;
    }

    public RemoveAdsActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available during creation.
        addOnContextAvailableListener(new ActivityInjector(this, 4));
        ActionLambda bindingFactory = new ActionLambda(this, 23);
        binding = LazyKt.lazy(bindingFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check under the lock stops two threads from each creating one.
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
     * super.onCreate runs first. A state holder is created only when the application is a
     * GeneratedComponentManager, and it gets the creation extras only if it is invalid.
     */
    public final void injectIfNeeded(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment inside the condition runs whenever the application is a
        // GeneratedComponentManager, so stateHolder is set even when isInvalid returns false and
        // setExtras is skipped.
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
        RemoveAdsPresenter presenter = this.presenter;
        if (presenter == null) {
            // A null field means presenter was never assigned before onCreate; throwUninitialized
            // throws, so the following throw null is never reached.
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        // initialize runs before any click handler is attached, so no button press can reach the
        // presenter before it is initialized.
        presenter.initialize();
        // Refers to the presenter's onPlusVersionClicked by name and JVM signature; it is wrapped
        // in an ActionLambda before being passed as the click action.
        ClickActionHandler plusVersionClick = new ClickActionHandler(0, presenter, RemoveAdsPresenter.class,
                "onPlusVersionClicked", "onPlusVersionClicked()V", 0, 14);
        // Reaches the binding through the presenter's view cast to this class; a view of any other
        // type fails here with ClassCastException.
        RemoveAdsActivity activity = (RemoveAdsActivity) presenter.view;
        Lazy binding = activity.binding;
        // Both getValue calls return the same cached binding, so both buttons are wired on one
        // inflated layout.
        MapsUtils.setDebouncedOnClick(((RemoveAdsBinding) binding.getValue()).plusVersion.button,
                new ActionLambda(plusVersionClick, 24));
        ClickActionHandler watchAdClick = new ClickActionHandler(0, presenter, RemoveAdsPresenter.class,
                "onWatchAdClicked", "onWatchAdClicked()V", 0, 15);
        MapsUtils.setDebouncedOnClick(((RemoveAdsBinding) binding.getValue()).watchAd,
                new ActionLambda(watchAdClick, 25));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = stateHolder;
        if (holder != null) {
            // stateHolder stays null when the application was not a GeneratedComponentManager, and
            // the check keeps onDestroy from failing then.
            holder.clear();
        }
    }

    // Inflates the layout and binds its views; a missing required view is reported by resource name.
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root view is returned detached.
        View view = getLayoutInflater().inflate(R.layout.activity_remove_ads, null, false);
        // missingId holds the ID about to be checked, so when a lookup returns null the throw
        // below names that view; with iap_title present but plus_version absent, the message names
        // plus_version.
        int missingId = R.id.iap_title;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.iap_title) != null) {
            missingId = R.id.plus_version;
            View plusVersionView = ViewBindings.findChildViewById(view, R.id.plus_version);
            if (plusVersionView != null) {
                MaterialButton plusVersionButton = (MaterialButton) plusVersionView;
                PlusButtonBinding plusVersionBinding = new PlusButtonBinding(plusVersionButton, plusVersionButton);
                missingId = R.id.plus_version_card;
                View cardView = ViewBindings.findChildViewById(view, R.id.plus_version_card);
                if (cardView != null) {
                    CardView plusVersionCard = (CardView) cardView;
                    missingId = R.id.watch_ad_title;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.watch_ad_title) != null) {
                        missingId = R.id.watch_ad_subtitle;
                        View textView = ViewBindings.findChildViewById(view, R.id.watch_ad_subtitle);
                        if (textView != null) {
                            TextView text = (TextView) textView;
                            TextBlockBinding textBlock = new TextBlockBinding(text, text, 13, false);
                            MaterialButton watchAdButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                    R.id.watch_ad);
                            if (watchAdButton != null) {
                                // The layout's root must be a LinearLayout or this cast throws
                                // ClassCastException.
                                return new RemoveAdsBinding((LinearLayout) view, plusVersionBinding, textBlock,
                                        watchAdButton);
                            }
                            // Reached only when watch_ad is missing; its ID is recorded after the
                            // failed lookup instead of before, with the same effect on the
                            // message.
                            missingId = R.id.watch_ad;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName turns the ID into its package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
