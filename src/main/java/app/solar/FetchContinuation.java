package app.solar;

/**
 * Resume state for SeriesProvider.fetchDailyValues; the call below re-enters it with this continuation.
 */
public final class FetchContinuation extends R7.c_2 {
    public Object result;
    public int resumeLabel;
    public final SeriesProvider owner;

    public FetchContinuation(SeriesProvider owner, R7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object n(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.resumeLabel |= Integer.MIN_VALUE;


        return owner.fetchDailyValues(0.0, 0.0, null, null, null, this);
    }
}
