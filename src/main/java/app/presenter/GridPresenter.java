/*
 * Presents one location and date. load wires the buttons and starts the date and stored-location
 * sources. Location picks arrive through ActionFunction case 0 and reach updateLocation or, for
 * the current location, requestLocation. renderGrid copies a finished GridState into the view.
 * currentLocation and selectedDate are mutable fields shared by these callbacks and coroutines. UI
 * coroutines run in the view's lifecycle scope and are cancelled with it, while the
 * stored-location lookup runs on the IO dispatcher.
 */
package app.presenter;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;

import app.location.GeoLocation;

import com.ixvivia.goldenhour.R;
import org.joda.time.DateTime;

import presenter.BasePresenter;

import app.moonphase.MoonPhaseFormatter;

import grid.GridState;
import grid.RequestLocationCoroutine;
import grid.SelectedDateCoroutine;
import grid.TimesUiModel;
import grid.UpdateLocationCoroutine;

import runtime.KotlinIntrinsics;

import app.dialog.ActionLambda;
import app.dialog.DateSelection;
import app.dialog.SelectedDate;
import app.location.LocationPermissions;
import app.location.LocationRepository;
import app.location.SelectedLocationCoroutine;
import app.locations.ui.ClickActionHandler;
import app.locations.ui.LocationChangeObserver;
import app.maps.MapsUtils;
import app.remoteconfig.SettingsInteractor;
import app.solar.CalculatorHolder;

import error.ErrorFactory;

import analytics.Analytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


public final class GridPresenter extends BasePresenter {
    /**
     * Last picked location, written by ActionFunction case 0 before the location is loaded.
     */
    public GeoLocation currentLocation;
    /**
     * Initialised from DateSelection.selectedDate at construction.
     */
    public DateTime selectedDate;
    public final NotificationView view;
    public final ErrorFactory errorFactory;
    public final Analytics analytics;
    public final FragmentHolder navigator;
    public final CalculatorHolder calculatorHolder;
    public final LocationRepository locationRepository;
    public final SettingsInteractor settings;
    public final LocationPermissions locationPermission;
    public final MoonPhaseFormatter moonPhaseFormatter;

    public GridPresenter(NotificationView notificationView, ErrorFactory errorFactory, Analytics analytics, FragmentHolder fragmentHolder, CalculatorHolder calculatorHolder, LocationRepository locationRepository, SettingsInteractor settingsInteractor, LocationPermissions locationPermissions, MoonPhaseFormatter moonPhaseFormatter) {
        super();
        // Only view is null-checked here; the other collaborators are stored as given.
        KotlinIntrinsics.checkNotNullParameter("view", notificationView);

        this.view = notificationView;
        this.errorFactory = errorFactory;
        this.analytics = analytics;
        this.navigator = fragmentHolder;
        this.calculatorHolder = calculatorHolder;
        this.locationRepository = locationRepository;
        this.settings = settingsInteractor;
        this.locationPermission = locationPermissions;
        this.moonPhaseFormatter = moonPhaseFormatter;
        SelectedDate selectedDate = DateSelection.selectedDate;
        // Joda months run 1 to 12, so the stored month is shifted by one: a stored 0 becomes
        // January. new DateTime() supplies the current time of day and zone, which withDate keeps.
        this.selectedDate = new DateTime().withDate(selectedDate.year, selectedDate.month + 1, selectedDate.dayOfMonth);
    }

