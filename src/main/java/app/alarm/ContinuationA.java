/*
 * Holds an AlarmScheduler, a label, a result and saved iterator, collection and notification
 * record fields; n hands this object back to buildAlarmEvents.
 */
package app.alarm;

import app.notification.NotificationRecord;
import java.util.Collection;
import java.util.Iterator;

public final class ContinuationA extends R7.c_2 {
    public AlarmScheduler owner;
    public Object result;
    public int label;
    public Iterator cursor;
    public Collection pending;
    public NotificationRecord source;
    public Collection pendingTwo;
    public final AlarmScheduler invoker;

    public ContinuationA(AlarmScheduler alarmScheduler, R7.c_2 completion) {
        super(completion);
        this.invoker = alarmScheduler;
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // Only the top bit is set, so the low bits keep their value: a label of 2 becomes
        // 0x80000002.
        label |= 0x80000000;
        return invoker.buildAlarmEvents(null, this);
    }
}
