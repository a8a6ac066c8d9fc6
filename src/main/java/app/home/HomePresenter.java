package app.home;

import app.locations.ui.ClickActionHandler;
import actions.SelectedDateHandler;

import analytics.Analytics;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.moon.CelestialEventCalculator;

import app.dialog.DateSelection;
import app.dialog.SelectedDate;

import coroutines.Coroutines;
import coroutines.Dispatchers;

import datefield.DateProperty;

import datetime.CoordinatePoint;

import details.DetailsFormatter;

import app.contact.ProviderDispatcher;

import errors.ErrorFactory;

import geo.GeoLocation;

import runtime.KotlinIntrinsics;

import lifecycle.LifecycleScopes;
import lifecycle.LiveData;

import app.ui.handlers.ActionClickListener;

import app.location.LocationPermissions;
import app.location.LocationRepository;
import app.location.SelectedLocationCoroutine;

import moon.MoonEvent;
import moon.MoonUiModel;

import app.presenter.ObserverWrapper;

import presenter.BasePresenter;

import app.remoteconfig.SettingsInteractor;

import util.AnalyticsHelper;

import app.maps.MapsUtils;

import widgets.SettingsPresenter;

/**
 * Connects the moon screen to location, date and analytics sources. It writes the rendered state
 * straight into the fragment's binding.
 */
public final class HomePresenter extends BasePresenter {
    public final Analytics analytics;
    public GeoLocation draft;
    public final DetailsFormatter clock;
    public final NotificationFilters navigator;
    public final CelestialEventCalculator locationProvider;
    public final SettingsInteractor sunTimes;
    public final LocationPermissions locationPermission;
    public final ErrorFactory repository;
    public CoordinatePoint selectedDate;
    public final LocationRepository settings;
    public final MoonFragment view;

