/*
 * Drives the moon home screen held as a MoonFragment. The constructor stores the view and its
 * collaborators and takes its starting day from the shared DateSelection. bindView wires the
 * screen's buttons to bound actions, starts collecting the observed location, observes
 * DateSelection.dateFlow and requests the selected place. render writes one MoonUiModel into the
 * fragment's binding, ending with refreshViews. draft and selectedDate are the mutable state:
 * refresh reloads through draft, and NotificationSaveJob may reset selectedDate. Location lookups
 * in requestLocation run only with foreground permission.
 */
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

import com.ixvivia.goldenhour.R;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.joda.time.DateTime;

import app.details.DetailsFormatter;

import app.contact.ProviderDispatcher;

import error.ErrorFactory;

import app.location.GeoLocation;

import runtime.KotlinIntrinsics;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import app.ui.handlers.ActionClickListener;

import app.location.LocationPermissions;
import app.location.LocationRepository;
import app.location.SelectedLocationCoroutine;

import moon.MoonEvent;
import moon.MoonUiModel;

import app.presenter.ActionFunction;
import app.presenter.ObserverWrapper;

import presenter.BasePresenter;

import app.remoteconfig.SettingsInteractor;

import app.maps.MapsUtils;


public final class HomePresenter extends BasePresenter {
    public final Analytics analytics;
    /**
     * Last place, read by refresh: non-null reloads it, null asks for the selection again.
     */
    public GeoLocation draft;
    public final DetailsFormatter uiMapper;
    public final MoonFragmentHolder navigator;
    public final CelestialEventCalculator locationProvider;
    public final SettingsInteractor sunTimes;
    public final LocationPermissions locationPermission;
    public final ErrorFactory repository;
    /**
     * Day the screen shows; set in the constructor and reassignable from NotificationSaveJob.
     */
    public DateTime selectedDate;
    public final LocationRepository settings;
    /**
     * Stored as MoonFragment, so the constructor's cast throws ClassCastException for any other
     * HomeView.
     */
    public final MoonFragment view;

    public HomePresenter(HomeView view, ErrorFactory repository, Analytics analytics, MoonFragmentHolder navigator, CelestialEventCalculator locationProvider, LocationRepository settings, SettingsInteractor sunTimes, LocationPermissions locationPermission, DetailsFormatter uiMapper) {
        // A null view fails here, naming the parameter, before the cast is reached.
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = (MoonFragment) view;
        this.repository = repository;
        this.analytics = analytics;
        this.navigator = navigator;
        this.locationProvider = locationProvider;
        this.settings = settings;
        this.sunTimes = sunTimes;
        this.locationPermission = locationPermission;
        this.uiMapper = uiMapper;
        SelectedDate selectedDate = DateSelection.selectedDate;
        // The stored month is offset by one before Joda's withDate, which takes months 1 to 12, so
        // index 0 becomes Joda month 1; the time of day stays the current one, and an invalid day
        // throws IllegalFieldValueException.
        this.selectedDate = new DateTime().withDate(selectedDate.year, selectedDate.month + 1, selectedDate.dayOfMonth);
    }

