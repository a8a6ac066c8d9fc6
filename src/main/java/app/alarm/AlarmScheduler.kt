/*
 * Turns a notification record into exact wake-up alarms for the next two selected days, stores
 * each alarm as a task and registers it with the system alarm service. It also tears alarms down
 * by location, by setting or all at once. buildAlarmEvents computes candidate events from solar
 * times, fetchSunTimes stores one and returns the stored copy, and scheduleAlarms arms it. Each
 * cancellation goes through cancelAlarm and then deletes the stored task, after which
 * scheduleDailyWork keeps or cancels the recurring daily job. refreshAll cancels every stored
 * alarm before rescheduling from all enabled settings, so earlier alarms are cleared first.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.ixvivia.goldenhour.R
import app.convert.AlarmInfoMapper
import app.data.entity.TaskRecord
import app.data.entity.TaskSettingFullEntity
import app.data.local.TaskRepository
import app.data.local.TaskSettingRepository
import app.mapper.setting.TaskSettingFullEntityMapper
import app.mapper.task.TaskFullEntityMapper
import app.model.alarm.AlarmEvent
import app.model.setting.NotificationRecord
import app.notification.schedule.SchedulerHolder
import app.solar.SeriesProvider
import app.solar.TwilightPhase
import app.system.NotificationScheduler
import app.util2.LocationResultMapper
import androidx.core.app.AlarmManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sun.DorlaVoTimes
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Implements the LocationDao refresh and cancel hooks. The injected NotificationScheduler supplies
 * both the PendingIntent factory and the platform AlarmManager.
 */
