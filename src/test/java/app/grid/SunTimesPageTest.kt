/*
 * Opens the main screen's sun-times page under the app's own dependency graph and checks what it
 * shows against values computed straight from SeriesProvider and the graph's DateFormatter. Each
 * test writes a place id to the default preferences and a date to DateSelection before the
 * activity is built, so the page reads them when it starts. It then polls with waitUntil until the
 * rows, which load asynchronously, equal the expected list. The picker, sheet, permission and info
 * tests drive the page through its buttons, child fragments and callbacks. They then check the
 * reload, the stored preferences and the analytics event names logged since setUp cleared them.
 */
package app.grid

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.AppTestRunner
import app.di.SingletonComponent
import app.dialog.DatePickerFragment
import app.dialog.DateSelection
import app.dialog.SelectedDate
import app.list.ItemAdapter
import app.location.GeoLocation
import app.location.LocationRepository
import app.presenter.NotificationView
import app.solar.SeriesProvider
import app.solar.TwilightPhase
import app.util.DateFormatter
import app.util2.LocationResultMapper
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import locationpicker.LocationSheetFragment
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
import java.time.Duration

/**
 * The sun-times page (main screen, page 0), through the app's graph: the day's phases of
 * the place and date from SeriesProvider, the date picker, the place picker sheet and the
 * current location's permission.
 */
@RunWith(AppTestRunner::class)
class SunTimesPageTest {
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication

    /**
     * Property initializers and init blocks run in declaration order, so Firebase is initialised
     * before the graph's providers below are fetched.
     */
    init {
        FirebaseApp.initializeApp(app)
    }

