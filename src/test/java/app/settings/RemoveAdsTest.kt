/*
 * Checks the remove-ads screen in three cases: an ad that never loads, the button to the paid app,
 * and a loaded ad that rewards through RewardingAdShadow. The reward case reads the current time
 * from a local time service that the companion starts once for the class and publishes through a
 * system property. The ads-free end time is read back from the default shared preferences under
 * "ads_free_until", so the preference must be absent after a failure and unchanged after a failed
 * reward.
 */
package app.settings

import android.view.View
import androidx.preference.PreferenceManager
import app.settings.SettingsTestSupport.findText
import app.settings.SettingsTestSupport.idle
import app.settings.SettingsTestSupport.idleUntil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.feature.iap.exception.ShowAdException
import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.web.TimeServiceStub

/** Remove ads, with the stand-in (no ad) and with a test ad that rewards. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun watchAdWithoutAnAdShowsTheErrorAndAllowsARetry() {
        val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()
        val watchAd = activity.findViewById<View>(R.id.watch_ad)!!

        watchAd.performClick()
        // Read before idle(): the click turns retry off at once, and it must be back on after the
        // failure is handled.
        assertFalse(activity.presenter.retryEnabled)
        idle()

        assertNotNull(findText(activity, app.getString(R.string.error_no_connection)))
        assertTrue(activity.presenter.retryEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay_view)!!.visibility)
        // The failed show is recorded with Crashlytics, so the error is reported as well as shown.
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.any { it is ShowAdException })
        // contains rather than getLong, since a default of 0 would not tell an absent key from a
        // stored zero.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("ads_free_until"))
    }

    @Test
    fun plusButtonOpensThePaidAppInTheStore() {
        val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.plus_version)!!.performClick()

        val store = shadowOf(activity).nextStartedActivity
        // The paid app is opened through a store details URI for its own package, not through a
        // web page.
        assertEquals("market://details?id=com.ixvivia.goldenhourplus", store.dataString)
    }

    @Test
    @Config(shadows = [RewardingAdShadow::class])
    fun aRewardCountsTheAdsFreeDaysFromTheTimeServiceAndShowsItsFailure() {
        val before = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)

        activity.findViewById<View>(R.id.watch_ad)!!.performClick()
        val subtitle = activity.findViewById<android.widget.TextView>(R.id.watch_ad_subtitle)!!
        // The subtitle becomes visible only after the reward has been handled, so it is the signal
        // that the preference has been written.
        idleUntil { subtitle.visibility == View.VISIBLE }

        val until = preferences.getLong("ads_free_until", 0L)
        // The reward has amount 1 and the bounds are one day, 24 × 3600000 = 86400000 ms, after
        // the test start and after now, so the time service's instant must lie between those two
        // moments.
        assertTrue(until >= before + 24 * 3600_000L)
        assertTrue(until <= System.currentTimeMillis() + 24 * 3600_000L)
        assertTrue(subtitle.text.toString().startsWith("Ads free until "))
        // Retry is enabled again after a successful reward as well as after a failure.
        assertTrue(activity.presenter.retryEnabled)

        // Without the time service the reward shows the error and moves nothing on.
        time.stop()
        val again = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()
        again.findViewById<View>(R.id.watch_ad)!!.performClick()
        idleUntil { findText(again, app.getString(R.string.error_no_connection)) != null }
        assertNotNull(findText(again, app.getString(R.string.error_no_connection)))
        // A failed reward leaves the stored end time exactly as the first reward wrote it. The
        // service stays stopped for the rest of the class; no other test here reaches a reward.
        assertEquals(until, preferences.getLong("ads_free_until", 0L))
        assertEquals(View.GONE, again.findViewById<View>(R.id.overlay_view)!!.visibility)
    }

    companion object {
        /**
         * Shared by every test in the class and set once in startTimeService before any test runs.
         */
        private lateinit var time: TimeServiceStub

        /** The graph's time source asks the time stand-in (the graph is built before a test runs). */
        @JvmStatic
        @BeforeClass
        fun startTimeService() {
            time = TimeServiceStub.start()
            System.setProperty("goldenhour.time.url", time.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopTimeService() {
            // The property is cleared first, so nothing started later reads the address of a
            // stopped service.
            System.clearProperty("goldenhour.time.url")
            time.stop()
        }
    }
}
