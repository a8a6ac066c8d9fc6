package app.widget.day;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import analytics.Analytics;

import app.widget.helper.Preconditions;
import app.widget.model.SunWidgetData;
import app.widget.sun.SunWidgetDataSource;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.feature.sun.widget.ui.tile.SunTileWidgetConfigureActivity;

/**
 * The tile widget's side of its row factory (WidgetService type 2; the first commit also calls it
 * common.WidgetDependencies): holds the day's data for the rows and keeps the widget's header
 * and layers in step with it.
 */
public final class DayWidgetPresenter {
    public GoldenHourApplication application;
    public Analytics analytics;
    public SunWidgetDataSource dataSource;
    /** The rows' data of the last load; null before it and after a failed one. */
    public SunWidgetData data;

    /**
     * Keeps the data for the rows and shows the place and date above them.
     */
    public final void showData(int appWidgetId, SunWidgetData data) {
        this.data = data;
        RemoteViews views = new RemoteViews(application.getPackageName(), R.layout.view_day_widget);
        views.setTextViewText(R.id.widget_location_name, data.name);
        views.setTextViewText(R.id.widget_date, data.date);
        views.setViewVisibility(R.id.layout_full, View.VISIBLE);
        views.setViewVisibility(R.id.layout_progress, View.GONE);
        views.setViewVisibility(R.id.layout_error, View.GONE);
        views.setViewVisibility(R.id.layout_compact, View.GONE);
        AppWidgetManager.getInstance(application).partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * The widget's place is unknown (not chosen, or deleted): no rows, the error layer, whose tap
     * opens the configure screen.
     */
    public final void showLocationError(int appWidgetId) {
        this.data = null;
        RemoteViews views = new RemoteViews(application.getPackageName(), R.layout.view_day_widget);
        views.setViewVisibility(R.id.layout_full, View.GONE);
        views.setViewVisibility(R.id.layout_progress, View.GONE);
        views.setViewVisibility(R.id.layout_compact, View.GONE);
        views.setViewVisibility(R.id.layout_error, View.VISIBLE);
        Intent intent = new Intent(application, SunTileWidgetConfigureActivity.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        Preconditions.setConfigureOnClick(application, views, appWidgetId, intent);
        AppWidgetManager.getInstance(application).partiallyUpdateAppWidget(appWidgetId, views);
    }
}
