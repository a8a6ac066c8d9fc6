package app.timezone;

import collections.Iterables;

import datetime.Zone;

import flow.EventFlow;
import flow.EventFlows;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class TimeZoneSource {
    public final EventFlow updates = EventFlows.create(0, 5);
    public final ArrayList<TimeZoneModel> timeZones = new ArrayList<>();

    /**
     * The list is built once and cached; later calls return the cache while it is non-empty. The
     * first call returns a separate list with the same models.
     */
    public final ArrayList<TimeZoneModel> getTimeZones() {
        ArrayList<TimeZoneModel> timeZones = this.timeZones;
        if (!timeZones.isEmpty()) {
            return timeZones;
        }
        // One timestamp for every zone, so all display names are resolved for the same instant.
        long now = System.currentTimeMillis();
        Set<String> ids = Zone.getProvider().getAvailableIds();
        ArrayList<Zone> zones = new ArrayList<>(Iterables.sizeHint(ids));
        for (String id : ids) {
            zones.add(Zone.forId(id));
        }
        ArrayList<TimeZoneModel> items = new ArrayList<>(Iterables.sizeHint(zones));
        for (Zone zone : zones) {
            items.add(new TimeZoneModel(zone.id, zone.getName(now, Locale.getDefault())));
        }
        timeZones.addAll(items);
        return items;
    }
}