    /**
     * Taken from the application's own component, so expected values come from the same graph the
     * page uses.
     */
    private val component = app.generatedComponent() as SingletonComponent
    private val locations = component.locationRepository.get() as LocationRepository
    private val series = component.sunTimeInteractorProvider.get() as SeriesProvider
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        // Clears logged analytics so each test's event checks only see events from its own run.
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
    }

    /**
     * Event names only, in logging order, read from the analytics instance's record of logged
     * events.
     */
    private fun events(): List<String> = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /**
     * Each round advances the main looper's clock by 20 ms and runs what is due, then tests the
     * condition; the 10 ms real sleep lets background threads finish work that the next pass picks
     * up. After 15 s of wall time, check throws IllegalStateException("timed out"), so a condition
     * that never holds fails the test instead of hanging it.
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

    /** The main screen on the sun-times page, for the given stored place and day. */
    private fun openPage(selectedId: Int, day: SelectedDate): NotificationView {
        // commit writes synchronously, so the id is stored before the activity reads it.
        preferences.edit().putInt("selected_location_id", selectedId).commit()
        // The picker's field and flow, as the picker leaves them (the flow keeps its last value).
        DateSelection.selectedDate = day
        DateSelection.dateFlow.value = day
        // setup takes the activity through create, start and resume; the page fragment can attach
        // later, hence the wait.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is NotificationView } }
        // single() fails the test if the fragment manager holds more than one NotificationView.
        return activity.supportFragmentManager.fragments.filterIsInstance<NotificationView>().single()
    }

    /**
     * The adapter's current list, so rows are compared by data before any view holder is drawn.
     */
    private fun rows(page: NotificationView) = (page.adapter as ItemAdapter).currentList

    /**
     * The toolbar title carries the selected place's name; null when no title is set.
     */
    private fun shownPlace(page: NotificationView) = page.getBinding().toolbar.title?.toString()

    /** What the page must show for [place] on [day]: SeriesProvider's phases in the place's zone. */
    private fun expectedRows(place: GeoLocation, day: SelectedDate): List<Triple<String, String, String>> {
        // forID throws IllegalArgumentException for a zone id Joda does not know.
        val zone = DateTimeZone.forID(place.timeZoneId)
        // SelectedDate's month is zero-based and Joda's is one-based: SelectedDate(2024, 5, 21)
        // becomes 2024-06-21 12:00 in the place's zone, and noon keeps the instant on that
        // calendar day for any offset.
        val date = DateTime(day.year, day.month + 1, day.dayOfMonth, 12, 0, zone)
        // The graph's formatter applies the time format chosen in preferences, so expected and
        // shown texts use the same pattern.
        val formatter = component.timeFormatterProvider.get() as DateFormatter
        // Each phase becomes (name, start, end), with both times formatted in the place's zone, in
        // the provider's order, so a reordered list counts as a mismatch.
        return runBlocking { series.buildSeries(place.latitude, place.longitude, place.timeZoneId, date) }.map {
            Triple(it.dorlaVo.fullName, LocationResultMapper.formatInstant(formatter, it.start, zone),
                LocationResultMapper.formatInstant(formatter, it.end, zone))
        }
    }

    /**
     * Same triple shape as expectedRows, so the two lists compare with plain equality.
     */
    private fun shownRows(page: NotificationView) = rows(page).map { Triple(it.primaryText, it.secondaryText, it.tertiaryText) }

    /**
     * The id fields are passed as zero; the tests store and select the id of the GeoLocation the
     * repository returns.
     */
    private fun addPlace(name: String, country: String, latitude: Double, longitude: Double, zone: String): GeoLocation =
        runBlocking { locations.resolveLocation(GeoLocation(0, 0, name, latitude, longitude, country, zone)) }

    @Test
    fun aPlaceAndDateShowThePhaseTimesOfSeriesProvider() {
        // Degrees, minutes and seconds, and 24 hours, chosen in Settings before the page is built.
        preferences.edit().putString("coordinate_format", "1").putString("time_format", "1").commit()
        // Month 5, zero-based, is June: 21 June 2024.
        val midsummer = SelectedDate(2024, 5, 21)
        // Id 1 is the seeded place, titled Greenwich.
        val page = openPage(1, midsummer)
        val greenwich = runBlocking { locations.fetchLocation(1) }
        val expected = expectedRows(greenwich, midsummer)
        // Waiting for equality rather than for any rows keeps the test polling while the page
        // still shows an earlier load.
        waitUntil { shownRows(page) == expected }
        // Guards against both lists being equally empty, which would meet the wait trivially.
        assertTrue(expected.size > 5)
        assertEquals("Greenwich", shownPlace(page))
        // Greenwich's latitude and longitude in the degree, minute and second format selected
        // above.
        assertEquals("51°28'36.7\" N, 0°00'01.9\" W", (page.getBinding().headerBinding.coordinatesView as android.widget.TextView).text.toString())
        // The day strip: sunrise and sunset of the DAY phase, in the place's zone.
        val day = runBlocking {
            // The DAY phase for 21 June at noon London time, the date the page was opened on.
            series.fetchDailyValues(greenwich.latitude, greenwich.longitude, greenwich.timeZoneId,
                DateTime(2024, 6, 21, 12, 0, DateTimeZone.forID("Europe/London")), TwilightPhase.DAY)
        }
        val formatter = component.timeFormatterProvider.get() as DateFormatter
        // Unlike the rows, these texts are formatted with formatter.format and no zone argument.
        assertEquals(formatter.format(day.start), page.getBinding().contentBinding.labelTwo.text.toString())
        assertEquals(formatter.format(day.end), page.getBinding().contentBinding.tvMaxSpeedRange.text.toString())
        // The rows are drawn.
        val list = page.getBinding().statsBinding.recyclerView
        // A bound view holder at position 0 shows the list was laid out, not only filled.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(events().contains("grid_loaded"))
    }

    @Test
    fun aPlaceWithoutSunriseShowsTheNoneAnswer() {
        // Polar night at Tromsø: no sunrise and no sunset, the page still loads.
        val tromso = addPlace("Tromsø", "Norway", 69.6492, 18.9553, "Europe/Oslo")
        // Month 11, zero-based, is December: 21 December 2024.
        val midwinter = SelectedDate(2024, 11, 21)
        val page = openPage(tromso.id, midwinter)
        val expected = expectedRows(tromso, midwinter)
        waitUntil { shownRows(page) == expected }
        // Both strip labels show the dash placeholder when DAY has no start or end.
        assertEquals("--:--", page.getBinding().contentBinding.labelTwo.text.toString())
        assertEquals("--:--", page.getBinding().contentBinding.tvMaxSpeedRange.text.toString())
        // At least one row's start is the same placeholder, so the rows also handle a missing
        // time.
        assertTrue(expected.any { it.second == "--:--" })
    }

    @Test
    fun aDatePickedInThePickerReloads() {
        val page = openPage(1, SelectedDate(2024, 5, 21))
        val greenwich = runBlocking { locations.fetchLocation(1) }
        // The June rows are awaited first, so the later change to December rows can only come from
        // the picked date.
        waitUntil { shownRows(page) == expectedRows(greenwich, SelectedDate(2024, 5, 21)) }

        // fabPrimary opens the date picker as a child fragment of the page.
        page.getBinding().fabPrimary.performClick()
        waitUntil { page.childFragmentManager.fragments.any { it is DatePickerFragment } }
        val picker = page.childFragmentManager.fragments.filterIsInstance<DatePickerFragment>().single()
        val dialog = picker.dialog as DatePickerDialog
        // DatePicker months are zero-based too: 11 is December.
        dialog.datePicker.updateDate(2024, 11, 21)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val picked = SelectedDate(2024, 11, 21)
        waitUntil { shownRows(page) == expectedRows(greenwich, picked) }
        // The page's presenter holds day 21 and month 12, the one-based form of month 11.
        assertEquals(picked, DateSelection.selectedDate)
        assertEquals(21, page.presenter.selectedDate.dayOfMonth)
        assertEquals(12, page.presenter.selectedDate.monthOfYear)
        assertTrue(events().contains("date_select"))
    }

    @Test
    fun theLocationSheetsPickSelectsThePlaceAndReloads() {
        // Tromsø is stored before the page opens, so the sheet lists two places.
        val tromso = addPlace("Tromsø", "Norway", 69.6492, 18.9553, "Europe/Oslo")
        val day = SelectedDate(2024, 5, 21)
        val page = openPage(1, day)
        // Greenwich as title shows the first load finished before the sheet opens.
        waitUntil { shownPlace(page) == "Greenwich" }

        // fabSecondary shows the location sheet as a child fragment; its list lives in the sheet's
        // dialog, not in the page's view.
        page.getBinding().fabSecondary.performClick()
        waitUntil { page.childFragmentManager.fragments.any { it is LocationSheetFragment } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<LocationSheetFragment>().single()
        val list = sheet.dialog!!.findViewById<RecyclerView>(com.ixvivia.goldenhour.R.id.recycler)!!
        // At least Greenwich and Tromsø must be listed before a position is searched.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        // The row is found by id rather than by a fixed position; single() fails if the id is
        // missing or repeated.
        val position = (0 until list.adapter!!.itemCount).single {
            (list.adapter as adapters.ItemListAdapter).currentList[it].id == tromso.id
        }
        // A holder exists only once the recycler has laid that row out.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        waitUntil { shownPlace(page) == "Tromsø" }
        // Picking writes the place's id to selected_location_id and reloads the rows for Tromsø on
        // the same day.
        assertEquals(tromso.id, preferences.getInt("selected_location_id", 0))
        waitUntil { shownRows(page) == expectedRows(tromso, day) }
        assertTrue(events().containsAll(listOf("location_select", "location")))
    }

    @Test
    fun permissionDeniedTurnsTheCurrentLocationOff() {
        preferences.edit().putBoolean("current_location", true).commit()
        // The stored place is the device's: the page asks for the location permission (290).
        val page = openPage(-1, SelectedDate(2024, 5, 21))
        // Robolectric records permission requests instead of showing a dialog, so the request is
        // read from the activity's shadow.
        waitUntil { shadowOf(page.requireActivity()).lastRequestedPermission != null }
        assertTrue(shadowOf(page.requireActivity()).lastRequestedPermission.requestedPermissions
            .contains("android.permission.ACCESS_FINE_LOCATION"))

        // The result is delivered by hand, with -1, the platform's PERMISSION_DENIED value, for
        // both coarse and fine location.
        page.onRequestPermissionsResult(290, arrayOf("android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"), intArrayOf(-1, -1))

        // Read with default true, so a removed key would fail this check as well as a true value.
        assertFalse(preferences.getBoolean("current_location", true))
        // The page reloads on the first saved place.
        waitUntil { shownPlace(page) == "Greenwich" }
        // The fallback stores id 1 as the selected place.
        assertEquals(1, preferences.getInt("selected_location_id", 0))
        assertTrue(rows(page).isNotEmpty())
    }

    @Test
    fun theInfoItemOpensTheInfoDialogWhoseLinkOpensATab() {
        val page = openPage(1, SelectedDate(2024, 5, 21))
        waitUntil { shownPlace(page) == "Greenwich" }
        // The info item is triggered through the toolbar menu by its id, as a tap would trigger
        // it.
        page.getBinding().toolbar.menu.performIdentifierAction(com.ixvivia.goldenhour.R.id.grid_info, 0)
        waitUntil { page.childFragmentManager.fragments.any { it is app.dialog.InfoDialogFragment } }
        val info = page.childFragmentManager.fragments.filterIsInstance<app.dialog.InfoDialogFragment>().single()
        val dialog = info.dialog!!
        assertEquals(app.getString(com.ixvivia.goldenhour.R.string.info_title_golden_hour),
            dialog.findViewById<View>(com.ixvivia.goldenhour.R.id.info_golden_hour)!!
                .findViewById<android.widget.TextView>(com.ixvivia.goldenhour.R.id.name_text)!!.text.toString())
        // The click starts an activity whose data URI is the info_link_url string; Robolectric
        // records it and opens nothing.
        dialog.findViewById<View>(com.ixvivia.goldenhour.R.id.info_link)!!.performClick()
        val tab = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(app.getString(com.ixvivia.goldenhour.R.string.info_link_url), tab.data.toString())
        assertTrue(events().contains("info"))
    }
}
