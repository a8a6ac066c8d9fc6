/*
 * Runs the theme overlay screen, which has a plus-version button and a watch-ad button. Both
 * clicks go to a ThemePresenter stored in a field. During creation it sets up Hilt state through a
 * component manager that is created lazily under a lock. The presenter must already be assigned
 * when onCreate reads it, and it is initialized before either button is wired. The view binding
 * comes from a Lazy built with a ProviderDispatcher and is shared by both hookups. createBinding
 * checks each required view and names the first one missing, and onDestroy clears the state
 * holder.
 */
package com.ixvivia.goldenhour.feature.iap.ui.theme;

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

import app.contact.ProviderDispatcher;

import app.locations.ui.ClickActionHandler;


import iapbinding.ThemeBinding;

import activity.ActivityInjector;

import runtime.KotlinIntrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;


import theme.ThemePresenter;
import theme.ThemeView;


import app.maps.MapsUtils;

public final class ThemeActivity extends OverlayActivity implements ThemeView, GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    public SavedStateHandleHolder stateHolder;
    /**
     * Published once under componentLock; volatile lets lock-free readers see the finished
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ThemePresenter presenter;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Kotlin Lazy, synchronized by default: the first getValue runs the factory and later calls
     * return the same binding.
     */
    public final Lazy binding;

    static {
        INITIAL_VALUE = 0;
    }

    public ThemeActivity() {
        // Registered in the constructor, before creation makes the context available, so the
        // listener cannot miss that event.
        addOnContextAvailableListener(new ActivityInjector(this, 7));
        ProviderDispatcher bindingFactory = new ProviderDispatcher(this, 2);
        binding = LazyKt.lazy(bindingFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking keeps later calls lock-free and still creates exactly one manager
        // when several threads race on the first call.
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
     * A holder is created only when the application is a GeneratedComponentManager. The creation extras
     * is attached only if that holder has saved state.
     */
    public final void injectIfNeeded(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched and stored whenever the application is a
        // GeneratedComponentManager; the isInvalid result only decides whether setExtras runs.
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
        ThemePresenter presenter = this.presenter;
        if (presenter == null) {
            // If presenter was never assigned this throws, and the throw null after it is
            // unreachable.
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        // Initializing before the clicks are attached means no click handler can run against an
        // uninitialized presenter.
        presenter.initialize();
        // Function reference to the presenter's onPlusVersionClicked, identified by name and JVM
        // signature and passed as a ProviderDispatcher to the click helper.
        ClickActionHandler plusVersionClick = new ClickActionHandler(0, presenter, ThemePresenter.class,
                "onPlusVersionClicked", "onPlusVersionClicked()V", 0, 19);
        // Casts the presenter's view back to ThemeActivity to reach its binding; another view type
        // throws ClassCastException.
        ThemeActivity activity = (ThemeActivity) presenter.view;
        Lazy binding = activity.binding;
        MapsUtils.setDebouncedOnClick(((ThemeBinding) binding.getValue()).plusVersion.button,
                new ProviderDispatcher(plusVersionClick, 3));
        ClickActionHandler watchAdClick = new ClickActionHandler(0, presenter, ThemePresenter.class,
                "onWatchAdClicked", "onWatchAdClicked()V", 0, 20);
        // Same cached binding as the call above, so both buttons belong to one layout instance.
        MapsUtils.setDebouncedOnClick(((ThemeBinding) binding.getValue()).watchAd,
                new ProviderDispatcher(watchAdClick, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = stateHolder;
        if (holder != null) {
            // Skipped when no holder was obtained, which happens when the application is not a
            // GeneratedComponentManager.
            holder.clear();
        }
    }

    // Inflates the layout and binds its views; a missing required view is reported by resource name.
    @Override
    public final ViewBinding createBinding() {
        // No parent and attachToRoot false: the inflated root comes back detached.
        View view = getLayoutInflater().inflate(R.layout.activity_theme, null, false);
        // Each step stores the ID it is about to look up, so the first null lookup leaves that ID
        // for the message; with iap_title, plus_version and plus_version_card present but
        // watch_ad_title absent, watch_ad_title is reported.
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
                                // The root must be a LinearLayout for this cast to succeed.
                                return new ThemeBinding((LinearLayout) view, plusVersionBinding, textBlock,
                                        watchAdButton);
                            }
                            // Reached only if watch_ad is missing; the ID is stored after its
                            // lookup fails, which gives the same message as storing it before.
                            missingId = R.id.watch_ad;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the ID's package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
