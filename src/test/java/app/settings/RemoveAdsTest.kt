package app.settings

import android.app.Activity
import android.view.View
import androidx.preference.PreferenceManager
import app.settings.SettingsTestSupport.findText
import app.settings.SettingsTestSupport.idle
import app.settings.SettingsTestSupport.idleUntil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.feature.iap.exception.ShowAdException
import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity
import com.ixvivia.goldenhour.feature.iap.ui.theme.ThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 16: remove ads and theme, with the stand-in (no ad) and with a test ad that rewards. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun watchAdWithoutAnAdShowsTheErrorAndAllowsARetry() {
        val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()
        val watchAd = activity.findViewById<View>(R.id.watch_ad)!!

        watchAd.performClick()
        assertFalse(activity.presenter.retryEnabled)
        idle()

        assertNotNull(findText(activity, app.getString(R.string.error_no_connection)))
        assertTrue(activity.presenter.retryEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay_view)!!.visibility)
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.any { it is ShowAdException })
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("ads_free_until"))
    }

    @Test
    fun plusButtonOpensThePaidAppInTheStore() {
        val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.plus_version)!!.performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.ixvivia.goldenhourplus", store.dataString)
    }

    @Test
    @Config(shadows = [RewardingAdShadow::class])
    fun aRewardWritesTheAdsFreeDateAndShowsIt() {
        val before = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)

        activity.findViewById<View>(R.id.watch_ad)!!.performClick()
        val subtitle = activity.findViewById<android.widget.TextView>(R.id.watch_ad_subtitle)!!
        idleUntil { subtitle.visibility == View.VISIBLE }

        val until = preferences.getLong("ads_free_until", 0L)
        assertTrue(until >= before + 24 * 3600_000L)
        assertTrue(subtitle.text.toString().startsWith("Ads free until "))
        assertTrue(activity.presenter.retryEnabled)
    }

    @Test
    @Config(shadows = [RewardingAdShadow::class])
    fun aRewardOnTheThemeScreenUnlocksTheThemes() {
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.watch_ad)!!.performClick()
        idleUntil { activity.isFinishing }

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("themes_unlocked", false))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
