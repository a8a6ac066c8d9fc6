/*
 * Builds the list of time zones offered to the user once and caches it in timeZones. The first
 * getTimeZones call reads every id from the Joda provider and turns each id into a zone. It drops
 * duplicate zones while keeping first-seen order, then names each zone for the current instant and
 * the default locale. Later calls return the cached list.
 */
package app.timezone;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTimeZone;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class TimeZoneSource {
    /**
     * No replay, room for five buffered emissions, and emitters suspend when the buffer is full.
     */
    public final MutableSharedFlow<TimeZoneModel> updates = SharedFlowKt.MutableSharedFlow(0, 5, BufferOverflow.SUSPEND);
    public final ArrayList<TimeZoneModel> timeZones = new ArrayList<>();

    public final ArrayList<TimeZoneModel> getTimeZones() {
        ArrayList<TimeZoneModel> timeZones = this.timeZones;
        if (!timeZones.isEmpty()) {
            return timeZones;
        }
        long now = System.currentTimeMillis();
        Set<String> ids = DateTimeZone.getProvider().getAvailableIDs();
        // Alias ids (e.g. "Eire") give their canonical zone (Europe/Dublin): the set keeps each zone once.
        LinkedHashSet<DateTimeZone> zones = new LinkedHashSet<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (String id : ids) {
            zones.add(DateTimeZone.forID(id));
        }
        ArrayList<TimeZoneModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zones, 10));
        for (DateTimeZone zone : zones) {
            // Names are taken at the instant of the first call, so a standard or daylight name
            // stays fixed in the cached list.
            items.add(new TimeZoneModel(zone.getID(), zone.getName(now, Locale.getDefault())));
        }
        timeZones.addAll(items);
        // The first call returns this fresh list and later calls return the cached field: the
        // contents match but the instances differ.
        return items;
    }
}