class AlarmScheduler(
    private val scheduler: SchedulerHolder,
    private val alarmManager: NotificationScheduler,
    private val seriesProvider: SeriesProvider,
    private val taskRepository: TaskRepository,
    private val resourceHolder: ResourceHolder,
    private val settingsRepository: TaskSettingRepository,
    private val alarmMapper: TaskFullEntityMapper,
    private val settingsMapper: TaskSettingFullEntityMapper
) : LocationDao {

    /**
     * Returns an empty list for a disabled record. Otherwise it yields at most two events, one per
     * kept day, and keeps only those whose trigger is still in the future.
     */
    suspend fun buildAlarmEvents(settings: NotificationRecord): List<AlarmEvent> {
        if (!settings.enabled) {
            return emptyList()
        }
        val today: DateTime = DateTime()
        val tomorrow: DateTime = DateTime()
        // Keep today and tomorrow only when their day of week (1..7) is selected in the settings
        val dates = listOf(today, tomorrow.plusDays(1)).filter {
            when (it.dayOfWeek) {
                1 -> settings.monday
                2 -> settings.tuesday
                3 -> settings.wednesday
                4 -> settings.thursday
                5 -> settings.friday
                6 -> settings.saturday
                7 -> settings.sunday
                else -> false
            }
        }
        val settings2 = settings.location
        val listMapOf: ArrayList<DorlaVoTimes> = ArrayList<DorlaVoTimes>()
        // The dorlaVo id is treated as 1-based when indexing TwilightPhase, so an id of 0 or one
        // above the enum size throws.
        for (coordinatePoint in dates) {
            listMapOf.add(
                this.seriesProvider.fetchDailyValues(
                    settings2.latitude,
                    settings2.longitude,
                    settings2.timeZoneId,
                    coordinatePoint,
                    TwilightPhase.values()[settings.dorlaVo.id - 1]
                )
            )
        }
        val events2 = ArrayList<AlarmEvent>()
        for (dorlaVoTime in listMapOf) {
            // A dorlaVo id of 9 always takes the noon time and ignores useEndTime. Other ids take
            // the end or start time as chosen, and a null time drops that day.
            var now = if (dorlaVoTime.dorlaVo.id == 9) dorlaVoTime.noon
            else if (settings.useEndTime) dorlaVoTime.end
            else dorlaVoTime.start
            val alarmEvent = now?.let { now ->
                val title = if (settings.customTitle.isBlank()) settings.location.name else settings.customTitle
                val timeZone = DateTimeZone.forID(settings.location.timeZoneId)
                val dialogs = StringBuilder(
                    settings.dorlaVo.shortName + if(settings.useEndTime) " : "+ resourceHolder.resources.getString(R.string.end_time) else ""
                ).append(" @ ").append(LocationResultMapper.formatInstant(resourceHolder.mapper, now, DateTimeZone.getDefault()))
                // The time in the device zone is always shown. A second line in the location's
                // zone is added only when the two offsets differ at that instant.
                if (DateTimeZone.getDefault().getOffset(now.millis) != timeZone.getOffset(now.millis)) {
                    dialogs.append(" \n ")
                    dialogs.append(
                        LocationResultMapper.formatWithZoneOffset(resourceHolder.mapper, now, timeZone)
                    )
                }

                // The trigger fires offsetMinutes before the solar time. With an offset of 15 the
                // trigger is now.millis minus 900000 ms, and a negative offset moves it later.
                val offsetMillis: Long = settings.offsetMinutes.toLong()
                AlarmEvent(0, settings, 2, now.millis - offsetMillis * 60000L , title, dialogs.toString(), 0)
            }
            if (alarmEvent != null) {
                events2.add(alarmEvent)
            }
        }
        // Triggers that have already passed are dropped, such as a time earlier today.
        val events3 = ArrayList<AlarmEvent>()
        for (event in events2) {
            if (event.triggerTime > System.currentTimeMillis()) {
                events3.add(event)
            }
        }
        return events3
    }

    /**
     * Builds the PendingIntent through the same AlarmInfo mapping that scheduling uses, and hands
     * it to AlarmManager.cancel.
     */
    fun cancelAlarm(alarm: AlarmEvent) {
        alarmManager.createPendingIntent(AlarmInfoMapper.toAlarmInfo(alarm)).let { pendingIntent ->
            alarmManager.alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Reads all settings with their locations on the IO dispatcher, keeps the enabled ones and
     * schedules each one in turn.
     */
    suspend fun loadSettings() {
        val listIO = withContext(Dispatchers.IO) {
            settingsRepository.loadAllWithLocation()
        }
        val enabledSettings = ArrayList<TaskSettingFullEntity>()
        for (setting in listIO) {
            if (setting.taskSetting.enabled) {
                enabledSettings.add(setting)
            }
        }
        val settings = enabledSettings.map { settingsMapper.map(it) }
        for (setting in settings) {
            scheduleAlarms(setting)
        }
    }

    /**
     * Copies the event's fields into a TaskRecord and inserts it on the IO dispatcher. It returns
     * the row loaded back after insertion, mapped to an AlarmEvent, and scheduling uses that
     * returned event.
     */
    suspend fun fetchSunTimes(alarm: AlarmEvent): AlarmEvent {
        alarm.apply {
            val alarmEntity = TaskRecord(id, kind, triggerTime, settings.id, settings.location.id, settings.dorlaVo.id, title, text, flags)
            return alarmMapper.map(withContext(Dispatchers.IO) { taskRepository.insertAndLoad(alarmEntity) })
        }
    }

    override suspend fun refreshAlarms(settings: NotificationRecord) {
        scheduleAlarms(settings)
        scheduleDailyWork()
    }

    suspend fun scheduleAlarms(settings: NotificationRecord) {
        buildAlarmEvents(settings).forEach {
            val event = fetchSunTimes(it)
            val alarmInfo = AlarmInfoMapper.toAlarmInfo(event)
            val pendingIntent = alarmManager.createPendingIntent(alarmInfo)
            val calendar : Int = Build.VERSION.SDK_INT
            val alarmManager = alarmManager.alarmManager
            // On API 31 and above without exact-alarm permission, this opens the system screen for
            // this package and skips arming the event. The task row stored just before is kept.
            if (calendar >= 31 && !alarmManager.canScheduleExactAlarms()) {
                val alarmIntent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                    .setData(Uri.parse("package:" + this.alarmManager.context.packageName))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                this.alarmManager.context.startActivity(alarmIntent)
                return@forEach
            }
            // RTC_WAKEUP compares against wall-clock epoch millis, which is how triggerTime was
            // computed, and wakes the device even while it is idle.
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, alarmInfo.triggerTime, pendingIntent)
        }
    }

    /**
     * Cancels every stored alarm task with the system and deletes its row. Only the load runs on
     * the IO dispatcher; deleteTask runs on the caller's dispatcher.
     */
    suspend fun loadAlarms() {
        val listIO = withContext(Dispatchers.IO) {
            taskRepository.loadAlarmTasks()
        }
        listIO.map { alarmMapper.map(it) }.forEach { alarm ->
            cancelAlarm(alarm)
            taskRepository.deleteTask(alarm.id)
        }
    }

    /**
     * Performs the same teardown for alarms tied to one location id, then re-checks whether the
     * daily job is still needed.
     */
    override suspend fun cancelAlarmsById(stringId: Int) {
        val listIO = withContext(Dispatchers.IO) {
            taskRepository.loadTasksByLocation(stringId)
        }
        listIO.map { alarmMapper.map(it) }.forEach { alarm ->
            cancelAlarm(alarm)
            taskRepository.deleteTask(alarm.id)
        }
        scheduleDailyWork()
    }

    override suspend fun cancelAlarmsByIndex(settingId: Int) {
        val listIO = withContext(Dispatchers.IO) {
            taskRepository.loadTasksBySetting(settingId)
        }
        listIO.map { alarmMapper.map(it) }.forEach { alarm ->
            cancelAlarm(alarm)
            taskRepository.deleteTask(alarm.id)
        }
        scheduleDailyWork()
    }

    override suspend fun refreshAll() {
        loadAlarms()
        loadSettings()
    }

    /**
     * Removes this setting's alarms before rebuilding them, so the previous ones are not left
     * armed. This also re-checks the daily job.
     */
    override suspend fun resetAlarmsFor(settings: NotificationRecord) {
        cancelAlarmsByIndex(settings.id)
        scheduleAlarms(settings)
    }

    /**
     * Reads on the IO dispatcher whether any enabled setting remains. If one does, the daily job
     * is scheduled again.
     */
    override suspend fun scheduleDailyWork() {
        if(!withContext(Dispatchers.IO){ settingsRepository.hasEnabledSettings()}){
            // No enabled setting left: cancel the unique daily work on the work manager's executor
            val workManager = scheduler.scheduler.workManager
            workManager.cancelUniqueWork("com.ixvivia.goldenhour.DAILY_WORK")
            return
        }
        scheduler.scheduler.scheduleDaily()
    }

}
