package app.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.AppTestRunner
import app.di.SingletonComponent
import app.dialog.DateSelection
import app.dialog.SelectedDate
import app.location.LocationRepository
import app.location.flow.MapFragment
import app.solar.SunBundleLoader
import app.solar.SunRepository
import app.sun.drawing.LabeledDot
import app.sun.drawing.LineMarker
import app.sun.drawing.StrokedArc
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.web.PlacesServiceStub
import sun.DorlaVoSector
import sun.SunPosition
import java.time.Duration

/**
 * The map page (main screen, page 1), through the app's graph on the Maps stand-in: the
 * place's markers and the sun dial where the sun data says, the time slider, the map-type popup,
 * and the device's location.
 */
@RunWith(AppTestRunner::class)
class MapPageTest {
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication
    private val component = app.generatedComponent() as SingletonComponent
    private val locations = component.locationRepository.get() as LocationRepository
    private val sun = component.sunRepository.get() as SunRepository

    init {
        FirebaseApp.initializeApp(app)
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
        // The picked date is app-wide state: each test starts on today.
        val today = java.util.Calendar.getInstance()
        DateSelection.selectedDate = SelectedDate(today.get(java.util.Calendar.YEAR),
            today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH))
        DateSelection.dateFlow.value = DateSelection.selectedDate
    }

    private fun events(): List<String> = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The main screen moved to the map page, once the page has shown a place on its map. */
    private fun openMapPage(selectedId: Int): Pair<MainActivity, MapFragment> {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("selected_location_id", selectedId).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        find(activity.window.decorView, ViewPager2::class.java)!!.setCurrentItem(1, false)
        waitUntil { mapFragment(activity)?.presenter?.mapState != null }
        // The other pages select the place too (from a background thread), and each selection
        // reloads the page: wait until the loads stop.
        var loads = -1
        var still = 0
        while (still < 5) {
            val now = events().count { it == "map_loaded" }
            still = if (now == loads) still + 1 else 0
            loads = now
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return activity to mapFragment(activity)!!
    }

    private fun mapFragment(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().firstOrNull()

    private fun map(fragment: MapFragment): GoogleMap = fragment.mapState!!.map!!

    @Test
    fun aPlaceShowsItsMarkersAndTheSunDialWhereTheSunDataSays() {
        // Degrees, minutes and seconds, and 24 hours, chosen in Settings before the page is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("coordinate_format", "1").putString("time_format", "1").commit()
        val (_, fragment) = openMapPage(1)
        val place = runBlocking { locations.fetchLocation(1) }
        val presenter = fragment.presenter!!
        val expected = runBlocking { with(SunBundleLoader(place, presenter.calendar, sun)) { invoke() } }
        val zone = DateTimeZone.forID(place.timeZoneId)

        // The place's marker and the dial's marker, both at the place; the camera on it at zoom 14.
        val map = map(fragment)
        val at = LatLng(place.latitude, place.longitude)
        assertEquals(listOf(at, at), map.markers.map { it.position })
        assertEquals(place.name, map.markers[0].title)
        assertNotNull(map.markers[1].iconBitmap)
        assertEquals(at, map.cameraPosition.target)
        assertEquals(14.0f, map.cameraPosition.zoom)

        // Sunrise, sunset and now are the dial's lines; the full hours its dots; the golden and blue
        // hours its sectors; the hand starts at sunrise.
        val dial = fragment.mapState!!.dialView
        val positions = expected.sunPositions.map { it as SunPosition }
        assertEquals(positions.map { it.azimuthAngle }, dial.markers.map { (it as LineMarker).angle })
        assertEquals(expected.hourMarks, dial.dots.map { (it as LabeledDot).angle })
        assertEquals(expected.sunSectors.map { (it as DorlaVoSector).azimuthStart.toFloat() - 90 },
            dial.arcs.map { (it as StrokedArc).startAngle })
        val sunrise = expected.dayDorlaVoTimes.start
        assertEquals(runBlocking { sun.load(place, sunrise) }.getOrThrow()!!.azimuthAngle!!, dial.customMarker.angle!!, 1e-9)

        // The texts: the place, its sunrise and sunset in its zone; the slider spans the day in minutes.
        val binding = fragment.getBinding()
        assertEquals(place.name, binding.toolbar.title)
        assertEquals(DateTimeFormat.forPattern("HH:mm").print(sunrise.withZone(zone)), binding.listItem.labelTwo.text.toString())
        assertEquals(DateTimeFormat.forPattern("HH:mm").print(expected.dayDorlaVoTimes.end.withZone(zone)), binding.listItem.tvMaxSpeedRange.text.toString())
        assertEquals("51°28'36.7\" N, 0°00'01.9\" W", binding.coordinatesItem.coordinatesView.text.toString())
        assertEquals((expected.dayDorlaVoTimes.duration / 60_000).toInt(), (binding.summaryItem.extra as SeekBar).max)
        assertTrue(events().contains("map_loaded"))
    }

    private fun sunTitle(fragment: MapFragment) = (fragment.getBinding().summaryItem.videoStats as TextView).text.toString()

    @Test
    fun theSliderAndItsButtonsMoveTheTimeOfTheDialsHand() {
        val (_, fragment) = openMapPage(1)
        val place = runBlocking { locations.fetchLocation(1) }
        val start = fragment.presenter!!.mapState!!.selection.selectedTime!!
        val dialMarker = map(fragment).markers[1]
        val icon = dialMarker.iconBitmap

        (fragment.getBinding().summaryItem.extra as SeekBar).progress = 90
        val at90 = runBlocking { sun.load(place, start.plusMinutes(90)) }.getOrThrow()!!.azimuthAngle!!
        waitUntil { fragment.mapState!!.dialView.customMarker.angle == at90 }
        assertNotSame(icon, dialMarker.iconBitmap)
        assertTrue(sunTitle(fragment).contains(String.format("%.1f", at90)))

        // The minus and plus buttons move the slider by one minute.
        (fragment.getBinding().summaryItem.connectionProvider as ImageButton).performClick()
        val at89 = runBlocking { sun.load(place, start.plusMinutes(89)) }.getOrThrow()!!.azimuthAngle!!
        waitUntil { fragment.mapState!!.dialView.customMarker.angle == at89 }
        (fragment.getBinding().summaryItem.appInfo as ImageButton).performClick()
        (fragment.getBinding().summaryItem.appInfo as ImageButton).performClick()
        assertEquals(91, (fragment.getBinding().summaryItem.extra as SeekBar).progress)
        assertTrue(events().containsAll(listOf("time_minus", "time_plus")))
    }

    @Test
    fun aPickedDateReloadsThePageForThatDay() {
        val (_, fragment) = openMapPage(1)
        val place = runBlocking { locations.fetchLocation(1) }
        val loads = events().count { it == "map_loaded" }

        // What the date picker's buttons post (the month counts from 0).
        DateSelection.dateFlow.value = SelectedDate(2024, 5, 21)
        waitUntil { events().count { it == "map_loaded" } > loads }

        val calendar = fragment.presenter!!.calendar
        assertEquals(listOf(2024, 6, 21), listOf(calendar.year, calendar.monthOfYear, calendar.dayOfMonth))
        val expected = runBlocking { with(SunBundleLoader(place, calendar, sun)) { invoke() } }
        val slider = fragment.getBinding().summaryItem.extra as SeekBar
        assertEquals((expected.dayDorlaVoTimes.duration / 60_000).toInt(), slider.max)
        // Midsummer in Greenwich: more than 16 hours between sunrise and sunset.
        assertTrue(slider.max > 16 * 60)
    }

    @Test
    fun theMapTypeFollowsThePopup() {
        val (_, fragment) = openMapPage(1)
        val map = map(fragment)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)

        pick(fragment, app.getString(R.string.map_type_satellite))
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
        pick(fragment, app.getString(R.string.map_type_terrain))
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType)
        pick(fragment, app.getString(R.string.map_type_default))
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        assertEquals(listOf("map_satellite", "map_terrain", "map_default"),
            events().filter { it.startsWith("map_") && it != "map_loaded" })
    }

    /** Opens the map-type popup with its button and picks the item titled [title]. */
    private fun pick(fragment: MapFragment, title: String) {
        // The button takes one tap in 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        fragment.getBinding().tertiaryFab.performClick()
        waitUntil { popupList() != null }
        val list = popupList()!!
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        waitUntil { popupList() == null }
    }

    private fun popupList(): ListView? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        return names.mapNotNull { name ->
            val root = global.javaClass.getMethod("getRootView", String::class.java).invoke(global, name) as View?
            root?.takeIf { it.isShown }?.let { find(it, ListView::class.java) }
        }.firstOrNull()
    }

    @Test
    fun aCurrentLocationThatResolvesIsNamedAndNotReloadedWithoutEnd() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.85
            longitude = 2.35
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

        // selected_location_id -1: the page follows the device.
        val (_, fragment) = openMapPage(-1)
        waitUntil { fragment.presenter!!.mapState!!.location.name == "Paris" }
        val map = map(fragment)
        assertEquals(LatLng(48.85, 2.35), map.markers[0].position)
        assertTrue(map.isMyLocationEnabled)
        assertEquals(R.drawable.ic_current_location, shadowOf(fragment.getBinding().toolbar.navigationIcon).createdFromResId)

        // Loaded once for each time a page selected it, and not again while the page stays open.
        val loads = events().count { it == "map_loaded" }
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(loads, events().count { it == "map_loaded" })
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }

    companion object {
        private lateinit var places: PlacesServiceStub

        /** The graph's Retrofit (reverse geocoding of the device's fix) goes to the places stand-in. */
        @JvmStatic
        @BeforeClass
        fun startPlacesService() {
            places = PlacesServiceStub.start()
            System.setProperty("goldenhour.places.url", places.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopPlacesService() = places.stop()
    }
}
