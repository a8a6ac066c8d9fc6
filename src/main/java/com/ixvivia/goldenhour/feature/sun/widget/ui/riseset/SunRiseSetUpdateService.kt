/*
 * Refreshes one rise/set home-screen widget on a JobIntentService background thread and acts as
 * the presenter's view. onHandleWork injects the presenter, checks that a location id was
 * supplied, then asks the presenter to load the widget. The SunRiseSetView callbacks each build a
 * loading, configure or content RemoteViews for that widget id and push it through WidgetManagers.
 * enqueue is the entry point that packs the widget and location ids into the work intent.
 */
package com.ixvivia.goldenhour.feature.sun.widget.ui.riseset

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import com.ixvivia.goldenhour.feature.sun.widget.ui.SunWidgetModel
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetManagers
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetUtils
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetViewFactory
import com.ixvivia.goldenhour.ui.widget.sun.riseset.SunRiseSetWidget
import shared.lib.core.ui.widget.sun.WidgetIds
import shared.lib.core.ui.widget.sun.WidgetLayout
import shared.lib.core.ui.widget.sun.di.WidgetComponent

class SunRiseSetUpdateService : JobIntentService(), SunRiseSetView {

    private val layoutId: Int = WidgetLayout.SUN_RISE_SET

    /**
     * Set by injectDependencies through the widget component; using it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SunRiseSetPresenter

    private fun buildLoadingViews(widgetId: Int): RemoteViews {
        return WidgetViewFactory.createLoadingViews(this, layoutId).apply {
            WidgetUtils.setupWidgetClick(this@SunRiseSetUpdateService, this, widgetId, SunRiseSetWidget::class.java)
            // Theme id 0 is used because no model is loaded yet, whereas the content views take
            // their theme id from the model.
            WidgetUtils.setWidgetTheme(this@SunRiseSetUpdateService, this, widgetId, 0)
        }
    }

    private fun buildConfigureViews(widgetId: Int): RemoteViews {
        return WidgetViewFactory.createConfigureViews(this, layoutId).apply {
            WidgetUtils.setupWidgetClick(this@SunRiseSetUpdateService, this, widgetId, SunRiseSetWidget::class.java)
            // Besides the normal widget click, the configure button opens the configure activity
            // created for this widget id.
            WidgetUtils.setConfigureClick(
                this@SunRiseSetUpdateService,
                this,
                widgetId,
                SunRiseSetWidgetConfigureActivity.createIntent(this@SunRiseSetUpdateService, widgetId)
            )
        }
    }

    private fun buildContentViews(widgetId: Int, model: SunWidgetModel): RemoteViews {
        return WidgetViewFactory.createContentViews(this, layoutId).apply {
            WidgetUtils.setupWidgetClick(this@SunRiseSetUpdateService, this, widgetId, SunRiseSetWidget::class.java)
            WidgetUtils.setWidgetTheme(this@SunRiseSetUpdateService, this, widgetId, model.themeId())
            setTextViewText(WidgetIds.HEADER_TEXT, model.headerText())
            setTextViewText(WidgetIds.DATE_TEXT, model.dateText())
            setTextViewText(WidgetIds.SUNRISE_TEXT, model.sunPhases().sunriseTime())
            setTextViewText(WidgetIds.SUNSET_TEXT, model.sunPhases().sunsetTime())
            // Showing content and list while hiding the loading and configure panels puts the
            // layout into its data state.
            setViewVisibility(WidgetIds.CONTENT, View.VISIBLE)
            setViewVisibility(WidgetIds.LIST, View.VISIBLE)
            setViewVisibility(WidgetIds.LOADING, View.GONE)
            setViewVisibility(WidgetIds.CONFIGURE, View.GONE)
        }
    }

    private fun injectDependencies() {
        WidgetComponent.builder()
            .module(SunRiseSetComponent.SunRiseSetModule(this))
            .inject(this)
    }

    /**
     * Each of the three view callbacks replaces the widget's whole RemoteViews through
     * updateAppWidget, so whichever runs last decides what the widget shows.
     */
    override fun showConfigure(widgetId: Int) {
        buildConfigureViews(widgetId).let {
            WidgetManagers.getInstance(this).updateAppWidget(widgetId, it)
        }
    }

    override fun showData(widgetId: Int, model: SunWidgetModel) {
        buildContentViews(widgetId, model).let {
            WidgetManagers.getInstance(this).updateAppWidget(widgetId, it)
        }
    }

    override fun showLoading(widgetId: Int) {
        buildLoadingViews(widgetId).let {
            WidgetManagers.getInstance(this).updateAppWidget(widgetId, it)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Must run first, because presenter is lateinit and is read at the end of this method.
        injectDependencies()

        val widgetId =
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // The location id only gates the work. If the extra is absent, the -2 default ends the job
        // without touching the widget, and the id itself is never passed on. A missing widget id
        // is not checked and reaches the presenter as INVALID_APPWIDGET_ID.
        val locationId = intent.getIntExtra("com.ixvivia.goldenhour.LOCATION_ID", -2)
        if (locationId == -2) {
            return
        }
        presenter.load(widgetId)
    }

    companion object {
        fun enqueue(context: Context, widgetId: Int, locationId: Int) {
            val work = Intent()
            work.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            work.putExtra("com.ixvivia.goldenhour.LOCATION_ID", locationId)
            // JobIntentService needs one fixed job id per service class; this service uses 800 and
            // the table service uses 801.
            enqueueWork(context, SunRiseSetUpdateService::class.java, 800, work)
        }
    }
}
