package com.ixvivia.goldenhour.domain.tasks.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.alarm.LocationDao

class NotificationGenerator(
    appContext: Context,
    workerParams: WorkerParameters,
    private val tasksInteractor: LocationDao
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        tasksInteractor.refreshAll()

        return Result.success(Data.EMPTY)
    }
}
