package app.solar;

/**
 * Resume state for SeriesProvider.buildSeries. The fields keep that function's locals alive across a
 * suspension.
 */
public final class SeriesContinuation extends R7.c_2 {
    public Object result;
    public int resumeLabel;
    public final SeriesProvider owner;
    public double startZenith;
    public H8.b_2 coordinates;
    public SeriesProvider calculator;
    public String name;
    public double endZenith;
    public SeriesContinuation(SeriesProvider owner, R7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }



    @Override
    public final Object n(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.resumeLabel |= Integer.MIN_VALUE;

        // Zeros and nulls are passed here; the saved values travel inside this continuation.
        return owner.buildSeries(0.0, 0.0, null, null, this);
    }
}
