/*
 * Sits between the reminder screens and storage: writes go to the task-setting repository, and
 * alarm work goes to the LocationDao-typed interactor. Settings are stored as TaskSettingModel
 * rows that keep only the location and sun-phase ids, and are read back through the mapper. Reads
 * and enable or disable report failure as a Result instead of throwing.
 */
package app.notification

import app.alarm.LocationDao
import app.data.local.TaskSettingRepository
import app.mapper.setting.TaskSettingFullEntityMapper
import app.model.setting.NotificationRecord
import model.TaskSettingModel

/**
 * The reminder settings the screens list, add, change, delete and switch on or off; each change
 * reschedules the reminder's alarms and rechecks the daily work.
 */
class NotificationService(
    private val taskSettingDataSource: TaskSettingRepository,
    private val tasksInteractor: LocationDao,
    private val taskSettingFullEntityMapper: TaskSettingFullEntityMapper
) {

    /** Every reminder, on or off. */
    suspend fun getActiveNotifications(): Result<List<NotificationRecord>> = runCatching {
        // Any failure while loading or mapping becomes a failed Result, so the screens get an
        // error value instead of an exception.
        taskSettingDataSource.loadAllWithLocation().map { taskSettingFullEntityMapper.map(it) }
    }

    suspend fun addNotification(settings: NotificationRecord) {
        // The record may not yet carry the id it is stored under, so the id the insert returns is
        // copied in before the alarms are scheduled.
        val stored = taskSettingDataSource.insert(settings.toModel())
        tasksInteractor.refreshAlarms(settings.withId(stored.id))
    }

    suspend fun updateNotification(settings: NotificationRecord) {
        // The row is stored first, so the alarms are rebuilt from a setting that is already saved.
        taskSettingDataSource.update(settings.toModel())
        tasksInteractor.resetAlarmsFor(settings)
    }

    /** The alarms go first, while their task rows (deleted with the setting) still name them. */
    suspend fun deleteNotification(id: Int) {
        tasksInteractor.cancelAlarmsByIndex(id)
        taskSettingDataSource.delete(id)
        tasksInteractor.scheduleDailyWork()
    }

    /**
     * A failure, including no setting with this id, comes back as a failed Result.
     */
    suspend fun enableChannel(id: Int): Result<Unit> = runCatching { setEnabled(id, true) }

    suspend fun disableChannel(id: Int): Result<Unit> = runCatching { setEnabled(id, false) }

    private suspend fun setEnabled(id: Int, enabled: Boolean) {
        // Loads all settings and keeps the first with this id; first throws NoSuchElementException
        // when none matches.
        val settings = taskSettingDataSource.loadAllWithLocation().first { it.taskSetting.id == id }
        // Goes through updateNotification, so switching a reminder on or off also stores it and
        // resets its alarms.
        updateNotification(taskSettingFullEntityMapper.map(settings).withEnabled(enabled))
    }

    /**
     * The place and sun phase are kept by their ids only, and the second argument is always 2.
     */
    private fun NotificationRecord.toModel() = TaskSettingModel(
        id, 2, location.id, dorlaVo.id, useEndTime, customTitle,
        monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled, offsetMinutes
    )

    /**
     * The fields are final, so a changed id needs a new record with every other field copied.
     */
    private fun NotificationRecord.withId(newId: Int) = NotificationRecord(
        newId, location, dorlaVo, useEndTime, customTitle,
        monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled, offsetMinutes
    )

    private fun NotificationRecord.withEnabled(on: Boolean) = NotificationRecord(
        id, location, dorlaVo, useEndTime, customTitle,
        monday, tuesday, wednesday, thursday, friday, saturday, sunday, on, offsetMinutes
    )
}
