/*
 * A suspend block that takes a GeoLocation and, when a date was given, stores that
 * epoch-millisecond instant on the presenter as a DateTime in the location's time zone. create
 * copies the block with the location in state, and invoke runs the copy's invokeSuspend straight
 * away, so the update happens before invoke returns.
 */
package app.presenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.location.GeoLocation;

public final class ApplyDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final Long date;
    public final GridPresenter presenter;

    public ApplyDateCoroutine(GridPresenter presenter, Continuation continuation, Long date) {
        super(2, continuation);
        this.date = date;
        this.presenter = presenter;
    }


    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // state is set only in create, so an instance not made by create sees null here, and a
        // non-null date then throws on timeZoneId.
        GeoLocation location = (GeoLocation) this.state;
        Long selected = this.date;
        if (selected != null) {
            // For example 0L with zone id "UTC" gives 1970-01-01T00:00Z, and an unknown id makes
            // forID throw IllegalArgumentException.
            DateTime dateTime = new DateTime(selected.longValue(), DateTimeZone.forID(location.timeZoneId));
            this.presenter.selectedDate = dateTime;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ApplyDateCoroutine coroutine = new ApplyDateCoroutine(presenter, continuation, date);
        coroutine.state = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        GeoLocation geoLocation = (GeoLocation) p1;
        Continuation continuation = (Continuation) p2;
        // invoke builds a fresh copy through create and runs it at once, returning Unit rather than
        // suspending.
        ApplyDateCoroutine coroutine = (ApplyDateCoroutine) create(geoLocation, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
