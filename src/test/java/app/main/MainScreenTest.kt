/*
 * Checks the main screen's wiring with the real graph. Each of the five bottom-bar items selects
 * its pager page, launch extras reach the sun and moon pages as string arguments, and volume keys
 * are consumed and logged. The in-app update flow runs against Play Core's FakeAppUpdateManager,
 * taken from the graph, so its state must be set before open() builds the activity that queries
 * it. Each check follows an idle() of the main looper so posted work has run, and event names come
 * from the analytics record that setUp cleared.
 */
package app.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.AppTestRunner
import app.di.SingletonComponent
import app.input.VolumeKey
import app.home.MoonFragment
import app.location.flow.MapFragment
import app.locations.ui.LocationsFragment
import app.presenter.NotificationView
import app.settings.SettingsFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen behind the licence check: bottom bar, page arguments, in-app update. */
@RunWith(AppTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication

    /** The graph's update manager: app-update's fake, one per process. */
    private val updates get() =
        (app.generatedComponent() as SingletonComponent).playUpdateManagerProvider.get() as FakeAppUpdateManager

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(app)
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun events() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /**
     * Builds through resume and idles, so pages and update callbacks are in place when open
     * returns.
     */
    private fun open(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The visible page is the one resumed fragment; single() fails if none or several are resumed.
     */
    private fun MainActivity.shownPage(): Fragment =
        supportFragmentManager.fragments.single { it.isResumed }

    @Test
    fun bottomBarItemsShowTheirPages() {
        val activity = open()
        val bar = activity.getBinding2().navigationView
        // Five items: the sun, map, moon, reminders and settings pages below.
        assertEquals(5, bar.menu.size())
        val pages = listOf(
            R.id.navigation_sun to NotificationView::class.java,
            R.id.navigation_map to MapFragment::class.java,
            R.id.navigation_moon to MoonFragment::class.java,
            R.id.navigation_reminders to LocationsFragment::class.java,
            R.id.navigation_settings to SettingsFragment::class.java,
        )
        // In the bar's order and back: three pages on, the pager lets go of the map page and saves it.
        val walk = pages.withIndex().toList()
        // walk + walk.reversed() visits positions 0 to 4 and back to 0, selecting the settings
        // item twice in a row at the turn.
        for ((index, page) in walk + walk.reversed()) {
            // Setting selectedItemId acts like a tap on that item.
            bar.selectedItemId = page.first
            idle()
            // The pager's index must equal the item's position in the bar.
            assertEquals(index, activity.getBinding2().pager.currentItem)
            assertTrue(page.second.isInstance(activity.shownPage()))
        }
        // Swiping is off: only the bar changes pages.
        assertFalse(activity.getBinding2().pager.isUserInputEnabled)
    }

    @Test
    fun locationAndTimeExtrasReachTheSunAndMoonPages() {
        // An Int place id and a Long time in milliseconds.
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("com.ixvivia.goldenhour.LOCATION_ID", 3)
            .putExtra("com.ixvivia.goldenhour.WHEN", 1_700_000_000_000L)
        val activity = open(intent)

        val sun = activity.shownPage()
        assertTrue(sun is NotificationView)
        // Both extras arrive as strings: 3 becomes "3" and the Long becomes "1700000000000".
        assertEquals("3", sun.requireArguments().getString("location_id"))
        assertEquals("1700000000000", sun.requireArguments().getString("date"))

        activity.getBinding2().navigationView.selectedItemId = R.id.navigation_moon
        idle()
        val moon = activity.shownPage()
        assertTrue(moon is MoonFragment)
        // The moon page, created later, gets the same arguments.
        assertEquals("3", moon.requireArguments().getString("location_id"))
        assertEquals("1700000000000", moon.requireArguments().getString("date"))
    }

    @Test
    fun withoutExtrasThePagesGetNoArguments() {
        val sun = open().shownPage()
        // The bundle exists, since requireArguments would throw otherwise, but neither key is set.
        assertEquals(null, sun.requireArguments().getString("location_id"))
        assertEquals(null, sun.requireArguments().getString("date"))
    }

    @Test
    fun volumeKeysAreConsumedLoggedAndHandedOn() {
        val activity = open()
        // onKeyDown returns true, so the key is consumed, and the presenter's listener keeps it as
        // its last key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        assertEquals(VolumeKey.VOLUME_UP, activity.getPresenter().volumeKeyListener.lastKey)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        assertEquals(VolumeKey.VOLUME_DOWN, activity.getPresenter().volumeKeyListener.lastKey)
        assertTrue(events().containsAll(listOf("volume_up", "volume_down")))
    }

    @Test
    fun availableFlexibleUpdateStartsTheFlow() {
        // Version code 2 as a flexible update is reported as available before the activity asks.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        open()

        assertTrue("flex_update_available" in events())
        // A visible confirmation dialog shows that the flexible flow was started.
        assertTrue(updates.isConfirmationDialogVisible)
    }

    @Test
    fun downloadedUpdateShowsTheSnackbarWhoseActionCompletesIt() {
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val activity = open()
        // These three calls move the fake through acceptance, download start and completion; idle
        // then delivers the resulting callbacks.
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        idle()

        assertTrue("flex_update_downloaded" in events())
        val text = activity.getString(R.string.update_downloaded)
        // The Snackbar message is found by exact text anywhere under the decor view.
        val snackbarText = findText(activity.window.decorView, text)
        assertNotNull(snackbarText)
        val action = findText(activity.window.decorView, activity.getString(R.string.update_restart))!!
        // Clicking the restart action completes the update, which the fake shows as its install
        // splash screen.
        action.performClick()
        idle()
        assertTrue(updates.isInstallSplashScreenVisible)
    }

    @Test
    fun noUpdateIsLoggedAndACancelledFlowToo() {
        updates.setUpdateNotAvailable()
        val activity = open()
        assertTrue("flex_update_not_available" in events())

        // A result for request code 117 with RESULT_CANCELED is what logs flex_update_cancelled.
        activity.onActivityResult(117, Activity.RESULT_CANCELED, null)
        assertTrue("flex_update_cancelled" in events())
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly,
     * or null if none does.
     */
    private fun findText(root: android.view.View, text: String): android.view.View? {
        if (root is android.widget.TextView && root.text?.toString() == text) return root
        if (root is android.view.ViewGroup) {
            for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