    public HomePresenter(MoonFragment view, ErrorFactory repository, Analytics analytics, NotificationFilters navigator, CelestialEventCalculator locationProvider, LocationRepository settings, SettingsInteractor sunTimes, LocationPermissions locationPermission, DetailsFormatter clock) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = view;
        this.repository = repository;
        this.analytics = analytics;
        this.navigator = navigator;
        this.locationProvider = locationProvider;
        this.settings = settings;
        this.sunTimes = sunTimes;
        this.locationPermission = locationPermission;
        this.clock = clock;
        // SelectedDate's month is raised by one before withDate. For example, a stored month of 11
        // is passed as 12.
        SelectedDate selectedDate = DateSelection.selectedDate;
        this.selectedDate = new CoordinatePoint().withDate(selectedDate.year, selectedDate.month + 1, selectedDate.dayOfMonth);
    }

    /**
     * The location name becomes the toolbar title. The navigation icon is shown only for the
     * current location and cleared otherwise.
     */
    public static final void render(HomePresenter homePresenter, MoonUiModel moonUiModel) {
        AnalyticsHelper.logView$default(homePresenter.analytics, "grid_loaded", null, null, 6);
        MoonFragment moonFragment = homePresenter.view;
        moonFragment.getClass();
        Toolbar toolbar = moonFragment.getBinding().toolbar;
        GeoLocation geoLocation = moonUiModel.location;
        toolbar.setTitle(geoLocation.name);
        moonFragment.getBinding().toolbar.setSubtitle(moonUiModel.subtitle);
        if (geoLocation.isCurrentLocation()) {
            moonFragment.getBinding().toolbar.setNavigationIcon(2131230907);
        } else {
            moonFragment.getBinding().toolbar.setNavigationIcon(null);
        }
        moonFragment.getBinding().phase.phaseView.setValues(moonUiModel.progress, moonUiModel.max);
        moonFragment.getBinding().phase.phaseName.setText(moonUiModel.phaseName);
        ((TextView) moonFragment.getBinding().details.description).setText(moonUiModel.description);
        MoonEvent moonEvent = moonUiModel.moonrise;
        // A null moonrise leaves its row as it was, so values from an earlier render can remain.
        if (moonEvent != null) {
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonrise).title).setText(moonEvent.title);
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonrise).time).setText(moonEvent.time);
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonrise).description).setText(moonEvent.description);
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonrise).time).setCompoundDrawablesRelativeWithIntrinsicBounds(moonEvent.icon, 0, 0, 0);
            ((ImageView) ((SettingsPresenter) moonFragment.getBinding().details.moonrise).direction).setImageResource(2131230892);
            ((ImageView) ((SettingsPresenter) moonFragment.getBinding().details.moonrise).direction).setRotation((float) moonEvent.angle);
        }
        // A null moonset is handled the same way as moonrise: its row is not touched.
        MoonEvent moonEvent2 = moonUiModel.moonset;
        if (moonEvent2 != null) {
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonset).title).setText(moonEvent2.title);
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonset).time).setText(moonEvent2.time);
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonset).description).setText(moonEvent2.description);
            ((TextView) ((SettingsPresenter) moonFragment.getBinding().details.moonset).time).setCompoundDrawablesRelativeWithIntrinsicBounds(moonEvent2.icon, 0, 0, 0);
            ((ImageView) ((SettingsPresenter) moonFragment.getBinding().details.moonset).direction).setImageResource(2131230892);
            ((ImageView) ((SettingsPresenter) moonFragment.getBinding().details.moonset).direction).setRotation((float) moonEvent2.angle);
        }
        moonFragment.setMoonData(moonUiModel.fraction, moonUiModel.dayNumber, moonUiModel.days);
        DateProperty dateProperty = moonUiModel.dateProperty;
        dateProperty.getClass();
        // Sets the seek bar from the date field's value at the model's instant.
        int progress = dateProperty.field.getDelegate().get(dateProperty.instant);
        ((SeekBar) moonFragment.getBinding().dateControls.seekBar).setProgress(progress);
        // Runs last, so refreshViews sees every binding already updated.
        homePresenter.view.refreshViews();
    }

    /**
     * The launch is tied to the fragment's lifecycle scope, so it is cancelled when that scope
     * ends.
     */
    public final void saveNotification(GeoLocation geoLocation) {
        Coroutines.launch$default(LifecycleScopes.getLifecycleScope(this.view), null, new ShowResultCoroutine(this, geoLocation, null), 3);
    }

    /**
     * l is passed to the location observer coroutine. num is passed to SelectedLocationCoroutine.
     */
    public final void bindView(Integer num, Long l) {
        // The last argument of each ClickActionHandler (25–29) selects which presenter method it
        // calls.
        ClickActionHandler disableCurrentLocationAction = new ClickActionHandler(0, this, HomePresenter.class, "onDisableCurrentLocationClick", "onDisableCurrentLocationClick()V", 0, 25);
        MoonFragment moonFragment = this.view;
        moonFragment.getClass();
        MapsUtils.setClickListener(moonFragment.getBinding().locationBanner.disableButton, new ProviderDispatcher(disableCurrentLocationAction, 16));
        ClickActionHandler minusAction = new ClickActionHandler(0, this, HomePresenter.class, "onMinusClick", "onMinusClick()V", 0, 26);
        moonFragment.getClass();
        ((ImageButton) moonFragment.getBinding().dateControls.minusButton).setOnClickListener(new ActionClickListener(minusAction, 12));
        ClickActionHandler plusAction = new ClickActionHandler(0, this, HomePresenter.class, "onPlusClick", "onPlusClick()V", 0, 27);
        moonFragment.getClass();
        ((ImageButton) moonFragment.getBinding().dateControls.plusButton).setOnClickListener(new ActionClickListener(plusAction, 11));
        ClickActionHandler selectDateAction = new ClickActionHandler(0, this, HomePresenter.class, "onSelectDateClick", "onSelectDateClick()V", 0, 28);
        moonFragment.getClass();
        MapsUtils.setClickListener(moonFragment.getBinding().selectDateButton, new ProviderDispatcher(selectDateAction, 17));
        ClickActionHandler selectLocationAction = new ClickActionHandler(0, this, HomePresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 29);
        moonFragment.getClass();
        MapsUtils.setClickListener(moonFragment.getBinding().selectLocationButton, new ProviderDispatcher(selectLocationAction, 18));
        // Id 0 routes to the location-settings branch of ActionHandler, which needs this presenter
        // as receiver.
        ActionHandler turnOnLocationServiceAction = new ActionHandler(0, this, HomePresenter.class, "onTurnOnLocationServiceClick", "onTurnOnLocationServiceClick()V", 0, 0);
        moonFragment.getClass();
        MapsUtils.setClickListener(moonFragment.getBinding().locationBanner.turnOnButton, new ProviderDispatcher(turnOnLocationServiceAction, 19));
        // Location observation starts only after all click listeners are bound.
        Coroutines.launch$default(LifecycleScopes.getLifecycleScope(moonFragment), null, new ObserveLocationCoroutine(null, l, this), 3);
        LiveData liveData = DateSelection.dateFlow;
        SelectedDateHandler dateHandler = new SelectedDateHandler(this, 17);
        // Using the fragment as lifecycle owner stops date updates while it is inactive.
        liveData.observe(moonFragment, new ObserverWrapper(dateHandler, 2));
        // This coroutine runs in a new Main scope rather than the fragment's lifecycle scope, so
        // fragment teardown does not cancel it here.
        Coroutines.launch$default(Coroutines.scope(Dispatchers.Main), null, new SelectedLocationCoroutine(num, this.settings, null), 3);
    }

    /**
     * Shows loading and starts the lookup only when foreground location permission is already
     * held.
     */
    public final void requestLocation() {
        if (this.locationPermission.hasForegroundLocation()) {
            MoonFragment moonFragment = this.view;
            moonFragment.showLoading();
            Coroutines.launch$default(LifecycleScopes.getLifecycleScope(moonFragment), null, new HandleErrorCoroutine(this, null), 3);
            return;
        }
        // Without permission it only asks for it. No loading state is shown and no lookup starts
        // in this call.
        this.locationPermission.requestForegroundLocation();
    }
}