    /**
     * Static, so callers pass the presenter; grid_loaded is logged on every call, then the
     * toolbar, coordinates, moon panel, moon drawing and slider are filled from the model.
     */
    public static final void render(HomePresenter homePresenter, MoonUiModel moonUiModel) {
        Analytics.logEvent(homePresenter.analytics, "grid_loaded", null, null, 6);
        MoonFragment moonFragment = homePresenter.view;
        Toolbar toolbar = moonFragment.getBinding().toolbar;
        GeoLocation geoLocation = moonUiModel.location;
        toolbar.setTitle(geoLocation.name);
        moonFragment.getBinding().toolbar.setSubtitle(moonUiModel.subtitle);
        // Only the current location gets the location icon as navigation icon; any other place has
        // the icon removed.
        if (geoLocation.isCurrentLocation()) {
            moonFragment.getBinding().toolbar.setNavigationIcon(R.drawable.ic_current_location);
        } else {
            moonFragment.getBinding().toolbar.setNavigationIcon(null);
        }
        moonFragment.getBinding().coordinates.coordinatesView.setCoordinates(moonUiModel.latitude, moonUiModel.longitude);
        moonFragment.getBinding().moonPanel.label.setText(moonUiModel.phaseName);
        moonFragment.getBinding().coordinates.label.setText(moonUiModel.description);
        MoonEvent moonEvent = moonUiModel.moonrise;
        // A null moonrise clears the time, description and direction of its row.
        if (moonEvent != null) {
            ((TextView) moonFragment.getBinding().moonPanel.firstItem.title).setText(moonEvent.title);
            ((TextView) moonFragment.getBinding().moonPanel.firstItem.time).setText(moonEvent.time);
            ((TextView) moonFragment.getBinding().moonPanel.firstItem.description).setText(moonEvent.description);
            ((TextView) moonFragment.getBinding().moonPanel.firstItem.time).setCompoundDrawablesRelativeWithIntrinsicBounds(moonEvent.icon, 0, 0, 0);
            ((ImageView) moonFragment.getBinding().moonPanel.firstItem.direction).setImageResource(R.drawable.ic_direction_arrow);
            ((ImageView) moonFragment.getBinding().moonPanel.firstItem.direction).setRotation((float) moonEvent.angle);
        } else {
            ((TextView) moonFragment.getBinding().moonPanel.firstItem.time).setText("");
            ((TextView) moonFragment.getBinding().moonPanel.firstItem.description).setText("");
            ((TextView) moonFragment.getBinding().moonPanel.firstItem.time).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ((ImageView) moonFragment.getBinding().moonPanel.firstItem.direction).setImageDrawable(null);
        }
        // A null moonset is handled the same way as moonrise.
        MoonEvent moonEvent2 = moonUiModel.moonset;
        if (moonEvent2 != null) {
            ((TextView) moonFragment.getBinding().moonPanel.secondItem.title).setText(moonEvent2.title);
            ((TextView) moonFragment.getBinding().moonPanel.secondItem.time).setText(moonEvent2.time);
            ((TextView) moonFragment.getBinding().moonPanel.secondItem.description).setText(moonEvent2.description);
            ((TextView) moonFragment.getBinding().moonPanel.secondItem.time).setCompoundDrawablesRelativeWithIntrinsicBounds(moonEvent2.icon, 0, 0, 0);
            ((ImageView) moonFragment.getBinding().moonPanel.secondItem.direction).setImageResource(R.drawable.ic_direction_arrow);
            ((ImageView) moonFragment.getBinding().moonPanel.secondItem.direction).setRotation((float) moonEvent2.angle);
        } else {
            ((TextView) moonFragment.getBinding().moonPanel.secondItem.time).setText("");
            ((TextView) moonFragment.getBinding().moonPanel.secondItem.description).setText("");
            ((TextView) moonFragment.getBinding().moonPanel.secondItem.time).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ((ImageView) moonFragment.getBinding().moonPanel.secondItem.direction).setImageDrawable(null);
        }
        // Angle, illumination and rows go to the fragment in one call.
        moonFragment.setMoonData(moonUiModel.angle, moonUiModel.illumination, moonUiModel.rows);
        // Sets the seek bar to the model's instant, in minutes from the start of its day.
        int progress = moonUiModel.progress;
        ((SeekBar) moonFragment.getBinding().timeSlider.seekBar).setProgress(progress);
        // Called last, after every binding field above has been written.
        homePresenter.view.refreshViews();
    }

    public final void saveNotification(GeoLocation geoLocation) {
        // Hands the place and this presenter to ShowResultCoroutine on the fragment's lifecycle
        // scope, so the work stops when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowResultCoroutine(this, geoLocation, null));
    }

