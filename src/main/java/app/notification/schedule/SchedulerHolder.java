/*
 * Keeps one DailyWorkScheduler reference, fixed at construction.
 */
package app.notification.schedule;

public final class SchedulerHolder {
    public final DailyWorkScheduler scheduler;

    public SchedulerHolder(DailyWorkScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
