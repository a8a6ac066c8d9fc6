package app.widget.sun;

import coroutines.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import lang.Result;

public final class SecondResultContinuation extends ContinuationImpl {

    public final SunWidgetDataSource owner;

    public SunWidgetDataSource dataSource;

    public Object result;

    public int label;

    public SecondResultContinuation(SunWidgetDataSource sunWidgetDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sunWidgetDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Continuation for the suspending loadWidgetData call. It keeps the data source across a
        // suspension.
        this.result = obj;
        // the sign bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        Object state = this.owner.loadWidgetData(0, this);
        // The suspension sentinel is returned unchanged. Any other value is wrapped in a Result
        // for the resumed caller.
        if (state == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return state;
        }
        return new Result(state);
    }
}
