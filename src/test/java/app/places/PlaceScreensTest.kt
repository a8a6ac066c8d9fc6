/*
 * Tests the place screens under Robolectric with the app's real dependency graph, whose Retrofit
 * is pointed at PlacesServiceStub once per class. Each test builds an activity, drives its views,
 * then pumps the main looper through waitUntil until the asynchronous database and HTTP work shows
 * on screen. Results are checked through the component's LocationRepository and through the
 * Firebase Analytics events logged since the reset. After every test the database singleton is
 * closed and cleared, and the tests then expect one place, Greenwich with id 1, at start.
 */
package app.places

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import adapters.ItemListAdapter
import app.AppTestRunner
import app.di.SingletonComponent
import app.location.LocationRepository
import app.presenter.NotificationView
import app.search.SearchBottomSheetFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.db.room.GoldenHourDatabase
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity
import com.ixvivia.goldenhour.feature.location.ui.list.LocationsActivity
import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity
import com.ixvivia.goldenhour.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import locationpicker.LocationSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import reorder.ReorderCallback
import stub.web.PlacesServiceStub

/**
 * The place screens through the app's own graph, with the places stand-in behind the app's
 * Retrofit: search and add, edit (form rules, time-zone picker), delete, reorder, and the place
 * sheet's add button.
 */
@RunWith(AppTestRunner::class)
class PlaceScreensTest {
    /**
     * The cast throws ClassCastException unless AppTestRunner supplies GoldenHourApplication as
     * the application.
     */
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication
    /**
     * The tests read and write places through this repository from the singleton component, not
     * through the screens.
     */
    private val repository =
        (app.generatedComponent() as SingletonComponent).locationRepository.get() as LocationRepository

    init {
        // JUnit builds a new instance for each test, so this reset runs per test and events() sees
        // only that test's events.
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
    }

