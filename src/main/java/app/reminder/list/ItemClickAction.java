/*
 * Forwards a list row click to the screen that owns the list, as a no-argument Kotlin function.
 * The creator packs the receiver, the view holder and the bound item together with a kind number.
 * invoke switches on that kind, reads the holder's current adapter position and calls
 * onEvent(position, item) on the receiver. Reminder rows use kind 0, which
 * ReminderViewHolder.bindTo passes to MapsUtils.setDebouncedOnClick.
 */
package app.reminder.list;

import app.locations.ui.NotificationChannelPresenter2;

import app.licenses.LibraryInfo;
import app.licenses.list.LibraryViewHolder;

import app.location.GeoLocation;
import app.location.LocationRequest;
import app.location.list.LocationPickerViewHolder;
import app.location.list.LocationViewHolder;
import locations.LocationsPresenter;
import app.location.search.LocationSearchController;
import app.location.search.ui.LocationRequestViewHolder;

import app.notification.NotificationUiModel;

import app.timezone.TimeZoneModel;
import app.timezone.list.TimeZoneViewHolder;

import app.ui.handlers.Callback;

import app.widget.ItemViewHolder;
import app.widget.WidgetConfigPresenter;

import activity.OpenSourceLibrariesPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One action class handles clicks from several lists. target receives the event, source is the
 * view holder and payload is the bound item. kind decides every cast, so all three must match the
 * chosen branch or a ClassCastException follows.
 * Kinds 1-3 (lists that no longer exist) and 10 (library code, not a click) are cut
 * (ItemClickAction.java.cut).
 */
public final class ItemClickAction extends Lambda implements Function0 {
    /**
     * Set at construction and never changed. Any value other than 0 and 4 to 8 falls through to
     * the time zone branch, so kinds 1, 2, 3 and 10 cast as time zone clicks.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object payload;

    public ItemClickAction(Object target, Object source, Object payload, int kind) {
        // Arity 0 tells the Kotlin Lambda base that this is a Function0, which matches invoke
        // taking no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // kind selects which list's click this action forwards
        switch (kind) {
            case 0:
                return this.invoke0();
            case 4:
                return this.invoke4();
            case 5:
                return this.invoke5();
            case 6:
                return this.invoke6();
            case 7:
                return this.invoke7();
            case 8:
                return this.invoke8();
            case 9:
            default:
                return this.invoke9();
        }
    }

    private Unit invoke0() {
        final var viewHolder = (ReminderViewHolder) this.source;
        // The position is read when the click fires, not when the row was bound, so a row that has
        // moved since binding reports its current place. A holder that is no longer bound reports
        // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
        final var position = viewHolder.getBindingAdapterPosition();
        final var item     = (NotificationUiModel) this.payload;
        ((NotificationChannelPresenter2) this.target).onEvent(position, item);
        // Each branch returns Unit.INSTANCE because Function0 must return an object; callers get
        // nothing useful from it.
        return Unit.INSTANCE;
    }

    private Unit invoke4() {
        final var position = ((LibraryViewHolder)this.source).getBindingAdapterPosition();
        final var item     = (LibraryInfo)this.payload;
        ((OpenSourceLibrariesPresenter)this.target).onEvent(position, item);
        return Unit.INSTANCE;
    }

    private Unit invoke5() {
        final var position = ((ItemViewHolder)this.source).getBindingAdapterPosition();
        final var item     = (GeoLocation)this.payload;
        ((WidgetConfigPresenter)this.target).onEvent(position, item);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 6 and 9 both cast the receiver to Callback, so one Callback type serves location rows
     * and time zone rows. Only the holder and item casts tell the two apart.
     */
    private Unit invoke6() {
        final var position = ((LocationViewHolder)this.source).getBindingAdapterPosition();
        final var item     = (GeoLocation)this.payload;
        ((Callback)this.target).onEvent(position, item);
        return Unit.INSTANCE;
    }

    private Unit invoke7() {
        final var position = ((LocationPickerViewHolder)this.source).getBindingAdapterPosition();
        final var item     = (GeoLocation)this.payload;
        ((LocationsPresenter)this.target).onEvent(position, item);
        return Unit.INSTANCE;
    }

    private Unit invoke8() {
        final var position = ((LocationRequestViewHolder)this.source).getBindingAdapterPosition();
        final var item     = (LocationRequest)this.payload;
        ((LocationSearchController)this.target).onEvent(position, item);
        return Unit.INSTANCE;
    }

    /**
     * Reached for kind 9 and for every kind that no other case names.
     */
    private Unit invoke9() {
        final var position = ((TimeZoneViewHolder)this.source).getBindingAdapterPosition();
        final var item     = (TimeZoneModel)this.payload;
        ((Callback)this.target).onEvent(position, item);
        return Unit.INSTANCE;
    }
}
