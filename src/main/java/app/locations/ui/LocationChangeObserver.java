package app.locations.ui;

import app.dialog.SelectedDate;
import app.location.GeoLocation;
import app.presenter.GridPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import runtime.KotlinIntrinsics;

/**
 * The sun-times page's observer of the date picked in the date picker (DateSelection.dateFlow),
 * wrapped in ObserverWrapper kind 0: kind 2 takes the picked day into the presenter's date and
 * reloads the page for it.
 */
public final class LocationChangeObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public LocationChangeObserver(Object owner, int kind) {
        super(1);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SelectedDate selectedDate = (SelectedDate) value;
        KotlinIntrinsics.checkNotNullParameter("it", selectedDate);
        GridPresenter presenter = (GridPresenter) this.owner;
        // SelectedDate's month is zero-based, DateTime's one-based.
        presenter.selectedDate = presenter.selectedDate.withDate(selectedDate.year, selectedDate.month + 1, selectedDate.dayOfMonth);
        GeoLocation location = presenter.currentLocation;
        // Before a place is loaded there is nothing to reload; the place's load takes the date.
        if (location != null) {
            presenter.updateLocation(location);
        }
        return Unit.INSTANCE;
    }

    /** The Observer's call, as ObserverWrapper makes it. */
    public final void onChanged(Object value) {
        invoke(value);
    }
}