    /** The app's database is a process-wide singleton: each test starts from a new install's. */
    @After
    fun closeDatabase() {
        // INSTANCE is a private static field, so it is reached by reflection. It is closed before
        // being set to null, so the open connection is released and the next database access opens
        // a new one.
        val instance = GoldenHourDatabase::class.java.getDeclaredField("INSTANCE")
        instance.isAccessible = true
        (instance.get(null) as RoomDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * Names of the logged events, in the order they were logged.
     */
    private fun events(): List<String> = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /**
     * getOrThrow turns a failed read into a test failure.
     */
    private fun places() = runBlocking { repository.listLocations(false).getOrThrow() }

    /** Runs the main looper (and its frames) until [done], while the database and the stand-in answer. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline uses wall-clock time, 15 seconds. Each round, idleFor advances the paused
        // main looper by 20 ms and runs its due tasks. The 10 ms sleep gives background database
        // and HTTP threads time to finish. The condition is checked only after an idle round, so
        // even a condition that is already true costs one round.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun rowOf(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // A RecyclerView binds a row only after a layout pass, so the wait guarantees the holder
        // exists before the !! below.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * The wait is fixed on the name "Greenwich", so this helper only works for a place stored with
     * that name, which is id 1 at start.
     */
    private fun editScreen(id: Int): EditLocationActivity {
        val intent = Intent(app, EditLocationActivity::class.java).putExtra("ixvivia.extra.LOCATION_ID", id)
        val activity = Robolectric.buildActivity(EditLocationActivity::class.java, intent).setup().get()
        waitUntil { activity.binding().nameText.text.toString() == "Greenwich" }
        return activity
    }

    /**
     * Depth-first search of the view tree for any TextView whose whole text equals the string.
     * Other view types end the branch with false.
     */
    private fun findText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }

    companion object {
        /** The graph's Retrofit is pointed at the places stand-in before any test builds it. */
        @JvmStatic
        @BeforeClass
        fun startPlacesService() {
            // start() runs the server once for the whole class. The URL is handed over as a system
            // property, which the graph reads when it builds Retrofit.
            System.setProperty("goldenhour.places.url", PlacesServiceStub.start().baseUrl())
        }
    }

    @Test
    fun searchPickAndStoreAPlaceWithTheServiceZone() {
        val activity = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        // The query is typed but not submitted (false), so the results come from filtering as the
        // user types.
        activity.findViewById<SearchView>(R.id.activity_search_location_search_view)!!.setQuery("Dubl", false)
        val results = activity.findViewById<RecyclerView>(R.id.activity_search_location_results)!!
        // The wait requires exactly one result for "Dubl". Any other count runs into the timeout.
        waitUntil { results.adapter!!.itemCount == 1 }

        ShadowView.clickOn(rowOf(results, 0).itemView)
        // The screen finishes only after the picked place is stored, so places() below reads the
        // stored row.
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val dublin = places().single { it.name == "Dublin" }
        assertEquals("Ireland", dublin.country)
        assertEquals("Europe/Dublin", dublin.timeZoneId)
        // containsAll ignores both order and any extra events.
        assertTrue(events().containsAll(listOf("location_search", "prediction_searched", "location_added")))
    }

    @Test
    fun aBadLatitudeShowsTheErrorAndSavesNothing() {
        val activity = editScreen(1)
        val binding = activity.binding()
        // 95 is outside the ±90 range of a latitude, so the field must show an error.
        binding.latitudeText.setText("95")

        assertNotNull(binding.latitudeLayout.error)
        // A field with an error leaves the save button off, so a tap does nothing.
        assertFalse(binding.saveButton.isEnabled)
        // The latitude is made valid again so that the next assertions test only the blank name. A
        // name of one space counts as empty.
        binding.latitudeText.setText("51.5")
        binding.nameText.setText(" ")
        assertNotNull(binding.nameLayout.error)
        assertFalse(binding.saveButton.isEnabled)

        // One idle round lets any queued save run before the check that nothing changed. The
        // stored latitude is still the seeded 51.4768492.
        waitUntil { true }
        assertFalse(activity.isFinishing)
        assertEquals(51.4768492, places().single().latitude, 1e-9)
        assertEquals("Greenwich", places().single().name)
    }

    @Test
    fun aGoodEditWithAPickedZoneIsStored() {
        val activity = editScreen(1)
        val binding = activity.binding()
        binding.nameText.setText("Greenwich Park")
        binding.countryText.setText("England")
        binding.latitudeText.setText("51.48")
        // The save button turns on only once every field passes.
        assertTrue(binding.saveButton.isEnabled)

        // The time-zone field opens the picker; its filter narrows the zones to one.
        ShadowView.clickOn(binding.timeZoneView)
        var sheet: SearchBottomSheetFragment? = null
        // The sheet is looked up again on every round because the fragment appears only after its
        // transaction commits. More than 100 rows means the full zone list has loaded before it is
        // filtered.
        waitUntil {
            sheet = activity.supportFragmentManager.findFragmentByTag("SearchBottomSheetFragment") as SearchBottomSheetFragment?
            sheet?.adapter?.itemCount ?: 0 > 100
        }
        sheet!!.dialog!!.findViewById<SearchView>(R.id.fragment_search_search_bar)!!.setQuery("Dublin", false)
        waitUntil { sheet!!.adapter.itemCount == 1 }
        val zones = sheet!!.dialog!!.findViewById<RecyclerView>(R.id.fragment_search_recycler_view)!!
        ShadowView.clickOn(rowOf(zones, 0).itemView)
        // Picking a zone writes its id into the field, and that text is what gets saved.
        waitUntil { binding.timeZoneView.text.toString() == "Europe/Dublin" }

        ShadowView.clickOn(binding.saveButton)
        waitUntil { activity.isFinishing }
        val stored = places().single()
        assertEquals("Greenwich Park", stored.name)
        assertEquals("England", stored.country)
        // The tolerance is 1e-9, so 51.48 must be stored as typed, without rounding.
        assertEquals(51.48, stored.latitude, 1e-9)
        assertEquals("Europe/Dublin", stored.timeZoneId)
        assertTrue(events().contains("location_updated"))
    }

    /** Text restored on recreate must not reach the field watchers before the place is read again. */
    @Test
    fun recreatingTheFormReadsThePlaceAgain() {
        val intent = Intent(app, EditLocationActivity::class.java).putExtra("ixvivia.extra.LOCATION_ID", 1)
        val controller = Robolectric.buildActivity(EditLocationActivity::class.java, intent).setup()
        waitUntil { controller.get().binding().nameText.text.toString() == "Greenwich" }
        // "Green" is an unsaved edit. After recreate the field must show the stored name again,
        // not the restored text.
        controller.get().binding().nameText.setText("Green")
        controller.recreate()
        waitUntil { controller.get().binding().nameText.text.toString() == "Greenwich" }
    }

    @Test
    fun deletingTheLastPlaceIsRefused() {
        val activity = editScreen(1)
        shadowOf(activity).clickMenuItem(R.id.action_delete)

        // The message is read from resources, so the check follows the current locale.
        val message = app.getString(R.string.error_last_location)
        // The error may appear anywhere in the window, so the whole decor view is searched.
        waitUntil { findText(activity.window.decorView, message) }
        assertFalse(activity.isFinishing)
        // The place is still there and no delete event was logged.
        assertEquals(1, places().size)
        assertFalse(events().contains("location_deleted"))
    }

    @Test
    fun reorderStoresTheOrder() {
        // London is fetched through PlacesServiceStub and stored after Greenwich, which gives the
        // list two places in that order.
        runBlocking { repository.searchLocation("London").getOrThrow() }
        val activity = Robolectric.buildActivity(LocationsActivity::class.java).setup().get()
        waitUntil { activity.adapter?.items?.size == 2 }
        assertEquals(listOf("Greenwich", "London"), activity.adapter.items.map { it.name })

        // Under the location limit the add button opens the search-and-add screen for a result.
        ShadowView.clickOn(activity.findViewById(R.id.add_button)!!)
        // nextStartedActivityForResult takes the intent off Robolectric's queue. The requestCode
        // expected for the add screen is 100.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchLocationActivity::class.java.name, started.intent.component!!.className)
        assertEquals(100, started.requestCode)

        shadowOf(activity).clickMenuItem(R.id.action_edit)
        // Rows can be moved only after edit mode is on.
        waitUntil { activity.adapter.editing }
        val list = activity.findViewById<RecyclerView>(R.id.libraries_list)!!
        // The drag of the second row over the first, as the list's touch helper reports it.
        ReorderCallback(activity.adapter).onMove(list, rowOf(list, 1), rowOf(list, 0))
        // Done leaves edit mode, and that is when the new order is saved.
        shadowOf(activity).clickMenuItem(R.id.action_done)

        // Both conditions are needed, because the order is written asynchronously after editing
        // ends.
        waitUntil { !activity.adapter.editing && places().map { it.name } == listOf("London", "Greenwich") }
        assertTrue(events().contains("location_order_save"))

        // An edit of the top place keeps the stored order.
        val london = places().first()
        val edit = Robolectric.buildActivity(EditLocationActivity::class.java,
            Intent(app, EditLocationActivity::class.java).putExtra("ixvivia.extra.LOCATION_ID", london.id)).setup().get()
        waitUntil { edit.binding().nameText.text.toString() == "London" }
        edit.binding().nameText.setText("City of London")
        ShadowView.clickOn(edit.binding().saveButton)
        waitUntil { edit.isFinishing }
        // The renamed place stays at the top, so saving an edit does not reset its position.
        assertEquals(listOf("City of London", "Greenwich"), places().map { it.name })
    }

    @Test
    fun aPlaceAddedFromThePlaceSheetShowsInTheOpenSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The page fragment is added only after MainActivity's pager is set up, so the test waits
        // for it.
        waitUntil { activity.supportFragmentManager.fragments.any { it is NotificationView } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NotificationView>().single()
        // The secondary button shows LocationSheetFragment as a child fragment of the page.
        page.getBinding().fabSecondary.performClick()
        waitUntil { page.childFragmentManager.fragments.any { it is LocationSheetFragment } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<LocationSheetFragment>().single()
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler)!!
        // The lambda reads the adapter's current list on every call, so each waitUntil round sees
        // the newest list.
        val shown = { (list.adapter as ItemListAdapter).currentList.map { it.name } }
        waitUntil { "Greenwich" in shown() }

        // The sheet's add button opens the search screen; the place found there is stored.
        sheet.dialog!!.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.item_add, 0)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchLocationActivity::class.java.name, started.intent.component!!.className)
        // Madrid is stored directly through the repository instead of running the started screen.
        // receiveResult then hands RESULT_OK back to the activity for the started intent.
        runBlocking { repository.searchLocation("Madrid").getOrThrow() }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)

        // The sheet that is still open must reload and show the new place.
        waitUntil { "Madrid" in shown() }
    }
}
