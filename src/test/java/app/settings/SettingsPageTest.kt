/*
 * Drives the settings page, page 4 of the main screen, through its preferences. Each test opens it
 * with openSettingsPage, acts on one preference by key through performClick or callChangeListener,
 * and checks what follows: the app-wide night mode, visibility after the theme reward, the stored
 * ringtone URI, the intent of the screen started next, and analytics events. Results of other
 * activities are fed back with Robolectric's receiveResult, and events are cleared before each
 * test so their order can be asserted.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import app.settings.SettingsTestSupport.clearEvents
import app.settings.SettingsTestSupport.events
import app.settings.SettingsTestSupport.idle
import app.settings.SettingsTestSupport.idleUntil
import app.settings.SettingsTestSupport.openSettingsPage
import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity
import com.ixvivia.goldenhour.feature.iap.ui.plus.PlusVersionActivity
import com.ixvivia.goldenhour.feature.iap.ui.theme.ThemeActivity
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity
import com.ixvivia.goldenhour.feature.supportproject.ui.supportproject.SupportProjectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings page (main screen, page 4): its preferences and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = clearEvents()

    @Test
    fun themeChoiceSetsTheNightModeAndLogsIt() {
        val (_, fragment) = openSettingsPage()
        val theme = fragment.findPreference<ListPreference>("theme")!!

        // callChangeListener runs only the listener and returns whether it accepted the value; it
        // does not store the value, so the night mode here comes from the listener alone.
        assertTrue(theme.callChangeListener("dark"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(theme.callChangeListener("light"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertTrue(theme.callChangeListener("default"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // One theme_changed event per accepted change, in call order, each carrying the chosen
        // value.
        assertEquals(listOf("dark", "light", "default"), events().filter { it.first == "theme_changed" }.map { it.second })
    }

    @Test
    @Config(shadows = [RewardingAdShadow::class])
    fun theThemeSettingShowsOnceTheThemeRewardUnlocksIt() {
        val (controller, fragment) = openSettingsPage()
        val theme = fragment.findPreference<Preference>("theme")!!
        // A fresh install: the themes are locked.
        assertFalse(theme.isVisible)
        // The whole general category is hidden while the themes are locked, not only the theme
        // entry.
        assertFalse(fragment.findPreference<Preference>("category_general")!!.isVisible)

        fragment.findPreference<Preference>("theme_unlock")!!.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        // The theme screen is built from the intent the settings click produced, so its extras are
        // the ones the settings page sends.
        val screen = Robolectric.buildActivity(ThemeActivity::class.java, intent).setup().get()
        screen.findViewById<View>(com.ixvivia.goldenhour.R.id.watch_ad)!!.performClick()
        // With RewardingAdShadow the ad rewards and closes on the main looper, and the screen
        // finishes once the unlock is stored.
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("themes_unlocked", false))
        // The stored flag reaches the settings page only after posted work runs, so visibility is
        // checked after idle().
        idle()
        assertTrue(theme.isVisible)
        assertTrue(fragment.findPreference<Preference>("category_general")!!.isVisible)
    }

    @Test
    fun notificationSoundPickIsStoredAndShownACancelKeepsIt() {
        val (controller, fragment) = openSettingsPage()
        val activity = controller.get()
        val sound = fragment.findPreference<Preference>("notification_sound")!!

        sound.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)

        val picked = Uri.parse("content://media/internal/audio/media/42")
        // receiveResult hands the result to the activity, which passes it on to the fragment that
        // started the picker.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
        idle()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals(picked.toString(), preferences.getString("notification_sound", null))
        // The summary is set from the picked sound once the pick is stored.
        assertNotNull(sound.summary)

        sound.performClick()
        val again = shadowOf(activity).nextStartedActivityForResult
        // A cancel comes with null data; the stored URI must stay as the previous pick.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(picked.toString(), preferences.getString("notification_sound", null))
        assertTrue(events().any { it.first == "notification_sound" })
    }

    @Test
    fun eachScreenEntryOpensItsScreen() {
        val (controller, fragment) = openSettingsPage()
        val activity = controller.get()
        // A linked map keeps insertion order, so clicks happen, and events are logged, in the
        // order that the list in the final assert expects.
        val screens = linkedMapOf(
            "theme_unlock" to ThemeActivity::class.java,
            "golden_hour_plus" to PlusVersionActivity::class.java,
            "remove_ads" to RemoveAdsActivity::class.java,
            "open_source_licences" to OpenSourceLibrariesActivity::class.java,
            "support" to SupportProjectActivity::class.java,
        )
        for ((key, screen) in screens) {
            fragment.findPreference<Preference>(key)!!.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            // The key is the failure message, so a wrong target names the entry that broke.
            assertEquals(key, screen.name, intent.component!!.className)
            // The intent the graph's navigator made starts the screen, presenter and all.
            val opened = Robolectric.buildActivity(screen, intent).setup().get()
            // A screen that finishes in onCreate, for example on a missing extra, would show here.
            assertTrue(key, !opened.isFinishing)
        }
        // Two event names differ from their keys, plus_version for golden_hour_plus and
        // app_support for support; the filter drops every other event but keeps the order in which
        // they were logged.
        assertEquals(
            listOf("theme_unlock", "plus_version", "remove_ads", "open_source_licences", "app_support"),
            events().map { it.first }.filter { it in setOf("theme_unlock", "plus_version", "remove_ads", "open_source_licences", "app_support") }
        )
    }

    @Test
    fun plusEntryClearsTheSettingsBadge() {
        val (_, fragment) = openSettingsPage()
        val settings = fragment.presenter.interactor
        // The flag is set by hand so the test shows the plus click, not an earlier state, reset it
        // to false.
        settings.secondaryFlag.value = true

        fragment.findPreference<Preference>("golden_hour_plus")!!.performClick()

        assertEquals(false, settings.secondaryFlag.value)
    }

    /**
     * tvdpi gives the Robolectric display a density of 213 dpi, which feeds the density figure in
     * the mail text.
     */
    @Test
    @Config(qualifiers = "tvdpi")
    fun feedbackOpensAMailChooserWithTheDeviceDetails() {
        val (controller, fragment) = openSettingsPage()

        fragment.findPreference<Preference>("feedback")!!.performClick()

        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("6.5.1"))
        // 213 dpi over the baseline 160
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("1.33125"))
        // The subject is built as a fixed bracketed prefix followed by further text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("[Golden Hour] "))
    }

    @Test
    fun appVersionShowsTheVersionName() {
        val (_, fragment) = openSettingsPage()

        // The summary is the word "Version" and the version name.
        assertEquals("Version 6.5.1", fragment.findPreference<Preference>("app_version")!!.summary.toString())
    }
}
