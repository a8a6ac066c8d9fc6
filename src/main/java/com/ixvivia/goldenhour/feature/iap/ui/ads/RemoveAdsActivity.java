package com.ixvivia.goldenhour.feature.iap.ui.ads;

import app.dialog.ActionLambda;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.OverlayActivity;

import binding.ScreenBinding;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.button.MaterialButton;

import common.TextBlockBinding;

import components.ActivityComponentManager;

import app.locations.ui.ClickActionHandler;

import holders.ComponentHolder;

import iapbinding.RemoveAdsBinding;

import activity.ActivityInjector;

import runtime.KotlinIntrinsics;

import lazy.BindingLazy;

import ads.RemoveAdsPresenter;
import ads.RemoveAdsView;

import state.ActivityStateHolder;

import viewlookup.LocationResultMapper;

import app.maps.MapsUtils;

/**
 * Screen that wires its plus-version and watch-ad buttons to the matching presenter handlers.
 */
public final class RemoveAdsActivity extends OverlayActivity implements RemoveAdsView, ComponentHolder {
    public static final int INITIAL_VALUE;
    public ActivityStateHolder stateHolder;
    public volatile ActivityComponentManager componentManager;
    public RemoveAdsPresenter presenter;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final BindingLazy binding;

    static {
        INITIAL_VALUE = 0;
    }

    public RemoveAdsActivity() {
        // The injector is registered in the constructor so it is in place before the context
        // becomes available. The binding is only built when it is first read.
        addOnContextAvailableListener(new ActivityInjector(this, 4));
        ActionLambda bindingFactory = new ActionLambda(this, 23);
        binding = new BindingLazy(bindingFactory);
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the lock keeps two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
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
     * ComponentHolder, and it gets the saved-state handle only if it reports saved state.
     */
    public final void injectIfNeeded(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentHolder
                && (stateHolder = getComponentManager().createStateHolder()).hasSavedState()) {
            stateHolder.savedStateHandle = getSavedStateHandle();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Injection must have set presenter by the end of this call; otherwise the check below
        // throws an uninitialized-property error.
        injectIfNeeded(bundle);
        RemoveAdsPresenter presenter = this.presenter;
        if (presenter == null) {
            KotlinIntrinsics.throwUninitialized("presenter");
            // The throw null only ends the branch; throwUninitialized is the call that reports the
            // problem.
            throw null;
        }
        // The presenter is initialized before any click handler is attached, so no click can reach
        // it earlier.
        presenter.initialize();
        ClickActionHandler plusVersionClick = new ClickActionHandler(0, presenter, RemoveAdsPresenter.class,
                "onPlusVersionClicked", "onPlusVersionClicked()V", 0, 14);
        // The binding is reached through presenter.view, which must be this activity type or the
        // cast fails.
        RemoveAdsActivity activity = (RemoveAdsActivity) presenter.view;
        BindingLazy binding = activity.binding;
        // Debounced so that rapid repeated taps do not each call the handler.
        MapsUtils.setDebouncedOnClick((MaterialButton) ((RemoveAdsBinding) binding.get()).plusVersion.z,
                new ActionLambda(plusVersionClick, 24));
        ClickActionHandler watchAdClick = new ClickActionHandler(0, presenter, RemoveAdsPresenter.class,
                "onWatchAdClicked", "onWatchAdClicked()V", 0, 15);
        // Reads the same lazy binding as above, so both buttons belong to one inflated layout.
        MapsUtils.setDebouncedOnClick(((RemoveAdsBinding) binding.get()).watchAd,
                new ActionLambda(watchAdClick, 25));
    }

    @Override
    public final void onDestroy() {
        // The handle is cleared after super.onDestroy so the holder does not keep it beyond this
        // activity.
        super.onDestroy();
        ActivityStateHolder holder = stateHolder;
        if (holder != null) {
            holder.savedStateHandle = null;
        }
    }

    // Inflates the layout and binds its views; a missing required view is reported by resource name.
    @Override
    public final ScreenBinding createBinding() {
        // Inflated with no parent; the root must be a LinearLayout for the binding's cast.
        View view = getLayoutInflater().inflate(2131492901, null, false);
        // Before each lookup, missingId is set to the ID being checked, so the error names the
        // first required view that was not found.
        int missingId = 2131296522;
        // This view is required but not kept in the binding.
        if ((TextView) LocationResultMapper.findChildView(view, 2131296522) != null) {
            missingId = 2131296711;
            View plusVersionView = LocationResultMapper.findChildView(view, 2131296711);
            if (plusVersionView != null) {
                MaterialButton plusVersionButton = (MaterialButton) plusVersionView;
                J1_2 plusVersionBinding = new J1_2(plusVersionButton, 9, plusVersionButton);
                missingId = 2131296712;
                // The card is required but not stored.
                View cardView = LocationResultMapper.findChildView(view, 2131296712);
                if (cardView != null) {
                    CardView plusVersionCard = (CardView) cardView;
                    missingId = 2131296731;
                    if ((TextView) LocationResultMapper.findChildView(view, 2131296731) != null) {
                        missingId = 2131296732;
                        View textView = LocationResultMapper.findChildView(view, 2131296732);
                        if (textView != null) {
                            TextView text = (TextView) textView;
                            TextBlockBinding textBlock = new TextBlockBinding(text, text, 13, false);
                            MaterialButton watchAdButton = (MaterialButton) LocationResultMapper.findChildView(view,
                                    2131296900);
                            if (watchAdButton != null) {
                                return new RemoveAdsBinding((LinearLayout) view, plusVersionBinding, textBlock,
                                        watchAdButton);
                            }
                            missingId = 2131296900;
                        }
                    }
                }
            }
        }
        // The ID is turned into its resource name so the message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
