/*
 * Runs the screen for editing a location's country, latitude, longitude, name and time zone. After
 * base creation and saved-state holder setup, onCreate may load a banner ad and then shows the
 * overlay. It forwards field edits and save and time-zone clicks to an EditLocationPresenter held
 * in a field, then launches two coroutines in the lifecycle scope. The options menu adds a delete
 * item that logs an event, shows the overlay and starts a delete coroutine. The view binding is
 * built once through a Lazy and read through binding(). createBinding checks ten required views, a
 * Hilt component manager is created on demand under a lock, and onDestroy clears the state holder.
 */
package com.ixvivia.goldenhour.feature.location.ui.edit;

import adevents.AdListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.base.BannerActivity;
import app.base.OverlayActivity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.ixvivia.goldenhour.R;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.contact.ProviderDispatcher;

import app.locations.ui.ClickActionHandler;
import handlers.TextChangeHandler;

import activity.ActivityInjector;

import runtime.KotlinIntrinsics;

import app.locationbinding.EditLocationBinding;

import locationedit.DeleteLocationAction;
import locationedit.EditLocationPresenter;
import locationedit.EditLocationView;
import locationedit.FillEditFormAction;
import locationedit.SelectTimeZoneAction;

import ads.PresenterCallback;

import textwatch.TextChangeWatcher;

import app.maps.MapsUtils;

/**
 * Implements GeneratedComponentManager itself rather than the holder interface, so
 * generatedComponent is its component entry point.
 */
