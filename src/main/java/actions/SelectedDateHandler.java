package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog.SelectedDate;
import app.home.HomePresenter;
import app.location.GeoLocation;

/**
 * The moon page's observer of the picked date (DateSelection.dateFlow, through ObserverWrapper
 * kind 2): the presenter's date becomes the picked day, at the same time of day, and the shown
 * place is loaded for it. Before any place is shown only the date is kept.
 */
public final class SelectedDateHandler implements Function1<Object, Unit> {
    public final HomePresenter presenter;
    public final int kind;

    public SelectedDateHandler(HomePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        SelectedDate date = (SelectedDate) value;
        if (date == null) {
            return Unit.INSTANCE;
        }
        // SelectedDate's month is zero-based, as Calendar's is.
        presenter.selectedDate = presenter.selectedDate.withDate(date.year, date.month + 1, date.dayOfMonth);
        GeoLocation location = presenter.draft;
        if (location != null) {
            presenter.saveNotification(location);
        }
        return Unit.INSTANCE;
    }
}
