package app.reminder.list;

import Y7.h_2;

import app.entrylist.EntryItem;
import app.licenses.LibraryInfo;
import app.location.GeoLocation;
import app.location.LocationRequest;
import app.notification.NotificationUiModel;
import app.results.ResultItem;
import app.sections.SectionItem;
import app.timezone.TimeZoneModel;

/**
 * One callback class serves several lists. The kind picks the item type cast in b and the field
 * that identifies an item. It must match the list's element type, or the casts in b throw
 * ClassCastException.
 */
public final class ItemDiffCallback extends C0.c_2 {
    // Selects which item type this callback compares
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
        super();
    }

    /**
     * Every kind compares whole items with equals, so contents match only when equals says so.
     * oldItem must not be null here.
     */
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        switch (kind) {
            case 0: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 1: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 2: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 3: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 4: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 5: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 6: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 7: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            default: {
                boolean same;
                if (!oldItem.equals(newItem)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
        }
    }

    /**
     * Compares only the identifying field of each type: id for notifications, entries, sections,
     * locations, location requests and time zones, name for libraries, key for results.
     */
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        switch (kind) {
            case 0: {
                boolean same;
                if (((NotificationUiModel) oldItem).id == ((NotificationUiModel) newItem).id) {
                    same = true;
                } else {
                    same = false;
                }

                return same;
            }
            case 1: {
                boolean same;
                if (((EntryItem) oldItem).id == ((EntryItem) newItem).id) {
                    same = true;
                } else {
                    same = false;
                }

                return same;
            }
            case 2: {
                boolean same;
                if (((SectionItem) oldItem).id == ((SectionItem) newItem).id) {
                    same = true;
                } else {
                    same = false;
                }

                return same;
            }
            case 3: {
                // Libraries are matched by name alone, so two entries with the same name count as
                // the same item.
                return h_2.a(((LibraryInfo) oldItem).getName(), ((LibraryInfo) newItem).getName());
            }
            case 4: {
                boolean same;
                if (!h_2.a(((ResultItem) oldItem).key, ((ResultItem) newItem).key)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            // Kinds 5 and 6 both hold GeoLocation and are matched the same way.
            case 5: {
                boolean same;
                if (((GeoLocation) oldItem).id == ((GeoLocation) newItem).id) {
                    same = true;
                } else {
                    same = false;
                }

                return same;
            }
            case 6: {
                boolean same;
                if (((GeoLocation) oldItem).id == ((GeoLocation) newItem).id) {
                    same = true;
                } else {
                    same = false;
                }

                return same;
            }
            case 7: {
                boolean same;
                if (!h_2.a(((LocationRequest) oldItem).id, ((LocationRequest) newItem).id)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            // Any kind other than 0 to 7 is taken as a time zone list.
            default: {
                boolean same;
                if (!h_2.a(((TimeZoneModel) oldItem).id, ((TimeZoneModel) newItem).id)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
        }
    }
}
