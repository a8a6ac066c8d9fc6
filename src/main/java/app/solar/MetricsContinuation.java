/*
 * Resume state for MetricSeriesBuilder.collectMetrics: n stores the incoming result, sets the sign
 * bit of resumeLabel and calls collectMetrics again with this continuation, returning its result
 * unchanged.
 */
package app.solar;

import java.util.Collection;
import java.util.Iterator;

public final class MetricsContinuation extends R7.c_2 {
    public Object result;
    public int resumeLabel;
    public final MetricSeriesBuilder owner;

    public MetricsContinuation(MetricSeriesBuilder owner, R7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * n reads none of these fields; only result and resumeLabel change here.
     */
    public Collection phases;
    public double zenithA;
    public double zenithB;
    public double zenithC;
    public Iterator iterator;
    public MetricSeriesBuilder calculator;
    public Collection remaining;

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.collectMetrics(0.0, 0.0, null, null, this);
    }
}
