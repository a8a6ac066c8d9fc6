package com.google.android.gms.internal.ads;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import app.widget.helper.Preconditions;
import app.widget.model.SunWidgetData;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.feature.sun.widget.ui.table.SunTableWidgetConfigureActivity;

/**
 * The table widget's side of its row factory (WidgetService type 1), an app class under the name
 * and package R8 gave it (play-services-ads is not among the app's libraries here): x the
 * application, y analytics, z the widgets' data source, A the rows' data of the last load (null
 * before it and after a failed one). The tile widget's twin is app.widget.day.DayWidgetPresenter.
 */
public final class Sc {
    public Object x;
    public Object y;
    public Object z;
    public Object A;

    /**
     * Keeps the data for the rows and shows the place and date above them.
     */
    public final void g(int appWidgetId, SunWidgetData data) {
        this.A = data;
        GoldenHourApplication application = (GoldenHourApplication) this.x;
        RemoteViews views = new RemoteViews(application.getPackageName(), R.layout.view_compact_widget);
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
    public final void n(int appWidgetId) {
        this.A = null;
        GoldenHourApplication application = (GoldenHourApplication) this.x;
        RemoteViews views = new RemoteViews(application.getPackageName(), R.layout.view_compact_widget);
        views.setViewVisibility(R.id.layout_full, View.GONE);
        views.setViewVisibility(R.id.layout_progress, View.GONE);
        views.setViewVisibility(R.id.layout_compact, View.GONE);
        views.setViewVisibility(R.id.layout_error, View.VISIBLE);
        Intent intent = new Intent(application, SunTableWidgetConfigureActivity.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        Preconditions.setConfigureOnClick(application, views, appWidgetId, intent);
        AppWidgetManager.getInstance(application).partiallyUpdateAppWidget(appWidgetId, views);
    }
}
