/*
 * Drives the app's start under the test runner. The manifest's launcher entry resolves to
 * LauncherActivity, which here starts InvalidLicenseActivity and finishes without logging
 * license_valid. The licence screen's retry button sends the user back to the launcher in a fresh
 * task, where the same refusal follows, and its get-pro button fires a store view intent. Started
 * activities are read from Robolectric's record only after the main looper is idled, so work
 * posted to the main thread has run first.
 */
package app.launch

import android.content.Intent
import android.os.Looper
import app.AppTestRunner
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.ui.invalidlicense.InvalidLicenseActivity
import com.ixvivia.goldenhour.ui.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: launcher intent -> licence check (the stand-in refuses) -> invalid-licence screen. */
@RunWith(AppTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Firebase is initialised before the analytics instance is reset and later read.
        FirebaseApp.initializeApp(app)
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
    }

    /**
     * Runs every task queued on the main looper, so activity starts posted by the screens are
     * recorded before nextStartedActivity is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun events() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /** The intent the system starts the app with: the manifest's launcher entry. */
    private fun launcherIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity of this package answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        // The class name makes the intent explicit, so it can be handed to buildActivity.
        return intent.setClassName(info.packageName, info.name)
    }

    @Test
    fun launcherIntentEndsOnTheInvalidLicenceScreen() {
        val intent = launcherIntent()
        assertEquals(LauncherActivity::class.java.name, intent.component!!.className)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        idle()

        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(InvalidLicenseActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)
        assertTrue("license_valid" !in events())
    }

    @Test
    fun retryGoesBackThroughTheLauncher() {
        val screen = Robolectric.buildActivity(InvalidLicenseActivity::class.java).setup().get()

        screen.findViewById<android.view.View>(R.id.retry_button)!!.performClick()
        idle()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component!!.className)
        // Exact equality: any additional flag on the intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(screen.isFinishing)
        assertTrue("retry" in events())

        // ... and the launcher, started again, refuses again.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, next).setup().get()
        idle()
        assertEquals(InvalidLicenseActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun getProFiresTheStoreIntent() {
        val screen = Robolectric.buildActivity(InvalidLicenseActivity::class.java).setup().get()

        screen.findViewById<android.view.View>(R.id.get_pro_button)!!.performClick()
        idle()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        // The data URI doubles as the failure message; either a market: URI or a play.google.com
        // address passes.
        assertTrue(next.data.toString(), next.data.toString().let { "market://" in it || "play.google.com" in it })
        assertTrue("get_plus_version" in events())
    }
}
