/*
 * Schedules the notification generator worker with WorkManager as a unique periodic job. The
 * constructor looks up the process-wide WorkManager from the application once and keeps it.
 * scheduleDaily can then be called any number of times: each call enqueues under the same unique
 * name with the KEEP policy, so a schedule that already exists stays as it is and its timer is not
 * reset.
 */
package app.notification.schedule;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import runtime.KotlinIntrinsics;

import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator;

import java.util.concurrent.TimeUnit;

public final class DailyWorkScheduler {
    public final WorkManager workManager;

    public DailyWorkScheduler(GoldenHourApplication context) {
        // Fails at once on a null application, before WorkManager.getInstance is reached.
        KotlinIntrinsics.checkNotNullParameter("context", context);
        WorkManager workManager = WorkManager.getInstance(context);
        KotlinIntrinsics.checkNotNullExpressionValue("getInstance(...)", workManager);
        this.workManager = workManager;
    }

    /**
     * Builds a periodic NotificationGenerator request with 12-hour interval, flex and initial
     * delay, then enqueues it under a fixed name.
     * Work already queued under that name is kept.
     */
    public final void scheduleDaily() {
        TimeUnit unit = TimeUnit.HOURS;
        // The flex window equals the whole 12-hour period, so WorkManager may run the worker at
        // any point within each period.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(NotificationGenerator.class, 12L, unit, 12L, unit);
        builder.setInitialDelay(12L, unit);
        WorkRequest request = (WorkRequest) builder.build();
        workManager.enqueueUniquePeriodicWork("com.ixvivia.goldenhour.DAILY_WORK", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) request);
    }
}
