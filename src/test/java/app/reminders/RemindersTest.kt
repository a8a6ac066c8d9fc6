/*
 * Tests the reminder screens under Robolectric with the app's real dependency graph. Before each
 * test, WorkManager is made synchronous, exact alarms are allowed and the Joda clock is frozen at
 * 01:00 on a Wednesday a year ahead. Reminders left by earlier tests are deleted, because the
 * database outlives a test. The screens are driven through their bindings and through pickOnSheet,
 * which waits for a bottom sheet, taps a row and waits for the sheet to close. Results are checked
 * as stored NotificationRecords from NotificationService and as alarm times from
 * ShadowAlarmManager. The expected alarm times come from SeriesProvider: the phase start less the
 * offset.
 */
package app.reminders

import android.app.AlarmManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.AppTestRunner
import app.dorlavo.DorlaVoBottomSheet
import app.di.SingletonComponent
import app.location.GeoLocation
import app.location.LocationRepository
import app.locations.ui.LocationsFragment
import app.model.setting.NotificationRecord
import app.notification.NotificationService
import app.options.DorlaVoFragmentView
import app.solar.DorlaVo
import app.solar.SeriesProvider
import app.solar.TwilightPhase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.design.widget.TextCompoundButton
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity
import com.ixvivia.goldenhour.ui.main.MainActivity
import java.text.DateFormatSymbols
import locationpicker.LocationSheetFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Jobs 6-8 through the app's own graph: the reminders page (switch, row, add button), add and edit
 * reminder with the sun-phase and notify-before sheets, save and delete, and the alarms they leave.
 */
