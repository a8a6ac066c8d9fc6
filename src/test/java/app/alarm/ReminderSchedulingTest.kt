/*
 * Tests the reminder path from NotificationService.addNotification through AlarmScheduler to exact
 * AlarmManager alarms and the unique DAILY_WORK, against the app's own database. Joda's clock is
 * frozen at a chosen Wednesday, so "today" is fixed. Expected alarm times are recomputed with the
 * same SeriesProvider the scheduler holds, so the checks are about offsets and the choice of days,
 * not sun positions. AppTestRunner is used because these classes reach the app's sun. classes.
 * tearDown restores the clock and drops the database, so each test starts from a new install.
 */
package app.alarm

import android.app.AlarmManager
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import android.content.Context
import app.AppTestRunner
import app.data.local.DatabaseTestSupport
import app.data.local.DorlaVoDataSource
import app.data.local.TaskRepository
import app.data.local.TaskSettingRepository
import app.location.GeoLocation
import app.mapper.setting.TaskSettingFullEntityMapper
import app.mapper.task.TaskFullEntityMapper
import app.model.setting.NotificationRecord
import app.notification.NotificationService
import app.notification.schedule.DailyWorkScheduler
import app.notification.schedule.SchedulerHolder
import app.solar.DorlaVo
import app.solar.SeriesProvider
import app.solar.TwilightPhase
import app.sun.DorlaVoTimesMapper
import app.sun.SunCalc
import app.sun2.SunEventMapper
import app.system.NotificationScheduler
import app.util.DateFormatter
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.data.room.GoldenHourDatabase
import com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The reminder settings: alarms at the phase time less the offset, today and tomorrow,
 * the rules that drop them, the daily work, and the periodic run that renews them.
 */
@RunWith(AppTestRunner::class)
class ReminderSchedulingTest {
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication
    private val alarmManager = app.getSystemService(AlarmManager::class.java)
    private lateinit var database: GoldenHourDatabase
    private lateinit var series: SeriesProvider
    private lateinit var scheduler: AlarmScheduler
    private lateinit var service: NotificationService

    /** 01:00 on a Wednesday a year ahead, so both of its alarms lie in the future. */
    private val today = DateTime.now().plusYears(1).withDayOfWeek(3).withTimeAtStartOfDay().plusHours(1)
    /**
     * Id 1 and these coordinates match the location a new install seeds, so settings that refer to
     * it point at an existing row.
     */
    private val greenwich = GeoLocation(1, 1, "Greenwich", 51.4768492, -0.0005237, "United Kingdom", "Europe/London")
    /**
     * Id 8 with equal start and end zeniths of 90.83333 matches the seeded sunrise row.
     */
    private val sunrise = DorlaVo(8, 0, "Sunrise", "Sunrise", 90.83333, 90.83333, "Sunrise")

    @Before
    fun setUp() {
        // With a synchronous executor, the daily work's state can be read right after the service
        // call returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Lets the shadow AlarmManager accept exact alarms, which the first test checks for.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Every "now" read through Joda returns today's millis until tearDown sets the system
        // clock back; without that reset, later tests would inherit the frozen time.
        DateTimeUtils.setCurrentMillisFixed(today.millis)
        database = DatabaseTestSupport.open()
        val settingsMapper = TaskSettingFullEntityMapper(SunEventMapper(app))
        val settings = TaskSettingRepository(database.taskSettingDao())
        // This series object is shared by the scheduler and by sunriseAt, so expected and
        // scheduled times come from one computation.
        series = SeriesProvider(SunCalc(), DorlaVoDataSource(database.dorlaVoDao()), SunEventMapper(app), DorlaVoTimesMapper())
        // The scheduler is wired by hand over this test's database, in place of the app's graph.
        scheduler = AlarmScheduler(SchedulerHolder(DailyWorkScheduler(app)), NotificationScheduler(app, alarmManager), series,
            TaskRepository(database.taskDao()), ResourceHolder(app.resources, DateFormatter()), settings,
            TaskFullEntityMapper(settingsMapper), settingsMapper)
        service = NotificationService(settings, scheduler, settingsMapper)
    }

    @After
    fun tearDown() {
        DateTimeUtils.setCurrentMillisSystem()
        DatabaseTestSupport.close()
    }

