package app.reminder.list;

import app.locations.ui.NotificationChannelPresenter2;

import app.entrylist.EntryItem;
import app.entrylist.EntryViewHolder;

import app.licenses.LibraryInfo;
import app.licenses.list.LibraryViewHolder;

import app.location.GeoLocation;
import app.location.LocationRequest;
import app.location.list.LocationPickerViewHolder;
import app.location.list.LocationViewHolder;
import app.location.picker.LocationPickerPresenter;
import app.location.search.LocationSearchController;
import app.location.search.ui.LocationRequestViewHolder;

import app.notification.NotificationUiModel;

import app.sections.SectionRow;
import app.sections.SectionRowViewHolder;
import app.sections.SectionTitle;
import app.sections.SectionTitleViewHolder;

import app.timezone.TimeZoneModel;
import app.timezone.list.TimeZoneViewHolder;

import app.ui.handlers.Callback;

import app.widget.ItemViewHolder;
import app.widget.WidgetConfigPresenter;

import activity.OpenSourceLibrariesPresenter;

import L7.h_2;

import Y7.i_2;

import X7.a_2;

import java.util.List;

import q8.g_2;
import q8.m_2;

import h1.f_2;

/**
 * One action class handles clicks from several lists. target receives the event, source is the
 * view holder and payload is the bound item. kind decides every cast, so all three must match the
 * chosen branch or a ClassCastException follows.
 */
public final class ItemClickAction extends i_2 implements a_2 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object payload;

    public ItemClickAction(Object target, Object source, Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        // kind selects which list's click this action forwards
        switch (kind) {
            case 0:
                return this.invoke0();
            case 1:
                return this.invoke1();
            case 2:
                return this.invoke2();
            case 3:
                return this.invoke3();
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
                return this.invoke9();
            default:
                return this.invoke10();
        }
    }

    /**
     * The position is read from the holder each time the action runs. It is not stored when the
     * action is built.
     */
    private h_2 invoke0() {
        final var viewHolder = (ReminderViewHolder) this.source;
        final var position = viewHolder.c();
        final var item     = (NotificationUiModel) this.payload;
        ((NotificationChannelPresenter2) this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke1() {
        final var position = ((EntryViewHolder)this.source).c();
        final var item     = (EntryItem)this.payload;
        ((Callback)this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke2() {
        final var position = ((SectionTitleViewHolder)this.source).c();
        final var item     = (SectionTitle)this.payload;
        ((Callback)this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke3() {
        final var position = ((SectionRowViewHolder)this.source).c();
        final var item     = (SectionRow)this.payload;
        ((Callback)this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke4() {
        final var position = ((LibraryViewHolder)this.source).c();
        final var item     = (LibraryInfo)this.payload;
        ((OpenSourceLibrariesPresenter)this.target).onEvent(position, item);
        return h_2.a;
    }

    /**
     * Kinds 5, 6 and 7 all carry a GeoLocation but differ in holder and receiver type.
     */
    private h_2 invoke5() {
        final var position = ((ItemViewHolder)this.source).c();
        final var item     = (GeoLocation)this.payload;
        ((WidgetConfigPresenter)this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke6() {
        final var position = ((LocationViewHolder)this.source).c();
        final var item     = (GeoLocation)this.payload;
        ((Callback)this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke7() {
        final var position = ((LocationPickerViewHolder)this.source).c();
        final var item     = (GeoLocation)this.payload;
        ((LocationPickerPresenter)this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke8() {
        final var position = ((LocationRequestViewHolder)this.source).c();
        final var item     = (LocationRequest)this.payload;
        ((LocationSearchController)this.target).onEvent(position, item);
        return h_2.a;
    }

    private h_2 invoke9() {
        final var position = ((TimeZoneViewHolder)this.source).c();
        final var item     = (TimeZoneModel)this.payload;
        ((Callback)this.target).onEvent(position, item);
        return h_2.a;
    }

    /**
     * The default branch forwards no click. It returns the result of analytics.d instead of h_2.a.
     */
    private Object invoke10() {
        final f_2 analytics = ((g_2)this.target).b;
        final List moonStates = ((m_2)this.source).a();
        return analytics.d(((q8.a_2)this.payload).h.d, moonStates);
    }
}
