/*
 * A coroutine lambda that takes a GeoLocation and, only when built with a non-null $oldLocationId,
 * sets the presenter's selectedDate to that instant in the place's time zone.
 */
package app.home;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTimeZone;
import org.joda.time.DateTime;

import kotlin.jvm.functions.Function2;

import app.location.GeoLocation;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Read as epoch milliseconds; null leaves selectedDate unchanged.
     */
    public final Long $oldLocationId;
    public final HomePresenter this$0;

    public NotificationSaveJob(Continuation continuation, Long l, HomePresenter homePresenter) {
        super(2, continuation);
        this.$oldLocationId = l;
        this.this$0 = homePresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GeoLocation geoLocation = (GeoLocation) obj;
        NotificationSaveJob notificationSaveJob = (NotificationSaveJob) create(geoLocation, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notificationSaveJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationSaveJob notificationSaveJob = new NotificationSaveJob(continuation, this.$oldLocationId, this.this$0);
        notificationSaveJob.L$0 = obj;
        return notificationSaveJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before any work.
        ResultKt.throwOnFailure(obj);
        GeoLocation geoLocation = (GeoLocation) this.L$0;
        Long l = this.$oldLocationId;
        if (l != null) {
            // Re-anchor the selected date to the location's time zone.
            DateTime coordinatePoint = new DateTime(l.longValue(), DateTimeZone.forID(geoLocation.timeZoneId));
            this.this$0.selectedDate = coordinatePoint;
        }
        return Unit.INSTANCE;
    }
}