    /**
     * Only the Wednesday and Thursday day flags and enabled vary. The last argument, 15, is the
     * number of minutes each alarm precedes the phase.
     */
    private fun reminder(enabled: Boolean = true, wednesday: Boolean = true, thursday: Boolean = true) =
        NotificationRecord(0, greenwich, sunrise, false, "", true, true, wednesday, thursday, true, true, true, enabled, 15)

    private fun sunriseAt(day: DateTime) = runBlocking {
        // The start of the phase for the given day, as millis; a null start fails the test through
        // the !!.
        series.fetchDailyValues(greenwich.latitude, greenwich.longitude, greenwich.timeZoneId, day, TwilightPhase.values()[7]).start!!.millis
    }

    /**
     * Sorted, so the order in which the scheduler set the alarms does not matter.
     */
    private fun alarmTimes() = shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtTime }.sorted()

    /**
     * single() fails when the unique name holds no work or more than one.
     */
    private fun dailyWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.ixvivia.goldenhour.DAILY_WORK").get().single().state

    @Test
    fun enabledReminderGetsExactAlarmsTodayAndTomorrowAtThePhaseLessItsOffset() {
        runBlocking { service.addNotification(reminder()) }

        // 15 * 60,000 ms = 900,000 ms.
        val fifteenMinutes = 15 * 60_000L
        // Today is 01:00 on Wednesday, before sunrise, so both today's and Thursday's alarms are
        // expected, each 900,000 ms early.
        assertEquals(listOf(sunriseAt(today) - fifteenMinutes, sunriseAt(today.plusDays(1)) - fifteenMinutes), alarmTimes())
        assertEquals(true, shadowOf(alarmManager).scheduledAlarms.all { it.allowWhileIdle && it.type == AlarmManager.RTC_WAKEUP })
        assertEquals(WorkInfo.State.ENQUEUED, dailyWork())
    }

    @Test
    fun alarmsOnlyForTickedWeekdaysOfEnabledRemindersStillToCome() {
        runBlocking { service.addNotification(reminder(enabled = false)) }
        assertEquals(emptyList<Long>(), alarmTimes())

        // The clock is moved to a date a year before the real present. The empty result covers the
        // rule that drops alarms not still to come. The reminders added in earlier steps stay in
        // the database.
        DateTimeUtils.setCurrentMillisFixed(today.minusYears(2).millis)
        runBlocking { service.addNotification(reminder()) }
        assertEquals(emptyList<Long>(), alarmTimes())

        DateTimeUtils.setCurrentMillisFixed(today.millis)
        // Today is the Wednesday, so leaving out Wednesday leaves only Thursday's alarm.
        runBlocking { service.addNotification(reminder(wednesday = false)) }
        assertEquals(listOf(sunriseAt(today.plusDays(1)) - 15 * 60_000L), alarmTimes())
    }

    @Test
    fun disablingTheLastReminderCancelsItsAlarmsAndTheDailyWork() {
        runBlocking { service.addNotification(reminder()) }
        // single() holds because this test added exactly one reminder.
        val id = runBlocking { service.getActiveNotifications() }.getOrThrow().single().id

        // getOrThrow rethrows if the returned Result holds a failure.
        runBlocking { service.disableChannel(id) }.getOrThrow()

        assertEquals(emptyList<Long>(), alarmTimes())
        // CANCELLED shows the daily work is cancelled once no enabled reminder remains.
        assertEquals(WorkInfo.State.CANCELLED, dailyWork())
    }

    @Test
    fun periodicRunRenewsTheAlarmsForTheNewDay() {
        runBlocking { service.addNotification(reminder()) }
        // The clock moves one day on, so the worker's "today" is Thursday at 01:00.
        DateTimeUtils.setCurrentMillisFixed(today.plusDays(1).millis)

        // This factory bypasses the app's worker factory, so the worker gets the test's scheduler
        // over this test's database.
        val worker = TestListenableWorkerBuilder.from(app, NotificationGenerator::class.java).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                NotificationGenerator(appContext, workerParameters, scheduler)
        }).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        // Exactly two alarms: Thursday's, which already existed, appears once, and the following
        // day's is added.
        assertEquals(listOf(sunriseAt(today.plusDays(1)) - 15 * 60_000L, sunriseAt(today.plusDays(2)) - 15 * 60_000L), alarmTimes())
    }
}
