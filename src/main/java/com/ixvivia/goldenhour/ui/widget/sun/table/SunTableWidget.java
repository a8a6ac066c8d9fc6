/*
 * Widget provider for the table widget. For each widget id, it reads the stored location and
 * builds RemoteViews on the compact layout, with a list filled by a remote views service. It
 * attaches refresh and open-location intents and pushes the result through AppWidgetManager.
 * Analytics, AppWidgetManager and WidgetPreferences come from the Hilt singleton component on the
 * first broadcast in onReceive; until then, any callback that reads them throws. Every event logs
 * an analytics event tagged widget_table, and deletion removes the widget's stored location key.
 */
package com.ixvivia.goldenhour.ui.widget.sun.table;

import com.ixvivia.goldenhour.R;
import widgetbase.BaseSunWidget;

import app.widget.helper.Preconditions;

import runtime.KotlinIntrinsics;

import intents.WidgetIntents;

import app.util.AppUtils;

import app.maps.MapsUtils;

import app.widget.prefs.WidgetPreferences;

import tablewidget.TableWidgetEntryPoint;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetService;

import analytics.Analytics;

import app.di.SingletonComponent;

public final class SunTableWidget extends BaseSunWidget {

    public Analytics analytics;

    public AppWidgetManager appWidgetManager;

    public WidgetPreferences widgetSettingsInteractor;

    /**
     * Volatile so the unlocked check in onReceive sees the flag set under the lock by another
     * thread, together with the three fields written before it.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    @Override
    public final void onWidgetConfigured(Context context, int appWidgetId) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        Analytics analytics = this.analytics;
        if (analytics == null) {
            KotlinIntrinsics.throwUninitialized("analytics");
            throw null;
        }
        Analytics.logEvent(analytics, "widget_configured", "widget_table", null, 4);
        this.updateWidget(context, appWidgetId);
    }

    @Override
    public final void onDeviceConfigChanged(Context context, int[] appWidgetIds) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        Analytics analytics = this.analytics;
        if (analytics == null) {
            KotlinIntrinsics.throwUninitialized("analytics");
            throw null;
        }
        Analytics.logEvent(analytics, "widget_update_device_config_change", "widget_table", null, 4);
        // Goes through onUpdate with a freshly looked-up AppWidgetManager. onUpdate only
        // null-checks that argument, and updateWidget uses the injected field instead.
        this.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
    }

    @Override
    public final void onManualRefresh(Context context, int appWidgetId) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        Analytics analytics = this.analytics;
        if (analytics == null) {
            KotlinIntrinsics.throwUninitialized("analytics");
            throw null;
        }
        Analytics.logEvent(analytics, "widget_manually_refreshed", "widget_table", null, 4);
        this.updateWidget(context, appWidgetId);
    }

    /**
     * Redraws one widget: it reads the location for the id and returns early if none is stored.
     * Otherwise it builds the views, binds the list service and click intents, pushes the views
     * and then asks the list to reload.
     */
    public final void updateWidget(Context context, int appWidgetId) {
        WidgetPreferences widgetSettingsInteractor = this.widgetSettingsInteractor;
        if (widgetSettingsInteractor == null) {
            KotlinIntrinsics.throwUninitialized("widgetSettingsInteractor");
            throw null;
        }
        String key = "widget_location_" + appWidgetId;
        // The location is stored as a long and narrowed to int, keeping only the low 32 bits.
        // Example: widget 7 reads widget_location_7; with no entry, it gets -2 and returns without
        // touching the widget.
        int locationId = (int)widgetSettingsInteractor.preferences.getLong(key, -2L);
        // -2 means no location is stored for this widget
        if (locationId == -2) {
            return;
        }

        // Uses the same layout id as the RemoteViews built next.
        AppUtils.hideProgress(context, appWidgetId, R.layout.view_compact_widget);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_compact_widget);
        int serviceType = WidgetService.STABLE;
        // The last argument selects the list content. The table widget passes 1 and the tile
        // widget passes 2, both with the same widget_list id.
        Intent remoteViewsFactoryService = WidgetIntents.serviceIntent(context, appWidgetId, 1);
        views.setRemoteAdapter(R.id.widget_list, remoteViewsFactoryService);
        Preconditions.bindRefreshAction(context, views, appWidgetId, this.getClass());
        // One PendingIntent serves both the root click and the list item template, so a tap on the
        // widget or on any row opens the same stored location.
        PendingIntent pendingIntent = Preconditions.openLocationIntent(context, appWidgetId, locationId);
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent);
        views.setPendingIntentTemplate(R.id.widget_list, pendingIntent);
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        if (appWidgetManager == null) {
            KotlinIntrinsics.throwUninitialized("appWidgetManager");
            throw null;
        }
        // The views are pushed first; the notify call then makes the list's remote adapter reload
        // its data for this widget, even when the service intent has not changed.
        appWidgetManager.updateAppWidget(appWidgetId, views);
        AppWidgetManager manager = this.appWidgetManager;
        if (manager == null) {
            KotlinIntrinsics.throwUninitialized("appWidgetManager");
            throw null;
        }
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        KotlinIntrinsics.checkParameterNotNull("appWidgetIds", appWidgetIds);

        // Each id logs its own deletion event and removes its widget_location_ key; a reused id
        // then finds no location, and updateWidget skips it.
        for(int appWidgetId : appWidgetIds) {
            Analytics analytics = this.analytics;
            if (analytics == null) {
                KotlinIntrinsics.throwUninitialized("analytics");
                throw null;
            }
            Analytics.logEvent(analytics, "widget_deleted", "widget_table", null, 4);
            WidgetPreferences widgetSettingsInteractor = this.widgetSettingsInteractor;
            if (widgetSettingsInteractor == null) {
                KotlinIntrinsics.throwUninitialized("widgetSettingsInteractor");
                throw null;
            }
            String key = "widget_location_" + appWidgetId;
            widgetSettingsInteractor.preferences.edit().remove(key).apply();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Dependencies are injected once, on the first broadcast received
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    // The component is cast to the entry point and then to SingletonComponent.
                    // Each provider's get is called once, and all three results are assigned
                    // before initialized becomes true.
                    SingletonComponent component = (SingletonComponent)(TableWidgetEntryPoint) MapsUtils.getHiltComponent(context);
                    this.analytics = (Analytics)component.analytics.get();
                    this.appWidgetManager = (AppWidgetManager)component.appWidgetManagerProvider.get();
                    this.widgetSettingsInteractor = (WidgetPreferences)component.widgetSettingsProvider.get();
                    this.initialized = true;
                }
            }
        }

        // Runs after injection, so the callbacks reached from here can read the three fields.
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        KotlinIntrinsics.checkParameterNotNull("appWidgetManager", appWidgetManager);
        KotlinIntrinsics.checkParameterNotNull("appWidgetIds", appWidgetIds);

        // Each id is updated on its own; ids with no stored location return early inside
        // updateWidget, and an empty array does nothing.
        for(int appWidgetId : appWidgetIds) {
            this.updateWidget(context, appWidgetId);
        }
    }

    public SunTableWidget() {
    }
}
