/*
 * Builds a suspend block that refreshes one rise/set widget. It loads the widget state through the
 * updater's data source, then sends exactly one RemoteViews for that widget id to the
 * AppWidgetManager, whichever way the load ends. On success it fills the full layout with the
 * location name, date and start and end times, and hides the other three containers. On failure it
 * logs the error and shows either the updater's own views or a compact fallback.
 */
package app.widget.update

import android.view.View
import app.util.AppUtils
import app.widget.helper.Preconditions
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.domain.widget.interactor.UnknownLocationException
import com.ixvivia.goldenhour.exception.LastKnownLocationUnavailableException
import com.ixvivia.goldenhour.ui.widget.sun.riseset.SunRiseSetWidget
import kotlinx.coroutines.CoroutineScope

fun update(updater: SunRiseSetWidgetUpdater, widgetId: Int): suspend CoroutineScope.() -> Unit = {
    val result = updater.dataSource.loadWidgetData(widgetId)
    result.onSuccess { state ->
        updater.analytics.logEvent("widget_refreshed", "widget_rise_set")
        val viewsMain = AppUtils.createRemoteViews(
            updater.application,
            R.layout.widget_sun_rise_set
        )
        Preconditions.bindRefreshAction(
            updater.application,
            viewsMain,
            widgetId,
            SunRiseSetWidget::class.java
        )
        // The loaded location id is bound here, whereas the fallback branch binds 0 because no
        // location was loaded.
        Preconditions.bindWidgetState(
            updater.application,
            viewsMain,
            widgetId,
            state.id
        )
        viewsMain.setTextViewText(R.id.configuredLocation, state.name)
        viewsMain.setTextViewText(R.id.currentDate, state.date)
        viewsMain.setTextViewText(R.id.startTime, state.sunTimes.startTime)
        viewsMain.setTextViewText(R.id.endTime, state.sunTimes.endTime)
        // Exactly one of the four containers is left visible, so an earlier progress, error or
        // compact view does not stay on screen.
        viewsMain.setViewVisibility(R.id.layout_full, View.VISIBLE)
        viewsMain.setViewVisibility(R.id.layout_progress, View.GONE)
        viewsMain.setViewVisibility(R.id.layout_error, View.GONE)
        viewsMain.setViewVisibility(R.id.layout_compact, View.GONE)
        updater.appWidgetManager.updateAppWidget(widgetId, viewsMain)
    }
    result.onFailure { error ->
        updater.analytics.logError(error)
        // These three failures, including a widget whose stored id is 0, use
        // updater.createViews; any other error gets the compact layout.
        val viewsError = when (error) {
            is NullPointerException -> updater.createViews(widgetId)
            is LastKnownLocationUnavailableException -> updater.createViews(widgetId)
            is UnknownLocationException -> updater.createViews(widgetId)
            else -> {
                // Compact views are built from the same layout resource and get the same refresh
                // binding as the success path, so the widget stays tied to SunRiseSetWidget after
                // an unexpected error.
                val fallbackViews = AppUtils.createCompactWidgetViews(
                    updater.application,
                    R.layout.widget_sun_rise_set
                )
                Preconditions.bindRefreshAction(
                    updater.application,
                    fallbackViews,
                    widgetId,
                    SunRiseSetWidget::class.java
                )
                Preconditions.bindWidgetState(
                    updater.application,
                    fallbackViews,
                    widgetId,
                    0
                )
                fallbackViews
            }
        }
        // Both failure branches end here with a single update, just as the success path does.
        updater.appWidgetManager.updateAppWidget(widgetId, viewsError)
    }
}
