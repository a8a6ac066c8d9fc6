package app.widget;

import alert.AlertBuilder;

import alertcontroller.AlertParams;

import analytics.Analytics;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import contexts.Contexts;

import coroutines.Coroutines;
import coroutines.Dispatch;

import app.dialog.ActionLambda;
import dialog.DialogClickListener;
import app.dialog.DismissListener;

import app.ui.handlers.Callback;

import app.location.LocationPermissions;
import app.location.LocationRepository;

import model.GeoLocation;

import app.widget.prefs.WidgetPreferences;

import presenter.BasePresenter;

import scope.LaunchScope;

import app.remoteconfig.SettingsInteractor;

import strings.Concat;

/**
 * Stores the chosen location for one widget, notifies the provider, and finishes the screen with
 * RESULT_OK.
 */
public final class WidgetConfigPresenter extends BasePresenter implements Callback {
    /**
     * Set by the activity before any selection arrives. It is used as the preference-key suffix.
     */
    public int widgetId;
    public final WidgetConfigView view;
    public final Analytics repository;
    public final ActivityHolder activityHolder;
    public final LocationRepository settings;
    public final SettingsInteractor preferences;
    public final WidgetPreferences widgetStore;
    public final LocationPermissions locationPermission;
    public final LaunchScope scope;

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
        // Own job on the background dispatcher, so work here never runs on the main thread.
        scope = Coroutines.scopeOf(Contexts.combine(Coroutines.newJob(), Dispatch.background));
    }

    @Override
    public final void onEvent(int index, Object item) {
        GeoLocation location = (GeoLocation) item;
        // The current location needs background permission when only foreground is granted. Until
        // then, nothing is stored and the screen stays open.
        if (location.isCurrentLocation()) {
            LocationPermissions permissions = locationPermission;
            if (permissions.hasForegroundLocation() && !permissions.hasBackgroundLocation()) {
                // When a rationale is due, it is shown first. OK runs the action, and Cancel only
                // dismisses.
                if (permissions.shouldShowBackgroundRationale()) {
                    ActionLambda action = new ActionLambda(this, 18);
                    AlertBuilder builder = new AlertBuilder(activityHolder.activity);
                    AlertParams params = (AlertParams) builder.params;
                    params.message = params.context.getText(2131886270);
                    DialogClickListener positiveListener = new DialogClickListener(action, 1);
                    params.positiveText = params.context.getText(android.R.string.ok);
                    params.positiveListener = positiveListener;
                    DismissListener negativeListener = new DismissListener(1);
                    params.negativeText = params.context.getText(android.R.string.cancel);
                    params.negativeListener = negativeListener;
                    builder.create().show();
                    return;
                }
                permissions.requestBackgroundLocation();
                return;
            }
        }
        // For example, widget 42 gives "widget_location_42". apply() updates memory at once and
        // writes to disk asynchronously.
        String key = Concat.withInt("widget_location_", widgetId);
        widgetStore.preferences.edit().putLong(key, location.id).apply();

        int configuredId = widgetId;
        WidgetConfigActivity activity = (WidgetConfigActivity) view;
        Class appWidgetClass = activity.getWidgetClass();
        // An explicit intent, so only this widget's provider class receives the configure
        // broadcast.
        Intent updateIntent = new Intent(activity, appWidgetClass);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, configuredId);
        activity.sendBroadcast(updateIntent);

        // The host keeps the widget only on RESULT_OK carrying the same widget id.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, configuredId);
        activity.setResult(Activity.RESULT_OK, resultValue);
        activity.finish();
    }
}
