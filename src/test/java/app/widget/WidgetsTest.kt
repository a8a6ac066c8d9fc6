/*
 * Drives the home-screen widgets as a device would: each widget is bound in Robolectric's
 * AppWidgetManager, and the app's providers, configure activity and WidgetService are reached
 * through broadcasts or set up directly. The place of each widget lives in SharedPreferences under
 * "widget_location_<id>". Expected times come from the same graph the app uses and are formatted
 * through LocationResultMapper, so the checks compare the strings the widgets show. Work runs on
 * the main looper and background threads, so the checks poll through waitUntil, and the analytics
 * events logged since setUp show what each provider did.
 */
package app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppTestRunner
import app.di.SingletonComponent
import app.location.GeoLocation
import app.location.LocationRepository
import app.solar.SeriesProvider
import app.solar.TwilightPhase
import app.util.DateFormatter
import app.util2.LocationResultMapper
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetService
import com.ixvivia.goldenhour.feature.sun.widget.ui.riseset.SunRiseSetWidgetConfigureActivity
import com.ixvivia.goldenhour.ui.widget.sun.riseset.SunRiseSetWidget
import intents.WidgetIntents
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgetbase.BaseSunWidget
import java.time.Duration

/**
 * The home-screen widgets, through AppWidgetManager (Robolectric's) and the app's graph:
 * the configure screen, the rise/set widget's views, the table widget's rows, a deleted place.
 */
