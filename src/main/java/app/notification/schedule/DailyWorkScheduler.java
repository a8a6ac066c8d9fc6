package app.notification.schedule;

import base.WorkRequestBuilder;

import work.Logger;
import work.PeriodicWorkRequestBuilder;
import work.WorkRequest;

import runtime.KotlinIntrinsics;

import workimpl.WorkContinuation;
import workimpl.WorkManager;

import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator;

import workmodel.WorkSpec;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ranges.Ranges;

/**
 * Holds the WorkManager obtained once at construction; getInstance must not return null or
 * construction throws.
 */
public final class DailyWorkScheduler {
    public final WorkManager workManager;

    public DailyWorkScheduler(GoldenHourApplication context) {
        KotlinIntrinsics.checkNotNullParameter("context", context);
        WorkManager workManager = WorkManager.getInstance(context);
        KotlinIntrinsics.checkNotNullExpressionValue("getInstance(...)", workManager);
        this.workManager = workManager;
    }

    /**
     * Builds a periodic NotificationGenerator request with 12-hour interval, flex and initial
     * delay, then enqueues it under a fixed name.
     */
    public final void scheduleDaily() {
        TimeUnit unit = TimeUnit.HOURS;
        WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(1, NotificationGenerator.class);
        WorkSpec workSpec = (WorkSpec) builder.workSpec;
        // Repeat interval and flex interval are both 12 hours.
        long flexMillis = unit.toMillis(12L);
        long minInterval = 900000L;
        String tag = WorkSpec.TAG;
        // 12 h is 43,200,000 ms, far above the 900,000 ms floor, so none of these warnings fire
        // and no value is raised.
        if (flexMillis < 900000L) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis;
        if (flexMillis < 900000L) {
            intervalMillis = 900000L;
        } else {
            intervalMillis = flexMillis;
        }
        if (flexMillis < 900000L) {
            flexMillis = 900000L;
        }
        if (intervalMillis < 900000L) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.intervalDuration = intervalMillis >= 900000L ? intervalMillis : minInterval;
        if (flexMillis < 300000L) {
            Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > workSpec.intervalDuration) {
            Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        // Flex is clamped into [300,000, interval]; with both at 43,200,000 it stays unchanged.
        workSpec.flexDuration = Ranges.coerceIn(flexMillis, 300000L, workSpec.intervalDuration);
        ((WorkSpec) builder.workSpec).initialDelay = unit.toMillis(12L);
        // Rejects a delay where the current time plus the delay would exceed Long.MAX_VALUE.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= ((WorkSpec) builder.workSpec).initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        WorkRequest request = (WorkRequest) builder.build();
        new WorkContinuation(workManager, "com.ixvivia.goldenhour.DAILY_WORK", 2, Collections.singletonList(request)).enqueue();
    }
}
