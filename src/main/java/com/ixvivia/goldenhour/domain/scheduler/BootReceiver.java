/*
 * Receiver that, after a device boot, enqueues one NotificationGenerator run and asks the daily
 * scheduler to set up its work. The scheduler comes from the Hilt component the first time any
 * broadcast arrives.
 */
package com.ixvivia.goldenhour.domain.scheduler;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator;

import app.di.SingletonComponent;
import di.ActivityComponent;

import entrypoint.EntryPoint;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.notification.schedule.DailyWorkScheduler;

public final class BootReceiver extends BroadcastReceiver {

    public volatile boolean initialized = false;

    public final Object initLock = new Object();

    public DailyWorkScheduler jobScheduler;

    public final void inject(Context context, Intent intent) {
        // Double-checked: the volatile flag skips the lock once injection is done, and the recheck
        // under initLock stops two broadcasts from injecting twice.
        if (this.initialized) {
            return;
        }
        synchronized (this.initLock) {
            if (this.initialized) {
                return;
            }

            // Gets the application component for this context and takes the scheduler from its
            // provider.
            Object appEntryPoint = BroadcastReceiverComponentManager.generatedComponent(context);
            this.jobScheduler = (DailyWorkScheduler)
                    ((SingletonComponent) (EntryPoint) appEntryPoint).dailyWorkSchedulerProvider.get();

            this.initialized = true;
        }
    }

    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Injection happens before the action check, so even an ignored broadcast sets up
        // jobScheduler.
        inject(context, intent);

        if (!Objects.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            return;
        }

        // Enqueue the notification generator as unique one-time work
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationGenerator.class).build();
        WorkManager workManager = jobScheduler.workManager;
        List list = Collections.singletonList(workRequest);
        // REPLACE cancels any pending or running work under this unique name and enqueues this
        // request instead, so repeated boots do not stack generators.
        workManager.enqueueUniqueWork("com.ixvivia.goldenhour.ONE_TIME_WORK", ExistingWorkPolicy.REPLACE, list);

        jobScheduler.scheduleDaily();

    }
}
