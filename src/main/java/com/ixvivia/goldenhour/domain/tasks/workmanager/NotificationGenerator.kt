/*
 * Background WorkManager job that casts its injected LocationDao to AlarmScheduler, calls
 * refreshAll, then reports success with no output data.
 */
package com.ixvivia.goldenhour.domain.tasks.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.alarm.AlarmScheduler
import app.alarm.LocationDao

class NotificationGenerator(
    appContext: Context,
    workerParams: WorkerParameters,
    private val tasksInteractor: LocationDao
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The cast throws if the dependency is not also an AlarmScheduler.
     */
    override suspend fun doWork(): Result {
        (tasksInteractor as AlarmScheduler).refreshAll()

        return Result.success(Data.EMPTY)
    }
}
