/*
 * Holds a label, a result and an iterator for AlarmScheduler. n saves its argument, sets the top
 * bit of label, then calls scheduleAlarms with null and this object and returns its result.
 */
package app.alarm;

import java.util.Iterator;

public final class ContinuationE extends R7.c_2 {
    public AlarmScheduler owner;
    public Object result;
    public int label;
    public Iterator cursor;
    public final AlarmScheduler invoker;

    public ContinuationE(AlarmScheduler alarmScheduler, R7.c_2 completion) {
        super(completion);
        this.invoker = alarmScheduler;
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        label |= 0x80000000;
        return invoker.scheduleAlarms(null, this);
    }
}
