package app.widget.sun;

import coroutines.ContinuationImpl;

import geo.GeoLocation;

import intrinsics.CoroutineSingletons;

import lang.Result;

public final class ResultContinuation extends ContinuationImpl {

    public final SunWidgetDataSource owner;

    public SunWidgetDataSource dataSource;

    public Object result;

    public int label;

    public GeoLocation location;

    public ResultContinuation(SunWidgetDataSource sunWidgetDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sunWidgetDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Continuation for the suspending resolveLocation call. It keeps the data source and location
        // across a suspension.
        this.result = obj;
        // the sign bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        Object data = this.owner.resolveLocation(0, this);
        // The suspension sentinel is returned unchanged. Any other value is wrapped in a Result
        // for the resumed caller.
        if (data == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return data;
        }
        return new Result(data);
    }
}
