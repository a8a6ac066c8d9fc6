/*
 * Drives two screens under Robolectric: the library list, whose rows must match the bundled JSON
 * file and open a browser page when clicked, and the support screen with its tabs, beta button and
 * mail button. Each test builds its activity through setup(), which runs it through create, start
 * and resume, then idles the main looper so posted and background work lands. It then reads the
 * next intent the activity started and the analytics events logged since setUp cleared them.
 */
package app.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsTestSupport.clearEvents
import app.settings.SettingsTestSupport.events
import app.settings.SettingsTestSupport.idle
import app.settings.SettingsTestSupport.idleUntil
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity
import com.ixvivia.goldenhour.feature.supportproject.ui.supportproject.SupportProjectActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The open-source libraries screen and the support screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class OpenSourceLibrariesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clearing before each test means events() shows only what this test logged, so the contains
     * and any checks cannot pass on another test's events.
     */
    @Before
    fun setUp() = clearEvents()

    @Test
    fun theListLoadsFromTheDataFileAndARowOpensItsPage() {
        // The expected row count comes from the same raw JSON resource the screen loads, so adding
        // a library to the file does not break the test.
        val libraries = app.resources.openRawResource(R.raw.open_source_libraries).bufferedReader().use { JSONArray(it.readText()) }
        val activity = Robolectric.buildActivity(OpenSourceLibrariesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.libraries_list)!!

        // The adapter is filled after background work, so the count is polled; if it never
        // matches, idleUntil gives up after its rounds and the next assert fails.
        idleUntil { activity.adapter.itemCount == libraries.length() }
        assertEquals(libraries.length(), activity.adapter.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay_view)!!.visibility)

        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = activity.adapter.currentList[0]
        // The click handler may post its work, so idle() runs it before the started intent and the
        // logged event are read.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(first.url, page.dataString)
        // The event's value is the library's name, read by events() from the "value" parameter.
        assertTrue(events().contains("open_source_licences" to first.name))
    }

    @Test
    fun supportScreenShowsAboutAndContactAndContactWritesAMail() {
        val controller = Robolectric.buildActivity(SupportProjectActivity::class.java).setup()
        val activity = controller.get()
        idle()
        assertNotNull(SettingsTestSupport.findText(activity, app.getString(R.string.tab_about)))
        assertNotNull(SettingsTestSupport.findText(activity, app.getString(R.string.tab_contact)))

        activity.findViewById<View>(R.id.join_beta_button)!!.performClick()
        val beta = shadowOf(activity).nextStartedActivity
        // The beta link is the beta URL string with the package name appended directly, with no
        // separator.
        assertEquals(app.getString(R.string.beta_testing_url) + app.packageName, beta.dataString)

        val pager = SettingsTestSupport.find(activity.window.decorView, androidx.viewpager2.widget.ViewPager2::class.java)!!
        // Page 1 of the pager is the contact tab; smoothScroll false switches at once, so
        // contact_button exists after one idle().
        pager.setCurrentItem(1, false)
        idle()
        activity.findViewById<View>(R.id.contact_button)!!.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("6.5.1"))
        assertTrue(events().any { it.first == "contact_developer" })
        assertTrue(events().any { it.first == "join_beta_group" })

        // A recreation keeps one tabbed fragment (the restored one).
        controller.recreate()
        idle()
        // The count is read from the recreated activity's fragment manager, so a second
        // TabbedFragment added on top of the restored one would fail here.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is home.TabbedFragment })
    }
}
