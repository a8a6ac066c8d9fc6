package app.presenter;

import X7.p_2;

import Z3.u0_2;

import app.location.GeoLocation;

/**
 * Two-argument coroutine body: it receives a GeoLocation and applies date to the presenter in that
 * location's time zone.
 */
public final class ApplyDateCoroutine extends R7.h_2 implements p_2 {
    public Object state;
    public final Long date;
    public final GridPresenter presenter;

    public ApplyDateCoroutine(GridPresenter presenter, P7.d_2 continuation, Long date) {
        super(2, continuation);
        this.date = date;
        this.presenter = presenter;
    }


    @Override
    public final Object n(Object object) {
        u0_2.x(object);
        GeoLocation location = (GeoLocation) this.state;
        Long selected = this.date;
        // Without a date, selectedDate is left as it was.
        if (selected != null) {
            // The zone comes from the received location, so a null location with a non-null date
            // fails here.
            H8.b_2 dateTime = new H8.b_2(selected.longValue(), H8.h_2.d(location.timeZoneId));
            this.presenter.selectedDate = dateTime;
        }
        return L7.h_2.a;
    }

    @Override
    public final P7.d_2 i(P7.d_2 continuation, Object value) {
        ApplyDateCoroutine coroutine = new ApplyDateCoroutine(presenter, continuation, date);
        coroutine.state = value;
        return coroutine;
    }

    @Override
    public final Object c(Object p1, Object p2) {
        GeoLocation geoLocation = (GeoLocation) p1;
        P7.d_2 continuation = (P7.d_2) p2;
        // c builds a fresh copy through i and runs it at once, returning Unit rather than
        // suspending.
        ApplyDateCoroutine coroutine = (ApplyDateCoroutine) i(continuation, geoLocation);
        L7.h_2 unit = L7.h_2.a;
        coroutine.n(unit);
        return unit;
    }
}