@RunWith(AppTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication

    /**
     * Kotlin runs property initialisers and init blocks in text order, so Firebase is set up
     * before the graph is read below.
     */
    init {
        FirebaseApp.initializeApp(app)
    }

    private val component = app.generatedComponent() as SingletonComponent
    private val locations = component.locationRepository.get() as LocationRepository
    private val series = component.sunTimeInteractorProvider.get() as SeriesProvider
    private val widgetManager = AppWidgetManager.getInstance(app)
    /**
     * Mode 0 is Context.MODE_PRIVATE. Each key holds the id of a widget's place as a long.
     */
    private val widgetPreferences = app.getSharedPreferences("com.ixvivia.goldenhour.widget_preferences", 0)

    /**
     * The home screen's side: Robolectric's AppWidgetManager holds a widget's views once the
     * launcher has placed it. The app's providers are reached through their broadcasts, as on a
     * device.
     */
    class HomeScreen : AppWidgetProvider()

    @Before
    fun setUp() {
        // Clears the logged events, so events() sees only those of the current test.
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
    }

    private fun events(): List<String> = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /**
     * Polls for up to 15 s of wall time. Each round first idles the main looper for 20 ms of
     * simulated time, running due tasks and broadcasts, and then tests done. The deadline is
     * checked only after a miss, and check fails with "timed out". The 10 ms sleep lets background
     * threads progress between rounds.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * HomeScreen is an empty provider, so binding does nothing beyond giving back the new widget
     * id and the inflated layout.
     */
    private fun placeWidget(layout: Int): Int = shadowOf(widgetManager).createWidget(HomeScreen::class.java, layout)

    /**
     * Returns the view the shadow keeps for this widget, refreshed as the app's provider updates
     * it.
     */
    private fun shown(widgetId: Int): View = shadowOf(widgetManager).getViewFor(widgetId)

    /**
     * Returns null when the view has no such TextView.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)?.text?.toString()

    /**
     * An explicit intent to SunRiseSetWidget carrying the widget id. Delivery follows once the
     * main looper is idled.
     */
    private fun riseSetBroadcast(action: String, widgetId: Int) =
        app.sendBroadcast(Intent(app, SunRiseSetWidget::class.java).setAction(action)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))

    /** Sunrise and sunset of [place] today in its zone, as the app formats them. */
    private fun riseAndSet(place: GeoLocation): Pair<String, String> {
        // DateTime(zone) is now in the place's zone, so the times are today's as seen there.
        val zone = DateTimeZone.forID(place.timeZoneId)
        val day = runBlocking {
            series.fetchDailyValues(place.latitude, place.longitude, place.timeZoneId, DateTime(zone), TwilightPhase.DAY)
        }
        val formatter = component.timeFormatterProvider.get() as DateFormatter
        return LocationResultMapper.formatInstant(formatter, day.start, zone) to
            LocationResultMapper.formatInstant(formatter, day.end, zone)
    }

    @Test
    fun configuringARiseSetWidgetStoresThePlaceAndShowsItsSunriseAndSunset() {
        val widgetId = placeWidget(R.layout.widget_sun_rise_set)
        val intent = Intent(app, SunRiseSetWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val screen = Robolectric.buildActivity(SunRiseSetWidgetConfigureActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.libraries_list)!!
        // The saved places, with the current location first.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        val rows = (list.adapter as adapter.WidgetAdapter).currentList
        assertTrue(rows[0].isCurrentLocation())
        val greenwich = rows.indexOfFirst { it.id == 1 }
        // RecyclerView makes holders only for laid-out rows, so the test waits until the Greenwich
        // row has one before clicking it.
        waitUntil { list.findViewHolderForAdapterPosition(greenwich) != null }
        list.findViewHolderForAdapterPosition(greenwich)!!.itemView.performClick()

        // The default of -2 makes a missing key fail rather than match.
        assertEquals(1L, widgetPreferences.getLong("widget_location_$widgetId", -2L))
        // The activity must return RESULT_OK with the widget id and finish.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(widgetId, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(screen.isFinishing)

        // The provider got the configure broadcast and filled the widget.
        val (sunrise, sunset) = riseAndSet(runBlocking { locations.fetchLocation(1) })
        // The configured name appears only after the provider's update reaches the shown view, so
        // the later assertions read a finished widget.
        waitUntil { text(shown(widgetId), R.id.configuredLocation) == "Greenwich" }
        val view = shown(widgetId)
        assertEquals(sunrise, text(view, R.id.startTime))
        assertEquals(sunset, text(view, R.id.endTime))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_full)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_progress)!!.visibility)
        assertTrue(events().containsAll(listOf("widget_configured", "widget_refreshed")))

        // The refresh button reloads.
        riseSetBroadcast(BaseSunWidget.ACTION_MANUAL_REFRESH, widgetId)
        waitUntil { events().contains("widget_manually_refreshed") }
    }

    @Test
    fun theTableWidgetsRowsAreThePlacesPhases() {
        val widgetId = placeWidget(R.layout.view_compact_widget)
        // The place is stored before the factory is built, so onDataSetChanged finds place 1.
        widgetPreferences.edit().putLong("widget_location_$widgetId", 1L).commit()
        val service = Robolectric.setupService(WidgetService::class.java)
        val rows = service.onGetViewFactory(WidgetIntents.serviceIntent(app, widgetId, 1))
        // count is read right after this call with no polling, so the rows are expected to be
        // loaded by the time it returns.
        rows.onDataSetChanged()

        val greenwich = runBlocking { locations.fetchLocation(1) }
        val zone = DateTimeZone.forID(greenwich.timeZoneId)
        // This is the series the widget should list: one row per phase, in the same order.
        val expected = runBlocking {
            series.buildSeries(greenwich.latitude, greenwich.longitude, greenwich.timeZoneId, DateTime(zone))
        }
        val formatter = component.timeFormatterProvider.get() as DateFormatter
        assertEquals(expected.size, rows.count)
        for ((i, phase) in expected.withIndex()) {
            // getViewAt gives RemoteViews; apply inflates them into a real view so their texts can
            // be read.
            val row = rows.getViewAt(i).apply(app, FrameLayout(app))
            assertEquals(phase.dorlaVo.name, text(row, R.id.label))
            assertEquals(LocationResultMapper.formatInstant(formatter, phase.start, zone) + " - " +
                LocationResultMapper.formatInstant(formatter, phase.end, zone), text(row, R.id.sun_time))
        }
        // Robolectric's host takes full updates only; the header (a partial update) is not checked.
    }

    @Test
    fun aWidgetOfADeletedPlaceShowsItsErrorLayer() {
        // resolveLocation returns the stored place with its assigned id, which both widgets then
        // point at before it is deleted.
        val place = runBlocking {
            locations.resolveLocation(GeoLocation(0, 0, "Reykjavík", 64.1466, -21.9426, "Iceland", "Atlantic/Reykjavik"))
        }
        val riseSet = placeWidget(R.layout.widget_sun_rise_set)
        val table = placeWidget(R.layout.view_compact_widget)
        widgetPreferences.edit().putLong("widget_location_$riseSet", place.id.toLong())
            .putLong("widget_location_$table", place.id.toLong()).commit()
        runBlocking { locations.deleteLocation(place.id).getOrThrow() }

        riseSetBroadcast(BaseSunWidget.ACTION_MANUAL_REFRESH, riseSet)
        // After a refresh for a place that no longer exists, the error layer shows and the full
        // layout is hidden.
        waitUntil { shown(riseSet).findViewById<View>(R.id.layout_error)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, shown(riseSet).findViewById<View>(R.id.layout_full)!!.visibility)

        val rows = Robolectric.setupService(WidgetService::class.java)
            .onGetViewFactory(WidgetIntents.serviceIntent(app, table, 1))
        rows.onDataSetChanged()
        // The table widget builds no rows for the deleted place.
        assertEquals(0, rows.count)
    }

    @Test
    fun deletingAWidgetForgetsItsPlace() {
        val widgetId = placeWidget(R.layout.widget_sun_rise_set)
        widgetPreferences.edit().putLong("widget_location_$widgetId", 1L).commit()
        // The deleted broadcast must both remove the widget's key and log widget_deleted.
        riseSetBroadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, widgetId)
        waitUntil { !widgetPreferences.contains("widget_location_$widgetId") }
        assertTrue(events().contains("widget_deleted"))
        assertFalse(widgetPreferences.contains("widget_location_$widgetId"))
    }
}
