/*
 * Handles a location choice in the widget configuration screen and then finishes it. onEvent gets
 * the tapped GeoLocation. If that is the current location while only foreground location access is
 * held, it asks for background access, through a rationale dialog when one should be shown, and
 * returns without saving. Otherwise it stores the location id under a per-widget key, broadcasts a
 * configure action to the widget class and returns RESULT_OK with the widget id. The activity must
 * set widgetId before any event arrives.
 */
package app.widget;

import analytics.Analytics;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixvivia.goldenhour.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.dialog.ActionLambda;
import app.dialog.DismissListener;
import app.dialog.TodayButtonListener;

import app.ui.handlers.Callback;

import app.location.LocationPermissions;
import app.location.LocationRepository;

import app.location.GeoLocation;

import app.widget.prefs.WidgetPreferences;

import presenter.BasePresenter;

import app.remoteconfig.SettingsInteractor;

public final class WidgetConfigPresenter extends BasePresenter implements Callback {
    public int widgetId;
    public final WidgetConfigView view;
    public final Analytics repository;
    public final ActivityHolder activityHolder;
    public final LocationRepository settings;
    public final SettingsInteractor preferences;
    public final WidgetPreferences widgetStore;
    public final LocationPermissions locationPermission;
    /**
     * Its own Job on the Default dispatcher; the activity launches location loads on it.
     */
    public final CoroutineScope scope;

    public WidgetConfigPresenter(WidgetConfigView view, Analytics repository, ActivityHolder activityHolder,
            LocationRepository settings, SettingsInteractor preferences, WidgetPreferences widgetStore,
            LocationPermissions locationPermission) {
        super();
        this.view = view;
        this.repository = repository;
        this.activityHolder = activityHolder;
        this.settings = settings;
        this.preferences = preferences;
        this.widgetStore = widgetStore;
        this.locationPermission = locationPermission;
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
    }

    @Override
    public final void onEvent(int index, Object item) {
        GeoLocation location = (GeoLocation) item;
        if (location.isCurrentLocation()) {
            LocationPermissions permissions = locationPermission;
            // Only foreground-without-background access blocks saving. With no location permission
            // at all, or with background access already granted, the current location is saved
            // like any other.
            if (permissions.hasForegroundLocation() && !permissions.hasBackgroundLocation()) {
                if (permissions.shouldShowBackgroundRationale()) {
                    ActionLambda action = new ActionLambda(this, 18);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityHolder.activity);
                    builder.setMessage(R.string.widget_background_location_rationale);
                    TodayButtonListener positiveListener = new TodayButtonListener(action, 1);
                    builder.setPositiveButton(android.R.string.ok, positiveListener);
                    DismissListener negativeListener = new DismissListener(1);
                    builder.setNegativeButton(android.R.string.cancel, negativeListener);
                    builder.create().show();
                    return;
                }
                permissions.requestBackgroundLocation();
                return;
            }
        }
        // For widgetId 42 the key is "widget_location_42". apply writes to disk asynchronously, so
        // the broadcast below may run before the write reaches disk.
        String key = "widget_location_" + widgetId;
        widgetStore.preferences.edit().putLong(key, location.id).apply();

        int configuredId = widgetId;
        WidgetConfigActivity activity = (WidgetConfigActivity) view;
        Class appWidgetClass = activity.getWidgetClass();
        // An explicit broadcast aimed at the class from getWidgetClass, carrying the configured
        // widget id.
        Intent updateIntent = new Intent(activity, appWidgetClass);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, configuredId);
        activity.sendBroadcast(updateIntent);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, configuredId);
        // RESULT_OK with the same id replaces the cancelled result set in onCreate.
        activity.setResult(Activity.RESULT_OK, resultValue);
        activity.finish();
    }
}
