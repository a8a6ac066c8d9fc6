package app.alarm

import app.model.setting.NotificationRecord

/**
 * The reminder scheduling the work, the location store and the reminder settings call
 * (AlarmScheduler is the one implementation).
 */
interface LocationDao {
    /** Cancels and deletes every stored reminder alarm, then schedules every enabled reminder. */
    suspend fun refreshAll()

    /** Cancels and deletes the alarms of the reminders at this location, then rechecks the daily work. */
    suspend fun cancelAlarmsById(stringId: Int)

    /** Cancels and deletes the alarms of this reminder, then rechecks the daily work. */
    suspend fun cancelAlarmsByIndex(settingId: Int)

    /** Schedules this reminder's alarms, then rechecks the daily work. */
    suspend fun refreshAlarms(settings: NotificationRecord)

    /** Replaces this reminder's alarms by new ones. */
    suspend fun resetAlarmsFor(settings: NotificationRecord)

    /** Queues the daily work while any reminder is enabled, else cancels it. */
    suspend fun scheduleDailyWork()
}