public final class EditLocationActivity extends BannerActivity implements EditLocationView,
        GeneratedComponentManager<Object> {
    public static final int DEFAULT_VALUE;
    public SavedStateHandleHolder stateHolder;
    /**
     * volatile so that the manager assigned under componentLock is seen fully built by threads
     * that read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public EditLocationPresenter presenter;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Synchronized Kotlin Lazy: the factory runs on the first getValue and the binding is cached
     * from then on.
     */
    public final Lazy binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditLocationActivity() {
        // Registered in the constructor so the listener exists before creation makes the context
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 9));
        ProviderDispatcher bindingFactory = new ProviderDispatcher(this, 6);
        binding = LazyKt.lazy(bindingFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the re-check
        // inside it ensures a single instance.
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
     * Casts the cached Lazy value, so every call, including the many in onCreate, returns the same
     * EditLocationBinding instance.
     */
    public final EditLocationBinding binding() {
        return (EditLocationBinding) binding.getValue();
    }

    public final void injectIfNeeded(Bundle bundle) {
        super.onCreate(bundle);
        // stateHolder is assigned inside the condition whenever the application is a
        // GeneratedComponentManager; isInvalid only gates setExtras.
        if (getApplication() instanceof GeneratedComponentManager
                && (stateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use and delegates to it.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectIfNeeded(bundle);
        EditLocationPresenter presenter = this.presenter;
        if (presenter == null) {
            // Throws when presenter was never assigned before onCreate, so throw null never
            // executes.
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        // The ads setting is read once per creation; when it is true the banner ad is requested
        // and the banner shown, and in every case the overlay is shown after that.
        boolean adsEnabled = presenter.adsConfig.isAdsEnabled();
        EditLocationView view = presenter.view;
        if (adsEnabled) {
            AdListener adOptions = new AdListener(presenter.analytics);
            // These casts assume the presenter's view is this activity; a view of another type
            // fails with ClassCastException.
            BannerActivity bannerActivity = (BannerActivity) view;
            bannerActivity.loadAd("ca-app-pub-0000000000000000/0000000000", adOptions);
            bannerActivity.setBannerShown(true);
        }
        ((OverlayActivity) view).showOverlay();
        // Each of the four text fields gets a watcher built from a reference to the presenter
        // method taking a String, so countryText edits go to onCountryChanged.
        PresenterCallback countryChanged = new PresenterCallback(1, presenter, EditLocationPresenter.class,
                "onCountryChanged", "onCountryChanged(Ljava/lang/String;)V", 0, 5);
        EditLocationActivity activity = (EditLocationActivity) view;
        TextView countryText = activity.binding().countryText;
        TextChangeHandler countryHandler = new TextChangeHandler(countryChanged, 8);
        countryText.addTextChangedListener(new TextChangeWatcher(countryHandler));
        PresenterCallback latitudeChanged = new PresenterCallback(1, presenter, EditLocationPresenter.class,
                "onLatitudeChanged", "onLatitudeChanged(Ljava/lang/String;)V", 0, 6);
        TextView latitudeText = activity.binding().latitudeText;
        TextChangeHandler latitudeHandler = new TextChangeHandler(latitudeChanged, 9);
        latitudeText.addTextChangedListener(new TextChangeWatcher(latitudeHandler));
        PresenterCallback longitudeChanged = new PresenterCallback(1, presenter, EditLocationPresenter.class,
                "onLongitudeChanged", "onLongitudeChanged(Ljava/lang/String;)V", 0, 7);
        TextView longitudeText = activity.binding().longitudeText;
        TextChangeHandler longitudeHandler = new TextChangeHandler(longitudeChanged, 10);
        longitudeText.addTextChangedListener(new TextChangeWatcher(longitudeHandler));
        PresenterCallback nameChanged = new PresenterCallback(1, presenter, EditLocationPresenter.class,
                "onNameChanged", "onNameChanged(Ljava/lang/String;)V", 0, 8);
        TextView nameText = activity.binding().nameText;
        TextChangeHandler nameHandler = new TextChangeHandler(nameChanged, 11);
        nameText.addTextChangedListener(new TextChangeWatcher(nameHandler));
        // Save and time-zone clicks go to presenter methods that take no arguments, each wrapped
        // in a ProviderDispatcher for the click helper.
        ClickActionHandler saveClick = new ClickActionHandler(0, presenter, EditLocationPresenter.class,
                "onSaveClick", "onSaveClick()V", 0, 22);
        MapsUtils.setDebouncedOnClick(activity.binding().saveButton, new ProviderDispatcher(saveClick, 7));
        ClickActionHandler timeZoneClick = new ClickActionHandler(0, presenter, EditLocationPresenter.class,
                "onTimeZoneClicked", "onTimeZoneClicked()V", 0, 23);
        MapsUtils.setDebouncedOnClick(activity.binding().timeZoneView, new ProviderDispatcher(timeZoneClick, 8));
        // Both coroutines run in the view's lifecycleScope, which cancels them when the lifecycle
        // is destroyed; EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT
        // schedules them at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) view), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new FillEditFormAction(presenter, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) view), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SelectTimeZoneAction(presenter, null));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Throws if the platform passes a null menu.
        KotlinIntrinsics.checkNotNullParameter("menu", menu);
        getMenuInflater().inflate(R.menu.menu_edit_location, menu);
        // The menu resource is inflated first, and the parent's return value then decides whether
        // the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = stateHolder;
        if (holder != null) {
            // The holder exists only when the application is a GeneratedComponentManager;
            // otherwise nothing is cleared.
            holder.clear();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        KotlinIntrinsics.checkNotNullParameter("menuItem", menuItem);
        boolean handled;
        // Only action_delete is handled here, and returning true consumes the event; every other
        // item is passed to the parent.
        if (menuItem.getItemId() == R.id.action_delete) {
            EditLocationPresenter presenter = this.presenter;
            if (presenter == null) {
                KotlinIntrinsics.throwUninitialized("presenter");
                throw null;
            }
            // Logs the delete event with no extra values, shows the overlay, then launches
            // DeleteLocationAction without waiting for it to finish.
            presenter.analytics.logEvent("location_delete", null, null);
            EditLocationView view = presenter.view;
            ((OverlayActivity) view).showOverlay();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) view), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new DeleteLocationAction(presenter, null));
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    // Inflates the layout and binds its views; a missing required view is reported by resource name.
    @Override
    public final ViewBinding createBinding() {
        // Inflated detached, with no parent and attachToRoot false.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_location, null, false);
        // missingId is updated before each lookup, so the throw reports the first absent view;
        // with country_text and latitude_text present but latitude_layout absent, the message
        // names latitude_layout.
        int missingId = R.id.country_text;
        // findChildViewById searches below the inflated root, and the result is cast to the
        // expected widget, so a view with the right ID but another class throws
        // ClassCastException.
        TextInputEditText countryText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.country_text);
        if (countryText != null) {
            missingId = R.id.latitude_text;
            TextInputEditText latitudeText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.latitude_text);
            if (latitudeText != null) {
                missingId = R.id.latitude_layout;
                TextInputLayout latitudeLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                        R.id.latitude_layout);
                if (latitudeLayout != null) {
                    missingId = R.id.longitude_text;
                    TextInputEditText longitudeText = (TextInputEditText) ViewBindings.findChildViewById(view,
                            R.id.longitude_text);
                    if (longitudeText != null) {
                        missingId = R.id.longitude_layout;
                        TextInputLayout longitudeLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                R.id.longitude_layout);
                        if (longitudeLayout != null) {
                            missingId = R.id.name_text;
                            TextInputEditText nameText = (TextInputEditText) ViewBindings.findChildViewById(view,
                                    R.id.name_text);
                            if (nameText != null) {
                                missingId = R.id.name_layout;
                                TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.name_layout);
                                if (nameLayout != null) {
                                    missingId = R.id.save_button;
                                    FloatingActionButton saveButton = (FloatingActionButton) ViewBindings
                                            .findChildViewById(view, R.id.save_button);
                                    if (saveButton != null) {
                                        missingId = R.id.form_scroll_view;
                                        // form_scroll_view must exist for the binding to be
                                        // returned, but only its presence is checked.
                                        if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                R.id.form_scroll_view) != null) {
                                            missingId = R.id.time_zone_view;
                                            AutoCompleteTextView timeZoneView = (AutoCompleteTextView) ViewBindings
                                                    .findChildViewById(view, R.id.time_zone_view);
                                            if (timeZoneView != null) {
                                                // Nine views and the LinearLayout root go into the
                                                // binding; the root cast throws if the layout's root
                                                // is another type.
                                                return new EditLocationBinding((LinearLayout) view, countryText,
                                                        latitudeText, latitudeLayout, longitudeText, longitudeLayout,
                                                        nameText, nameLayout, saveButton, timeZoneView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The message holds the ID's package:type/entry name as returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