@RunWith(AppTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication
    private val component = app.generatedComponent() as SingletonComponent
    /**
     * The reminders are added, read and deleted here, bypassing the screens.
     */
    private val service = component.notificationService.get() as NotificationService
    /**
     * It computes the phase times that alarmAt uses for the expected alarms.
     */
    private val series = component.sunTimeInteractorProvider.get() as SeriesProvider
    /**
     * Under Robolectric this is backed by ShadowAlarmManager, whose scheduledAlarms alarmTimes
     * reads.
     */
    private val alarmManager = app.getSystemService(AlarmManager::class.java)

    /** 01:00 on a Wednesday a year ahead, so the day's alarms all lie in the future. */
    private val today = DateTime.now().plusYears(1).withDayOfWeek(3).withTimeAtStartOfDay().plusHours(1)
    /**
     * The getter runs a blocking fetch of id 1 on every access, so each use reads the stored place
     * again.
     */
    private val greenwich: GeoLocation
        get() = runBlocking { (component.locationRepository.get() as LocationRepository).fetchLocation(1) }
    /**
     * Used both as the DorlaVo id and, less one, as an index into TwilightPhase.values().
     */
    private val goldenHourId = 6

    @Before
    fun setUp() {
        // SynchronousExecutor runs enqueued work on the calling thread, so the work is done by the
        // time enqueue returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Lets the app schedule exact alarms on API levels where that permission is checked.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Only Joda's clock is frozen, so DateTime.now() in app and test code returns today.
        // System.currentTimeMillis, which waitUntil uses, keeps running.
        DateTimeUtils.setCurrentMillisFixed(today.millis)
        // The Firebase app is initialised before Analytics is reset.
        FirebaseApp.initializeApp(app)
        FirebaseAnalytics.getInstance(app).resetAnalyticsData()
        // The database outlives a test: each starts without reminders.
        reminders().forEach { runBlocking { service.deleteNotification(it.id) } }
    }

    @After
    fun tearDown() = DateTimeUtils.setCurrentMillisSystem()

    private fun events() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    private fun reminders() = runBlocking { service.getActiveNotifications().getOrThrow() }

    /**
     * The times are sorted, so comparisons do not depend on the order of scheduling.
     */
    private fun alarmTimes() = shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtTime }.sorted()

    /** The morning golden hour's start on [day] at Greenwich, less [offset] minutes. */
    private fun alarmAt(day: DateTime, offset: Int) = runBlocking {
        val place = greenwich
        // Id 6 selects the sixth constant. start!! throws if the phase has no start that day. The
        // offset is converted to milliseconds as a Long: for example, 15 gives 900,000 ms earlier.
        series.fetchDailyValues(place.latitude, place.longitude, place.timeZoneId, day, TwilightPhase.values()[goldenHourId - 1])
            .start!!.millis - offset * 60_000L
    }

    /** Runs the main looper (and its clock) until [done], while the database answers. */
    private fun waitUntil(done: () -> Boolean) {
        // Same loop as in the place tests: 20 ms looper rounds, 10 ms sleeps and a 15-second
        // wall-clock deadline.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Pre-order depth-first search that returns the first view of the type that passes match, or
     * null. By default any view of the type matches.
     */
    private fun <T : View> find(root: View, type: Class<T>, match: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && match(type.cast(root))) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, match)?.let { return it }
        return null
    }

    /** Taps row [position] of the list of the sheet [tag] that [activity] shows. */
    private fun pickOnSheet(activity: FragmentActivity, tag: String, listId: Int, position: Int) {
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val list = sheet.dialog!!.findViewById<RecyclerView>(listId)!!
        // The list must hold the row first, and scrolling to it makes the RecyclerView bind a
        // holder for it.
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The wait also ends when dialog is null, since null != true.
        waitUntil { sheet.dialog?.isShowing != true }
    }

    /**
     * Id 0 for a new record, Greenwich and DorlaVo 6. thursday fills the fourth flag after the
     * name, and every other flag is true.
     */
    private fun reminder(name: String, offset: Int, thursday: Boolean = true) = NotificationRecord(0, greenwich,
        DorlaVo(goldenHourId, 0, "Golden hour", "Golden hour : morning", 94.0, 84.0, "Golden hour"),
        false, name, true, true, true, thursday, true, true, true, true, offset)

    /**
     * Calendar day numbers index this array, and 5 is Thursday. The names follow the default
     * locale, just as the buttons' content descriptions do.
     */
    private val thursday = DateFormatSymbols.getInstance().weekdays[5]

    @Test
    fun addStoresTheReminderAndSchedulesItsAlarmAtThePhaseLessTheOffset() {
        val add = Robolectric.buildActivity(AddNotificationActivity::class.java).setup().get()
        val binding = add.binding2
        // The name is set directly on the binding, without typing.
        binding.nameInput.text = "Morning walk"
        // The place sheet, opened for a local pick: its first row is the seeded Greenwich.
        binding.locationButton.performClick()
        // The sheets are found by the simple class name used as their tag.
        pickOnSheet(add, LocationSheetFragment::class.java.simpleName, R.id.recycler, 0)
        waitUntil { binding.locationInput.text.toString() == "Greenwich" }

        binding.dorlaVoButton.performClick()
        // Phases 1-17 without 8 and 10: the morning golden hour (6) is row 5.
        pickOnSheet(add, DorlaVoBottomSheet::class.java.simpleName, R.id.sheetSunPhases, 5)
        assertEquals("Golden hour : morning", binding.dorlaVoInput.text.toString())

        binding.timeButton.performClick()
        // 60, 55, ... minutes before: 15 minutes before is row 9.
        pickOnSheet(add, DorlaVoFragmentView::class.java.simpleName, R.id.recycler_view, 9)
        assertEquals("15 minutes before", binding.notifyBeforeInput.text.toString())

        // No reminder on Thursdays: only today's (Wednesday's) alarm remains.
        find(binding.weekdaysLayout, TextCompoundButton::class.java) { it.contentDescription == thursday }!!.performClick()

        binding.saveButton.performClick()
        // The screen finishes only after the store and scheduling are done.
        waitUntil { add.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val stored = reminders().single()
        // Location id 1 is the seeded Greenwich.
        assertEquals(listOf("Morning walk", 1, goldenHourId, 15), listOf(stored.customTitle, stored.location.id, stored.dorlaVo.id, stored.offsetMinutes))
        assertEquals(listOf(true, true, true, false, true, true, true, true),
            listOf(stored.monday, stored.tuesday, stored.wednesday, stored.thursday, stored.friday, stored.saturday, stored.sunday, stored.enabled))
        // Tomorrow is Thursday and is unticked, so only today's alarm is expected. With every day
        // ticked, the list test expects both today's and tomorrow's.
        assertEquals(listOf(alarmAt(today, 15)), alarmTimes())
        assertTrue(events().containsAll(listOf("notification_save", "notification_added")))
    }

    @Test
    fun theChipOpensTheSystemSettingsOfTheRemindersChannel() {
        val add = Robolectric.buildActivity(AddNotificationActivity::class.java).setup().get()
        add.binding2.chip.performClick()
        // nextStartedActivity takes the plain startActivity intent, with no result expected.
        val settings = shadowOf(add).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.action)
        assertEquals("com.ixvivia.goldenhour.sun_notifications", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID))
    }

    @Test
    fun saveWithoutASunPhaseMarksTheFieldAndStoresNothing() {
        val add = Robolectric.buildActivity(AddNotificationActivity::class.java).setup().get()
        val binding = add.binding2
        (component.locationRepository.get() as LocationRepository).selectLocation(greenwich, true)
        waitUntil { binding.locationInput.text.toString() == "Greenwich" }

        binding.saveButton.performClick()
        // The test checks that nothing happens, so it idles for a fixed 500 ms instead of waiting
        // for a condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Only the missing sun phase is marked, because the place is already set.
        assertEquals("Required", binding.dorlaVoLayout.error?.toString())
        assertNull(binding.locationLayout.error)
        assertFalse(add.isFinishing)
        assertEquals(emptyList<NotificationRecord>(), reminders())
        assertEquals(emptyList<Long>(), alarmTimes())
    }

    @Test
    fun theListShowsARemindersSwitchWhichDisablesItAndCancelsItsAlarms() {
        // Adding through the service schedules alarms with no screen involved. With every day on
        // and offset 0, today's and tomorrow's phase starts are expected.
        runBlocking { service.addNotification(reminder("", 0)) }
        assertEquals(listOf(alarmAt(today, 0), alarmAt(today.plusDays(1), 0)), alarmTimes())
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 3 is the page that hosts LocationsFragment, and false skips the scroll animation.
        find(main.window.decorView, ViewPager2::class.java)!!.setCurrentItem(3, false)
        waitUntil { main.supportFragmentManager.fragments.any { it is LocationsFragment } }
        val page = main.supportFragmentManager.fragments.filterIsInstance<LocationsFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.libraries_list)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the place as name and country.
        assertTrue(find(row, View::class.java) { it is android.widget.TextView && it.text.toString() == "Greenwich, United Kingdom" } != null)

        // A row opens the edit screen for its reminder; the add button opens the add screen.
        row.performClick()
        val edit = shadowOf(main).nextStartedActivityForResult
        assertEquals(EditNotificationActivity::class.java.name, edit.intent.component!!.className)
        // -1 is the default, so a missing extra fails the comparison.
        assertEquals(reminders().single().id, edit.intent.getIntExtra("ixvivia.extra.NOTIFICATION_ID", -1))
        page.requireView().findViewById<View>(R.id.add_reminder_button)!!.performClick()
        // Each nextStartedActivityForResult call takes the next intent from the queue, so this one
        // is the add screen's.
        assertEquals(AddNotificationActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)

        val switch = find(row, SwitchCompat::class.java)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        // The stored flag and the alarm cancellation are both asynchronous, so the test waits for
        // both.
        waitUntil { !reminders().single().enabled && alarmTimes().isEmpty() }
        assertTrue(events().contains("notification_disable"))
    }

    @Test
    fun editChangesTheReminderAndDeleteRemovesItWithItsAlarms() {
        // Thursday is off, so only today's alarm remains after the edit.
        runBlocking { service.addNotification(reminder("Evening", 0, thursday = false)) }
        val id = reminders().single().id
        val intent = Intent(app, EditNotificationActivity::class.java).putExtra("ixvivia.extra.NOTIFICATION_ID", id)

        val edit = Robolectric.buildActivity(EditNotificationActivity::class.java, intent).setup().get()
        val binding = edit.getBinding()
        waitUntil { binding.nameInput.text.toString() == "Evening" }
        // Offset 0 is shown as "At the time".
        assertEquals("At the time", binding.notifyBeforeInput.text.toString())
        // The cast throws if any of the first seven children is not a TextCompoundButton.
        val days = (0 until 7).map { binding.weekdaysLayout.getChildAt(it) as TextCompoundButton }
        assertEquals(listOf(false), days.filter { it.contentDescription == thursday }.map { it.isChecked })
        assertTrue(days.filter { it.contentDescription != thursday }.all { it.isChecked })
        binding.nameInput.text = "Dusk walk"
        binding.timeButton.performClick()
        // Row 9 is "15 minutes before", as in the add test.
        pickOnSheet(edit, DorlaVoFragmentView::class.java.simpleName, R.id.recycler_view, 9)
        binding.saveButton.performClick()
        waitUntil { edit.isFinishing }

        val changed = reminders().single()
        assertEquals(listOf("Dusk walk", 15), listOf(changed.customTitle, changed.offsetMinutes))
        // The old alarm was replaced: one alarm remains, 15 minutes before today's phase start.
        assertEquals(listOf(alarmAt(today, 15)), alarmTimes())

        // The screen is reopened with the same intent, so it reads the saved reminder.
        val again = Robolectric.buildActivity(EditNotificationActivity::class.java, intent).setup().get()
        waitUntil { again.getBinding().nameInput.text.toString() == "Dusk walk" }
        shadowOf(again).clickMenuItem(2131296317)
        // The screen finishes after the delete. The reminder and all its alarms are gone, and the
        // delete event is logged.
        waitUntil { again.isFinishing }

        assertEquals(emptyList<NotificationRecord>(), reminders())
        assertEquals(emptyList<Long>(), alarmTimes())
        assertTrue(events().contains("notification_delete"))
    }
}
