/*
 * Feeds rows to a collection-backed home-screen widget in one of two variants, chosen by the
 * constructor: a compact list backed by an Sc or a day list backed by a DayWidgetPresenter.
 * onDataSetChanged reads the widget id from the intent, blocks on a coroutine that fetches sun
 * data for that id, and hands the result to the source. getCount and getViewAt read the
 * SunWidgetData the source currently holds (field A of the Sc, data of the presenter). A failed
 * fetch is logged to analytics, then sent either to a location-error handler or to a fallback
 * widget layout pushed by partial update.
 */
package app.widget.service;

import app.widget.model.SunTimes;
import app.widget.model.SunWidgetData;

import app.widget.helper.Preconditions;

import runtime.KotlinIntrinsics;

import app.util.AppUtils;
import app.widget.sun.SunDataSuspendLambdaKt;
import app.widget.sun.SunWidgetDataSource;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.appwidget.AppWidgetManager;

import com.google.android.gms.internal.ads.Sc;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.domain.widget.interactor.UnknownLocationException;
import com.ixvivia.goldenhour.exception.LastKnownLocationUnavailableException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import app.widget.day.DayWidgetPresenter;

import analytics.Analytics;

public final class WidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    // 0 when backed by Sc, 1 when backed by DayWidgetPresenter
    public final int variant;
    public final Context context;
    public final Intent intent;
    public final Object source;

    /**
     * Builds the compact-list variant; only intent is null-checked, so context and sc are stored
     * as given.
     */
    public WidgetViewsFactory(Context context, Intent intent, Sc sc) {
        this.variant = 0;
        KotlinIntrinsics.checkNotNullParameter("intent", intent);
        this.context = context;
        this.intent = intent;
        this.source = sc;
    }

    public WidgetViewsFactory(Context context, Intent intent, DayWidgetPresenter presenter) {
        this.variant = 1;
        KotlinIntrinsics.checkNotNullParameter("intent", intent);
        this.context = context;
        this.intent = intent;
        this.source = presenter;
    }

    /**
     * Both variants return null, which makes the host show its default loading view.
     */
    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getLoadingView() {
        switch (this.variant) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    /**
     * Each variant inflates a single row layout, so one view type is enough.
     */
    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getViewTypeCount() {
        int i = this.variant;
        return 1;
    }

    /**
     * Ids are reported as stable; getItemId derives them from the row index alone.
     */
    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final boolean hasStableIds() {
        int i = this.variant;
        return true;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onCreate() {
        int i = this.variant;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDestroy() {
        int i = this.variant;
    }

    /**
     * The position widened to long is the id in both variants, so row 3 has id 3.
     */
    @Override
    public final long getItemId(int i) {
        switch (this.variant) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    /**
     * Returns the item count of the source's current data, or 0 while none is loaded; getViewAt
     * uses this count as its upper bound.
     */
    @Override
    public final int getCount() {
        int size;
        switch (this.variant) {
            case 0:
                SunWidgetData sunWidgetData = (SunWidgetData) ((Sc) this.source).A;
                size = sunWidgetData != null ? sunWidgetData.items.size() : 0;
                break;
            default:
                SunWidgetData sunWidgetData2 = ((DayWidgetPresenter) this.source).data;
                size = sunWidgetData2 != null ? sunWidgetData2.items.size() : 0;
                break;
        }
        return size;
    }

    /**
     * Builds the row for position i, or returns null when i is out of range or no data is present.
     * The compact row puts label and "start - end" into two texts, e.g. "06:10 - 07:02". The day
     * row sets start and end separately and tints the frame with the item's color. Both attach a
     * details intent built from the data set's id, not from the row.
     */
    @Override
    public final RemoteViews getViewAt(int i) {
        SunWidgetData sunWidgetData;
        switch (this.variant) {
            case 0:
                RemoteViews remoteViews = null;
                // The range check goes through getCount, so a position at or beyond the current
                // item count yields null instead of an IndexOutOfBoundsException.
                if (i >= 0 && i < getCount() && (sunWidgetData = (SunWidgetData) ((Sc) this.source).A) != null) {
                    SunTimes sunTimes = sunWidgetData.items.get(i);
                    Context context = this.context;
                    RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.view_compact_list_item);
                    remoteViews2.setTextViewText(R.id.label, sunTimes.label);
                    remoteViews2.setTextViewText(R.id.sun_time, sunTimes.startTime + " - " + sunTimes.endTime);
                    remoteViews2.setOnClickFillInIntent(R.id.widget_widgetForm_frame, Preconditions.createDetailsIntent(context, sunWidgetData.id));
                    return remoteViews2;
                }
                return remoteViews;
            default:
                RemoteViews remoteViews3 = null;
                if (i < 0 || i >= getCount()) {
                    return remoteViews3;
                }
                SunWidgetData sunWidgetData2 = ((DayWidgetPresenter) this.source).data;
                if (sunWidgetData2 == null) {
                    return remoteViews3;
                }
                SunTimes sunTimes2 = sunWidgetData2.items.get(i);
                Context context2 = this.context;
                remoteViews3 = new RemoteViews(context2.getPackageName(), R.layout.view_day_list_item);
                remoteViews3.setTextViewText(R.id.label, sunTimes2.label);
                // The int is passed to the frame's setBackgroundColor method, so sunTimes2.color
                // must be a color int.
                remoteViews3.setInt(R.id.widget_widgetForm_frame, "setBackgroundColor", sunTimes2.color);
                remoteViews3.setTextViewText(R.id.sunrise, sunTimes2.startTime);
                remoteViews3.setTextViewText(R.id.sunset, sunTimes2.endTime);
                remoteViews3.setOnClickFillInIntent(R.id.widget_widgetForm_frame, Preconditions.createDetailsIntent(context2, sunWidgetData2.id));
                return remoteViews3;
        }
    }

    /**
     * The RemoteViewsFactory contract allows this callback to do long work synchronously, which is
     * why it can block on runBlocking until the fetch finishes.
     */
    @Override
    public final void onDataSetChanged() {
        int i;
        int i2 = 0;
        switch (this.variant) {
            case 0:
                // A missing appWidgetId extra falls back to 0, and that id is then used for the
                // fetch and for every update below.
                i = this.intent.getIntExtra("appWidgetId", i2);
                final Sc sc = (Sc) this.source;
                try {
                    SunWidgetDataSource dataSource = (SunWidgetDataSource) sc.z;
                    // runBlocking waits for the suspend getData call for this widget id, and its
                    // result goes to sc.g together with the id.
                    sc.g(i, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, SunDataSuspendLambdaKt.getData(dataSource, i)));
                } catch (Throwable th) {
                    ((Analytics) sc.y).logError(th);
                    // After logging, NullPointerException, LastKnownLocationUnavailableException
                    // and UnknownLocationException go to sc.n for the id. Any other throwable
                    // rebuilds the compact widget layout, binds it for the id and pushes it to the
                    // widget.
                    if (th instanceof NullPointerException) {
                        sc.n(i);
                        break;
                    } else if (!(th instanceof LastKnownLocationUnavailableException)) {
                        if (th instanceof UnknownLocationException) {
                            sc.n(i);
                            break;
                        } else {
                            RemoteViews createCompactWidgetViews = AppUtils.createCompactWidgetViews((GoldenHourApplication) sc.x, R.layout.view_compact_widget);
                            Preconditions.bindWidgetState((GoldenHourApplication) sc.x, createCompactWidgetViews, i, 0);
                            // partiallyUpdateAppWidget merges these views into the widget's
                            // existing ones instead of replacing them, so views not set here keep
                            // their current state.
                            AppWidgetManager.getInstance((GoldenHourApplication) sc.x).partiallyUpdateAppWidget(i, createCompactWidgetViews);
                        }
                    } else {
                        sc.n(i);
                        break;
                    }
                }
                break;
            default:
                // The day variant follows the same flow, using the presenter's own data source,
                // analytics and application in place of the Sc fields.
                i = this.intent.getIntExtra("appWidgetId", i2);
                final DayWidgetPresenter presenter = (DayWidgetPresenter) this.source;
                try {
                    SunWidgetDataSource dataSource2 = presenter.dataSource;
                    // showData receives the fetched data for the widget id, and getCount and
                    // getViewAt later read the presenter's data field.
                    presenter.showData(i, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, SunDataSuspendLambdaKt.getData(dataSource2, i)));
                } catch (Throwable th) {
                    presenter.analytics.logError(th);
                    if (th instanceof NullPointerException) {
                        presenter.showLocationError(i);
                        break;
                    } else if (!(th instanceof LastKnownLocationUnavailableException)) {
                        if (th instanceof UnknownLocationException) {
                            presenter.showLocationError(i);
                            break;
                        } else {
                            // The fallback here is built from view_day_widget through the same
                            // helper the compact variant uses.
                            RemoteViews createCompactWidgetViews2 = AppUtils.createCompactWidgetViews(presenter.application, R.layout.view_day_widget);
                            Preconditions.bindWidgetState(presenter.application, createCompactWidgetViews2, i, 0);
                            AppWidgetManager.getInstance(presenter.application).partiallyUpdateAppWidget(i, createCompactWidgetViews2);
                        }
                    } else {
                        presenter.showLocationError(i);
                        break;
                    }
                }
                break;
        }
    }
}
