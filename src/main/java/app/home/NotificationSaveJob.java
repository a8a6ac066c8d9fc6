package app.home;

import continuations.Continuation;

import datetime.CoordinateConverter;
import datetime.CoordinatePoint;

import functions.CoroutineFunction;

import geo.GeoLocation;

import lang.Unit;

import encoding.session.CoroutineUtils;

import suspend.ContinuationImpl;

/**
 * Coroutine step that receives a GeoLocation. When an earlier location id exists, it rebuilds the
 * presenter's selected date in that location's time zone.
 */
public final class NotificationSaveJob extends ContinuationImpl implements CoroutineFunction {
    public Object L$0;
    public final Long $oldLocationId;
    public final HomePresenter this$0;

    /**
     * Keeps the optional id and the presenter so that create() can copy them into each new run.
     */
    public NotificationSaveJob(Continuation continuation, Long l, HomePresenter homePresenter) {
        super(2, continuation);
        this.$oldLocationId = l;
        this.this$0 = homePresenter;
    }

    /**
     * Each call builds a fresh instance bound to the given location and runs it once. The result
     * is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        GeoLocation geoLocation = (GeoLocation) obj;
        NotificationSaveJob notificationSaveJob = (NotificationSaveJob) create((Continuation) obj2, geoLocation);
        Unit unit = Unit.INSTANCE;
        notificationSaveJob.invokeSuspend(unit);
        return unit;
    }

    /**
     * The location travels in L$0, so one instance can be reused as a template for many runs.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        NotificationSaveJob notificationSaveJob = new NotificationSaveJob(continuation, this.$oldLocationId, this.this$0);
        notificationSaveJob.L$0 = obj;
        return notificationSaveJob;
    }

    /**
     * Rethrows if obj carries a failure, before the stored location is read.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        GeoLocation geoLocation = (GeoLocation) this.L$0;
        Long l = this.$oldLocationId;
        // With a null id the presenter's selectedDate is left unchanged.
        if (l != null) {
            // Re-anchor the selected date to the location's time zone.
            CoordinatePoint coordinatePoint = new CoordinatePoint(l.longValue(), CoordinateConverter.toTimeZone(geoLocation.timeZone));
            this.this$0.selectedDate = coordinatePoint;
        }
        return Unit.INSTANCE;
    }
}