    /**
     * Copies a finished GridState into the view and logs a grid_loaded event on every call. The
     * first argument only supplies analytics and view.
     */
    public static final void renderGrid(GridPresenter gridPresenter, GridState gridState) {
        Analytics.logEvent(gridPresenter.analytics, "grid_loaded", null, null, 6);
        NotificationView notificationView = gridPresenter.view;
        Toolbar toolbar = notificationView.getBinding().toolbar;
        GeoLocation geoLocation = gridState.location;
        toolbar.setTitle(geoLocation.name);
        notificationView.getBinding().toolbar.setSubtitle(gridState.subtitle);
        if (geoLocation.isCurrentLocation()) {
            // drawable resource id of the navigation icon shown for the current location
            notificationView.getBinding().toolbar.setNavigationIcon(R.drawable.ic_current_location);
        } else {
            // Clearing the icon matters when the last render was for the current location; without
            // it, that icon would remain.
            notificationView.getBinding().toolbar.setNavigationIcon(null);
        }
        notificationView.getBinding().headerBinding.coordinatesView.setCoordinates(gridState.latitude, gridState.longitude);
        notificationView.getBinding().headerBinding.label.setText(gridState.coordinatesLabel);
        TextView textView = notificationView.getBinding().contentBinding.labelTwo;
        TimesUiModel timesUiModel = gridState.moon;
        // The labels map as follows: labelTwo gets moonrise, tvMaxSpeedRange gets moonset, and
        // labelThree gets the phase.
        textView.setText(timesUiModel.moonrise);
        notificationView.getBinding().contentBinding.tvMaxSpeedRange.setText(timesUiModel.moonset);
        notificationView.getBinding().contentBinding.labelThree.setText(timesUiModel.phase);

        ListAdapter listAdapter = notificationView.adapter;
        // The view must have created its adapter before the first render, otherwise this throws
        // and the list and refresh are skipped.
        if (listAdapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listAdapter.submitList(gridState.items);
        notificationView.refresh();
    }

    public final void updateLocation(GeoLocation geoLocation) {
        // Loads a fixed location with no permission check. The coroutine is tied to the view's
        // lifecycle and cancelled with it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLocationCoroutine(this, geoLocation, null));
    }

    /**
     * num goes to the stored-location lookup and l to the date coroutine.
     */
    public final void load(Integer num, Long l) {
        // Each button gets a ClickActionHandler that names the presenter method to call. It is
        // wrapped in an ActionLambda of its own kind (8 to 11) and attached through
        // setDebouncedOnClick.
        ClickActionHandler clickActionHandler = new ClickActionHandler(0, this, GridPresenter.class, "onDisableCurrentLocationClick", "onDisableCurrentLocationClick()V", 0, 1);
        NotificationView notificationView = this.view;
        MapsUtils.setDebouncedOnClick(notificationView.getBinding().swipeBinding.actionButton, new ActionLambda(clickActionHandler, 8));
        ClickActionHandler clickActionHandler2 = new ClickActionHandler(0, this, GridPresenter.class, "onSelectDateClick", "onSelectDateClick()V", 0, 2);
        MapsUtils.setDebouncedOnClick(notificationView.getBinding().fabPrimary, new ActionLambda(clickActionHandler2, 9));
        ClickActionHandler clickActionHandler3 = new ClickActionHandler(0, this, GridPresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 3);
        MapsUtils.setDebouncedOnClick(notificationView.getBinding().fabSecondary, new ActionLambda(clickActionHandler3, 10));
        ClickActionHandler clickActionHandler4 = new ClickActionHandler(0, this, GridPresenter.class, "onTurnOnLocationServiceClick", "onTurnOnLocationServiceClick()V", 0, 4);
        MapsUtils.setDebouncedOnClick(notificationView.getBinding().swipeBinding.secondaryButton, new ActionLambda(clickActionHandler4, 11));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notificationView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedDateCoroutine(this, null, l));
        LiveData liveData = DateSelection.dateFlow;
        LocationChangeObserver locationChangeObserver = new LocationChangeObserver(this, 2);
        // Observes dateFlow with the view as lifecycle owner, so delivery stops when the view is
        // destroyed. Kind 0 makes the wrapper forward each value to LocationChangeObserver.
        liveData.observe(notificationView, new ObserverWrapper(locationChangeObserver, 0));
        LocationRepository locationRepository = this.locationRepository;
        // Runs on the IO dispatcher in a standalone scope rather than the view's lifecycle scope,
        // so it is not cancelled with the view.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedLocationCoroutine(num, locationRepository, null));
    }

    /**
     * With foreground permission, clears the view's state and launches the location request in the
     * view's lifecycle scope. Without permission, it only asks for it and launches nothing.
     */
    public final void requestLocation() {
        LocationPermissions locationPermissions = this.locationPermission;
        if (locationPermissions.hasForegroundLocation()) {
            NotificationView notificationView = this.view;
            notificationView.clearState();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notificationView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestLocationCoroutine(this, null));
        } else {
            locationPermissions.requestForegroundLocation();
        }
    }
}
