package app.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers of the settings-page tests: the main screen's page 4, the main looper, logged events. */
object SettingsTestSupport {

    /** The main screen (behind the licence check), moved to its settings page. */
    fun openSettingsPage(): Pair<ActivityController<MainActivity>, SettingsFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val pager = find(controller.get().window.decorView, ViewPager2::class.java)!!
        pager.setCurrentItem(4, false)
        idle()
        val fragment = controller.get().supportFragmentManager.fragments
            .filterIsInstance<SettingsFragment>().single()
        return controller to fragment
    }

    /** Runs the main looper until [done] holds, giving background work (Dispatchers.IO) its time. */
    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first view of [type] in the tree under [root]. */
    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }

    /** The first view under the activity's content that shows [text]. */
    fun findText(activity: Activity, text: String): View? = findText(activity.window.decorView, text)

    private fun findText(root: View, text: String): View? {
        if (root is android.widget.TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findText(root.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }

    /** Events the analytics stand-in has recorded, as (name, value) pairs. */
    fun events(): List<Pair<String, String?>> {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        return FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name to it.params?.getString("value") }
    }

    fun clearEvents() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
    }
}
