/*
 * Refreshes one sun-table widget on a JobIntentService thread by building its RemoteViews
 * directly. The list is bound to a WidgetService remote adapter, clicks lead to the widget's
 * location, and the list data is then invalidated so it is fetched again. enqueue packs the widget
 * and location ids into the work intent.
 */
package com.ixvivia.goldenhour.feature.sun.widget.ui.table

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetService
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetUtils
import com.ixvivia.goldenhour.ui.widget.sun.table.SunTableWidget
import shared.lib.core.ui.widget.sun.WidgetIds
import shared.lib.core.ui.widget.sun.WidgetLayout

class SunTableUpdateService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        val widgetId =
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val locationId = intent.getIntExtra("com.ixvivia.goldenhour.LOCATION_ID", -2)
        // Without the location extra, the -2 default ends the job before any views are built; the
        // click intent below is made from this id.
        if (locationId == -2) {
            return
        }

        val views = RemoteViews(this.packageName, WidgetLayout.SUN_TABLE)

        // Passes this widget id and a fixed 1 to WidgetService, whose intent backs the LIST
        // collection.
        val service = WidgetService.createIntent(this, widgetId, 1)
        views.setRemoteAdapter(WidgetIds.LIST, service)
        WidgetUtils.setupWidgetClick(this, views, widgetId, SunTableWidget::class.java)

        val pendingIntent = WidgetUtils.createLocationIntent(this, widgetId, locationId)
        views.setOnClickPendingIntent(WidgetIds.WIDGET_ROOT, pendingIntent)
        // The same PendingIntent serves as the root click and as the template for list item
        // clicks, so taps on the root or on any row lead to the same location intent.
        views.setPendingIntentTemplate(WidgetIds.LIST, pendingIntent)

        val appWidgetManager = AppWidgetManager.getInstance(this)
        appWidgetManager.updateAppWidget(widgetId, views)
        // Called after updateAppWidget so the collection reloads its rows for the adapter just
        // set; without it the list could keep showing its earlier data.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, WidgetIds.LIST)
    }

    companion object {
        fun enqueue(context: Context, widgetId: Int, locationId: Int) {
            val work = Intent()
            work.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            work.putExtra("com.ixvivia.goldenhour.LOCATION_ID", locationId)
            enqueueWork(context, SunTableUpdateService::class.java, 801, work)
        }
    }
}
