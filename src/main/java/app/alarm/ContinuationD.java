/*
 * Holds a label and a result for AlarmScheduler. n saves its argument, sets the top bit of label,
 * then calls refreshAlarms with null and this object and returns its result.
 */
package app.alarm;

public final class ContinuationD extends R7.c_2 {
    public AlarmScheduler owner;
    public Object result;
    public int label;
    public final AlarmScheduler invoker;

    public ContinuationD(AlarmScheduler alarmScheduler, R7.c_2 completion) {
        super(completion);
        this.invoker = alarmScheduler;
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        label |= 0x80000000;
        return invoker.refreshAlarms(null, this);
    }
}
