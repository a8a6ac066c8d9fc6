/*
 * Holds a label, a result and a saved NotificationRecord for AlarmScheduler. n saves its argument,
 * sets the top bit of label, then calls resetAlarmsFor with null and this object and returns its
 * result.
 */
package app.alarm;

import app.notification.NotificationRecord;

public final class ContinuationJ extends R7.c_2 {
    public AlarmScheduler owner;
    public Object result;
    public int label;
    public NotificationRecord source;
    public final AlarmScheduler invoker;

    public ContinuationJ(AlarmScheduler alarmScheduler, R7.c_2 completion) {
        super(completion);
        this.invoker = alarmScheduler;
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        label |= 0x80000000;
        return invoker.resetAlarmsFor(null, this);
    }
}