    /**
     * num goes to SelectedLocationCoroutine and l to ObserveLocationCoroutine; either may be null.
     * Every call adds new listeners, an observer and coroutines, so a second call duplicates them.
     */
    public final void bindView(Integer num, Long l) {
        // Each button action is a ClickActionHandler bound to this presenter, told apart by ids 25
        // to 29.
        ClickActionHandler disableCurrentLocationAction = new ClickActionHandler(0, this, HomePresenter.class, "onDisableCurrentLocationClick", "onDisableCurrentLocationClick()V", 0, 25);
        MoonFragment moonFragment = this.view;
        // The message-panel action, both FABs and the secondary button use debounced clicks; the
        // plus and minus buttons use plain listeners, so every tap fires.
        MapsUtils.setDebouncedOnClick(moonFragment.getBinding().messagePanel.actionButton, new ProviderDispatcher(disableCurrentLocationAction, 16));
        ClickActionHandler minusAction = new ClickActionHandler(0, this, HomePresenter.class, "onMinusClick", "onMinusClick()V", 0, 26);
        ((ImageButton) moonFragment.getBinding().timeSlider.minusButton).setOnClickListener(new ActionClickListener(minusAction, 12));
        ClickActionHandler plusAction = new ClickActionHandler(0, this, HomePresenter.class, "onPlusClick", "onPlusClick()V", 0, 27);
        ((ImageButton) moonFragment.getBinding().timeSlider.plusButton).setOnClickListener(new ActionClickListener(plusAction, 11));
        ClickActionHandler selectDateAction = new ClickActionHandler(0, this, HomePresenter.class, "onSelectDateClick", "onSelectDateClick()V", 0, 28);
        MapsUtils.setDebouncedOnClick(moonFragment.getBinding().fab, new ProviderDispatcher(selectDateAction, 17));
        ClickActionHandler selectLocationAction = new ClickActionHandler(0, this, HomePresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 29);
        MapsUtils.setDebouncedOnClick(moonFragment.getBinding().fab2, new ProviderDispatcher(selectLocationAction, 18));
        // The location-settings button runs ActionHandler id 0, which casts this presenter back
        // and uses its navigator.
        ActionHandler turnOnLocationServiceAction = new ActionHandler(0, this, HomePresenter.class, "onTurnOnLocationServiceClick", "onTurnOnLocationServiceClick()V", 0, 0);
        MapsUtils.setDebouncedOnClick(moonFragment.getBinding().messagePanel.secondaryButton, new ProviderDispatcher(turnOnLocationServiceAction, 19));
        // Location observation runs on the fragment's lifecycle scope and is cancelled with it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(moonFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLocationCoroutine(null, l, this));
        LiveData liveData = DateSelection.dateFlow;
        SelectedDateHandler dateHandler = new SelectedDateHandler(this, 17);
        // Observed with the fragment as owner, so updates arrive only while it is active and stop
        // when it is destroyed.
        liveData.observe(moonFragment, new ObserverWrapper(dateHandler, 2));
        // Unlike the collector above, this runs in a new main-thread scope that is not tied to the
        // fragment.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedLocationCoroutine(num, this.settings, null));
    }

    public final void requestLocation() {
        // Without foreground permission only the request is made: nothing loads and no loading
        // state is shown.
        if (this.locationPermission.hasForegroundLocation()) {
            MoonFragment moonFragment = this.view;
            // Loading is shown before HandleErrorCoroutine starts on the fragment's lifecycle
            // scope.
            moonFragment.showLoading();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(moonFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleErrorCoroutine(this, null));
            return;
        }
        this.locationPermission.requestForegroundLocation();
    }

    /**
     * Swipe to refresh: loads the shown place again through onLocationChanged. bindView runs only
     * once per view, so a refresh adds no click listener, date observer or location collector.
     * Before any place has come in, the selection is asked for again.
     */
    public final void refresh() {
        GeoLocation location = this.draft;
        if (location != null) {
            onLocationChanged(location);
        } else {
            // Each call builds a new main-thread scope and passes no id, unlike bindView's num.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedLocationCoroutine(null, this.settings, null));
        }
    }

    /**
     * A selected place came in (ActionFunction case 3): the content is shown, the place becomes
     * the draft and is loaded, the current location through a location lookup.
     */
    public final void onLocationChanged(GeoLocation location) {
        // Builds a new ActionFunction bound to this presenter with id 3 on every call and invokes
        // it with the place and a null second argument.
        new ActionFunction(this, HomePresenter.class, "onLocationChanged", "onLocationChanged(Lapp/location/GeoLocation;)V", 3).invoke(location, null);
    }
}
