/*
 * Widget provider that forwards each widget event to a SunRiseSetWidgetUpdater, first logging an
 * analytics event tagged widget_rise_set. The updater comes from the application's Hilt singleton
 * component on the first broadcast. onReceive obtains it before handing the broadcast to the base
 * class, so the callbacks reached from there find it set. If a callback is reached before any
 * broadcast has been received, getPresenter throws.
 */
package com.ixvivia.goldenhour.ui.widget.sun.riseset;

import widgetbase.BaseSunWidget;

import runtime.KotlinIntrinsics;

import app.widget.prefs.WidgetPreferences;

import risesetwidget.RiseSetEntryPoint;
import app.widget.update.SunRiseSetWidgetUpdater;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import analytics.Analytics;

import app.di.SingletonComponent;

import app.maps.MapsUtils;

public final class SunRiseSetWidget extends BaseSunWidget {
    public SunRiseSetWidgetUpdater presenter;
    /**
     * Volatile so the unlocked check in onReceive sees a write made under the lock by another
     * thread.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public final SunRiseSetWidgetUpdater getPresenter() {
        final SunRiseSetWidgetUpdater presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        KotlinIntrinsics.throwUninitialized("presenter");
        throw null;
    }

    @Override
    public final void onWidgetConfigured(Context context, int appWidgetId) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        SunRiseSetWidgetUpdater presenter = getPresenter();
        Analytics.logEvent(presenter.analytics, "widget_configured", "widget_rise_set", null, 4);
        presenter.updateWidget(appWidgetId);
    }

    @Override
    public final void onDeviceConfigChanged(Context context, int[] appWidgetIds) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        SunRiseSetWidgetUpdater presenter = getPresenter();
        Analytics.logEvent(presenter.analytics, "widget_update_device_config_change", "widget_rise_set", null, 4);

        // Each widget is redrawn on its own; an empty array does nothing.
        for (int id : appWidgetIds) {
            presenter.updateWidget(id);
        }
    }

    @Override
    public final void onManualRefresh(Context context, int appWidgetId) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        SunRiseSetWidgetUpdater presenter = getPresenter();
        Analytics.logEvent(presenter.analytics, "widget_manually_refreshed", "widget_rise_set", null, 4);
        presenter.updateWidget(appWidgetId);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        KotlinIntrinsics.checkParameterNotNull("appWidgetIds", appWidgetIds);

        // Logs one event per deleted widget, then removes that widget's location key, for example
        // widget_location_42. A later widget reusing the id then starts with no stored location.
        // apply writes the change asynchronously.
        for (int id : appWidgetIds) {
            SunRiseSetWidgetUpdater presenter = getPresenter();
            Analytics.logEvent(presenter.analytics, "widget_deleted", "widget_rise_set", null, 4);
            WidgetPreferences widgetSettings = presenter.widgetPreferences;
            String key = "widget_location_" + id;
            widgetSettings.preferences.edit().remove(key).apply();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Dependencies are injected once, on the first broadcast received
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    // The Hilt component is cast to the entry point and then to SingletonComponent
                    // to reach the provider; get is called once and the result is kept in
                    // presenter.
                    this.presenter = (SunRiseSetWidgetUpdater)((SingletonComponent)(RiseSetEntryPoint) MapsUtils.getHiltComponent(context)).riseSetWidgetUpdaterProvider.get();
                    this.initialized = true;
                }
            }
        }

        // Runs after the injection block, so the callbacks reached from here can read presenter.
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        KotlinIntrinsics.checkParameterNotNull("context", context);
        KotlinIntrinsics.checkParameterNotNull("appWidgetManager", appWidgetManager);
        KotlinIntrinsics.checkParameterNotNull("appWidgetIds", appWidgetIds);

        for (int id : appWidgetIds) {
            getPresenter().updateWidget(id);
        }
    }
}
