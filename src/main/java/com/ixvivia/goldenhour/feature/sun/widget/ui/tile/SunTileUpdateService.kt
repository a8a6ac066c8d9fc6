/*
 * Rebuilds one sun tile widget in background work and pushes the result to the AppWidgetManager.
 * Starter.start puts the widget id and location id into an intent and enqueues it. onHandleWork
 * reads both ids back and stops if no location came with the request. It then binds the list to a
 * WidgetService adapter, wires the click handling, updates the widget and asks its list to reload.
 */
package com.ixvivia.goldenhour.feature.sun.widget.ui.tile

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetService
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetUtils
import com.ixvivia.goldenhour.ui.widget.sun.tile.SunTileWidget

class SunTileUpdateService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // A missing widget id falls back to 0.
        val widgetId: Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val locationId: Int = intent.getIntExtra("com.ixvivia.goldenhour.LOCATION_ID", -2)
        // -2 means no location was passed with the request
        if (locationId == -2) {
            return
        }

        val views = RemoteViews(packageName, R.layout.widget_sun_tile)

        val remoteViewsService = WidgetService.createIntent(this, widgetId, 2)
        views.setRemoteAdapter(R.id.widget_list, remoteViewsService)

        WidgetUtils.setupRemoteViews(this, views, widgetId, SunTileWidget::class.java)

        // The same pending intent handles clicks on the whole widget and also serves as the
        // template that list item clicks fill in.
        val pendingIntent: PendingIntent = WidgetUtils.createLocationIntent(this, widgetId, locationId)
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent)
        views.setPendingIntentTemplate(R.id.widget_list, pendingIntent)

        val manager = AppWidgetManager.getInstance(this)
        manager.updateAppWidget(widgetId, views)
        // Updating the views alone does not refresh the list items, so this call makes the list's
        // adapter reload its data.
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_list)
    }

    companion object Starter {
        fun start(context: Context, widgetId: Int, locationId: Int) {
            val intent = Intent().apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                putExtra("com.ixvivia.goldenhour.LOCATION_ID", locationId)
            }
            // Every call uses job id 802.
            enqueueWork(context, SunTileUpdateService::class.java, 802, intent)
        }
    }
}
