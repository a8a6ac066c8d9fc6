package app.widget.update;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViews;

import analytics.Analytics;

import app.util.AppUtils;
import app.widget.prefs.WidgetPreferences;
import app.widget.sun.SunWidgetDataSource;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import runtime.KotlinIntrinsics;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.feature.sun.widget.ui.riseset.SunRiseSetWidgetConfigureActivity;
import com.ixvivia.goldenhour.ui.widget.sun.riseset.SunRiseSetWidget;

import app.widget.helper.Preconditions;

/**
 * Prepares and refreshes the sunrise/sunset home-screen widget for one widget id at a time.
 */
public final class SunRiseSetWidgetUpdater {

    public final GoldenHourApplication application;

    public final Analytics analytics;

    public final SunWidgetDataSource dataSource;

    public final WidgetPreferences widgetPreferences;

    public final AppWidgetManager appWidgetManager;

    public SunRiseSetWidgetUpdater(GoldenHourApplication goldenHourApplication, Analytics analytics, SunWidgetDataSource sunWidgetDataSource, WidgetPreferences widgetPreferences, AppWidgetManager appWidgetManager) {
        // Only the application is null-checked. The other dependencies are stored exactly as
        // given.
        KotlinIntrinsics.checkNotNullParameter("context", goldenHourApplication);
        this.application = goldenHourApplication;
        this.analytics = analytics;
        this.dataSource = sunWidgetDataSource;
        this.widgetPreferences = widgetPreferences;
        this.appWidgetManager = appWidgetManager;
    }

    /**
     * Returns the views of a widget whose place is unknown: the error layer. Taps either refresh
     * this widget id or open its configuration.
     */
    public final RemoteViews createViews(int appWidgetId) {
        GoldenHourApplication goldenHourApplication = this.application;
        RemoteViews views = AppUtils.createFullProgressViews(goldenHourApplication, R.layout.widget_sun_rise_set);
        // The place is unknown (not chosen, or deleted): the error layer, whose tap opens the
        // configure screen, in place of the content and a spinner that would never stop.
        views.setViewVisibility(R.id.layout_error, 0);
        views.setViewVisibility(R.id.layout_full, 8);
        views.setViewVisibility(R.id.layout_progress, 8);
        Preconditions.bindRefreshAction(goldenHourApplication, views, appWidgetId, SunRiseSetWidget.class);
        // reads the activity's static state before its intent is built
        int initToken = SunRiseSetWidgetConfigureActivity.STABLE;
        Intent intent = new Intent(goldenHourApplication, SunRiseSetWidgetConfigureActivity.class);
        // The action and extra key equal AppWidgetManager.ACTION_APPWIDGET_CONFIGURE and
        // EXTRA_APPWIDGET_ID.
        intent.setAction("android.appwidget.action.APPWIDGET_CONFIGURE");
        intent.putExtra("appWidgetId", appWidgetId);
        Preconditions.setConfigureOnClick(goldenHourApplication, views, appWidgetId, intent);
        return views;
    }

    public final void updateWidget(int appWidgetId) {
        WidgetPreferences preferences = this.widgetPreferences;
        String key = "widget_location_" + appWidgetId;
        // -2 means no location was stored for this widget
        if ((int) preferences.preferences.getLong(key, -2L) == -2) {
            // An unconfigured widget is left untouched, so any progress indicator it shows stays
            // visible.
            return;
        }
        // Progress is hidden first. The data load then runs in a launched coroutine, so update
        // returns before the widget content is filled.
        AppUtils.hideProgress(this.application, appWidgetId, R.layout.widget_sun_rise_set);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, WidgetUpdateSuspendLambdaKt.update(this, appWidgetId));
    }
}
