/*
 * Redraws one sun rise/set widget on each intent. onHandleIntent reads the widget id into a field,
 * loads the formatting settings and looks up the widget's stored location. With no stored location
 * it falls back to the saved coordinates, and with no saved location either it shows the configure
 * state. Loaded data becomes RemoteViews showing the location name, date, sunrise and sunset. A
 * DataException shows the configure state and any other exception shows the alert. Every result is
 * pushed to AppWidgetManager for the widgetId field, so that field must be set before any view is
 * pushed.
 */
package com.ixvivia.goldenhour.ui.widget.sun.riseset;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import b.b.d.g;
import b.b.i;
import b.b.l;

import com.ixvivia.goldenhour.App;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.analytics.AnalyticsParams;
import com.ixvivia.goldenhour.data.exception.DataException;
import com.ixvivia.goldenhour.domain.model.CalculationPeriod;
import com.ixvivia.goldenhour.domain.model.LatLng;
import com.ixvivia.goldenhour.domain.model.Location;
import com.ixvivia.goldenhour.domain.model.SunTimes;
import com.ixvivia.goldenhour.domain.repository.ConfigStore;
import com.ixvivia.goldenhour.domain.repository.LocationRepository;
import com.ixvivia.goldenhour.domain.repository.SunRepository;
import com.ixvivia.goldenhour.domain.repository.SunRiseSetCalculator;
import com.ixvivia.goldenhour.domain.repository.WidgetSettingsRepository;
import com.ixvivia.goldenhour.domain.util.SunSettings;
import com.ixvivia.goldenhour.domain.util.SunTimeUtils;
import com.ixvivia.goldenhour.ui.widget.sun.WidgetHelper;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SunRiseSetUpdateService extends IntentService {

    @Inject SunRepository repository;
    @Inject LocationRepository locationRepository;
    @Inject WidgetSettingsRepository widgetSettings;
    @Inject ConfigStore settingsRepository;
    @Inject SunRiseSetCalculator calculator;
    @Inject SunRiseSetMapper mapper;
    @Inject Analytics analytics;

    /**
     * Set for each intent in onHandleIntent and read by every view builder and update that
     * follows.
     */
    private int widgetId;
    /**
     * Read by the combining lambda in loadSunData, so loadSettings must run before any data is
     * loaded.
     */
    private SunSettings settings;

    public SunRiseSetUpdateService() {
        super("SunRiseSetUpdateService");

        // Injecting in the constructor fills the @Inject fields before any intent is handled.
        App.getInstance().getAppComponent().getServiceComponent().inject(this);
    }

    public static Intent createIntent(Context context, int widgetId) {
        Intent intent = new Intent(context, SunRiseSetUpdateService.class);
        // "WIDGET_ID" is the key that onHandleIntent reads; EXTRA_APPWIDGET_ID is not used here.
        intent.putExtra("WIDGET_ID", widgetId);
        return intent;
    }

    private void loadSettings() {
        this.settings = settingsRepository.getSettings();
    }

    private void loadForLocation(long locationId) {
        try {
            // The location found by id is turned into sun data through loadSunData, and the result
            // is cast to SunRiseSetData before it is pushed.
            SunRiseSetData data = (SunRiseSetData) locationRepository.getById(locationId)
                    .b(b.b.h.a_2.b())
                    .a(b.b.a.b.a_2.a())
                    .a((g<Location, l>) location -> loadSunData(location))
                    .c();
            pushUpdate(data);
        } catch (DataException e) {
            // DataException is caught before the general Exception, so data-layer failures ask the
            // user for a location instead of showing the alert.
            showConfigureState();
        } catch (Exception e) {
            showError();
        }
    }

    private void pushUpdate(SunRiseSetData data) {
        RemoteViews views = buildViews(data);
        AppWidgetManager.getInstance(this).updateAppWidget(widgetId, views);
    }

    private RemoteViews buildViews(SunRiseSetData data) {
        RemoteViews views = createBaseViews();

        WidgetHelper.bindWidget(this, views, widgetId, SunRiseSetWidget.class);

        // The stored id is read again here, so a widget using the saved-location fallback passes
        // -1 to bindLocation.
        long locationId = widgetSettings.getLocationId(widgetId);
        WidgetHelper.bindLocation(this, views, widgetId, locationId);

        views.setTextViewText(R.id.location_name, data.getLocationName());
        views.setTextViewText(R.id.date, data.getDate());

        SunRiseSetData.SunRiseSetTimes times = data.getTimes();

        views.setTextViewText(R.id.sunrise, times.getSunrise());
        views.setTextViewText(R.id.sunset, times.getSunset());

        // All four areas are set on every build, because updateAppWidget replaces the whole widget
        // with these views rather than changing the old ones.
        views.setViewVisibility(R.id.refresh, View.VISIBLE);
        views.setViewVisibility(R.id.content, View.VISIBLE);
        views.setViewVisibility(R.id.alert, View.GONE);
        views.setViewVisibility(R.id.edit_location, View.GONE);

        return views;
    }

    private void loadFromSavedLocation() {
        // Without a saved location there is nothing to compute, so the user is led to pick one.
        if (settingsRepository.hasSavedLocation()) {
            try {
                // Goes from the saved coordinates to a Location through getByLatLng and then to
                // sun data, ending the same way loadForLocation does from an id.
                SunRiseSetData data = (SunRiseSetData) repository.getLatLng()
                        .b(b.b.h.a_2.b())
                        .a(b.b.a.b.a_2.a())
                        .a((g<LatLng, l>) latLng -> locationRepository.getByLatLng(latLng.getLatitude(), latLng.getLongitude()))
                        .a((g<Location, l>) location -> loadSunData(location))
                        .c();
                pushUpdate(data);
            } catch (DataException e) {
                showConfigureState();
            } catch (Exception e) {
                showError();
            }
        } else {
            showConfigureState();
        }
    }

    private void showConfigureState() {
        RemoteViews views = buildConfigureViews();
        AppWidgetManager.getInstance(this).updateAppWidget(widgetId, views);
    }

    private void showError() {
        RemoteViews views = buildErrorViews();
        AppWidgetManager.getInstance(this).updateAppWidget(widgetId, views);
    }

    private RemoteViews createBaseViews() {
        return new RemoteViews(getPackageName(), R.layout.widget_sun_rise_set);
    }

    private RemoteViews buildConfigureViews() {
        RemoteViews views = createBaseViews();

        WidgetHelper.bindWidget(this, views, widgetId, SunRiseSetWidget.class);

        // no location available: let the user pick one
        Intent intent = SunRiseSetWidgetConfigure.createConfigureIntent(this, widgetId, SunRiseSetWidgetConfigure.class);
        WidgetHelper.bindIntent(this, views, widgetId, intent);

        views.setViewVisibility(R.id.content, View.GONE);

        views.setViewVisibility(R.id.alert, View.GONE);
        views.setViewVisibility(R.id.refresh, View.VISIBLE);
        views.setViewVisibility(R.id.edit_location, View.VISIBLE);

        return views;
    }

    private RemoteViews buildErrorViews() {
        RemoteViews views = createBaseViews();

        WidgetHelper.bindWidget(this, views, widgetId, SunRiseSetWidget.class);

        // Location id 0 is passed because no location could be loaded.
        WidgetHelper.bindLocation(this, views, widgetId, 0L);

        views.setViewVisibility(R.id.content, View.GONE);

        views.setViewVisibility(R.id.edit_location, View.GONE);
        views.setViewVisibility(R.id.refresh, View.VISIBLE);
        views.setViewVisibility(R.id.alert, View.VISIBLE);

        return views;
    }

    /**
     * Pairs the location with its sun times and builds SunRiseSetData from them. The first lambda
     * takes the current time in the location's zone, derives its UTC offset and asks the
     * calculator for that day's times. The second lambda maps those times with the loaded settings
     * and formats today's date.
     */
    public i<SunRiseSetData> loadSunData(Location location) {
        return i.a(
                i.a(location),
                i.a((Callable<SunTimes>) () -> {
                    // Joda's forID throws IllegalArgumentException for an unknown zone id.
                    DateTimeZone zone = DateTimeZone.forID(location.getTimeZoneId());
                    DateTime date = new DateTime(zone);
                    double solarValue = SunTimeUtils.getUtcOffset(date, zone);
                    return calculator.calculate(location, date, solarValue, CalculationPeriod.DAY);
                }),
                (location1, sunTimes) -> {
                    DateTimeZone zone = DateTimeZone.forID(location.getTimeZoneId());
                    // The current time is read again here, in the same zone, so the date shown is
                    // taken when the results are combined.
                    DateTime date = new DateTime(zone);

                    return new SunRiseSetData()
                            .locationName(location.getName())
                            .times(mapper.map(settings, sunTimes))
                            .date(SunTimeUtils.formatDate(date));
                }
        );
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Logged for every intent, before the null and id checks.
        analytics.logEvent("Notification", "Start_Service", AnalyticsParams.fromSource("SunRiseSetUpdateService"));

        if (intent != null) {
            // -1 marks a missing id, and such an intent does nothing more.
            widgetId = intent.getIntExtra("WIDGET_ID", -1);
            if (widgetId != -1) {
                loadSettings();

                long locationId = widgetSettings.getLocationId(widgetId);
                // -1 means the widget has no location stored for it.
                if (locationId == -1) {
                    loadFromSavedLocation();
                } else {
                    loadForLocation(locationId);
                }
            }
        }
    }
}
