/*
 * Tells a RecyclerView ListAdapter, through DiffUtil, whether two list entries are the same item
 * and whether that item's shown content changed. A kind number fixed at construction picks how
 * identity is judged: reminders and locations by numeric id, libraries by name, list items by key,
 * and location requests and time zones by id. Content is judged by equals for every kind. DiffUtil
 * asks about content only for pairs that areItemsTheSame accepted, so an entry with the same
 * identity but changed fields is rebound in place rather than removed and inserted.
 */
package app.reminder.list;

import androidx.recyclerview.widget.DiffUtil;

import runtime.KotlinIntrinsics;

import app.licenses.LibraryInfo;
import app.location.GeoLocation;
import app.location.LocationRequest;
import app.notification.NotificationUiModel;
import app.timezone.TimeZoneModel;

import data.ListItem;

/**
 * One callback class serves several lists. The kind picks the item type cast in b and the field
 * that identifies an item. It must match the list's element type, or the casts in b throw
 * ClassCastException.
 * Kinds 1 and 2 (lists that no longer exist) are cut (ItemDiffCallback.java.cut).
 */
public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    // Selects which item type this callback compares
    public final int kind;

    /**
     * The kind numbers here differ from those of ItemClickAction: library rows are kind 3 here but
     * kind 4 there, so each number must be chosen on its own. ReminderAdapter uses 0 for both.
     */
    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        // Every branch, default included, returns oldItem.equals(newItem), so the kind has no
        // effect here and the result rests entirely on the item classes' equals. oldItem is
        // dereferenced, so it must not be null.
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

    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        // Kinds 1, 2 and any value above 7 reach the default branch and cast both items to
        // TimeZoneModel.
        switch (kind) {
            case 0: {
                boolean same;
                // Reminders match on id alone. With ids 12 and 12 the row is kept and then checked
                // by areContentsTheSame; with 12 and 13 DiffUtil treats the change as one removal
                // plus one insertion.
                if (((NotificationUiModel) oldItem).id == ((NotificationUiModel) newItem).id) {
                    same = true;
                } else {
                    same = false;
                }

                return same;
            }
            case 3: {
                // Library rows have no id here, so two entries with the same name count as one
                // item even if their other fields differ.
                return KotlinIntrinsics.areEqual(((LibraryInfo) oldItem).getName(), ((LibraryInfo) newItem).getName());
            }
            case 4: {
                boolean same;
                if (!KotlinIntrinsics.areEqual(((ListItem) oldItem).key, ((ListItem) newItem).key)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            case 5: {
                boolean same;
                // Kinds 5 and 6 use the same rule, so either one fits a GeoLocation list.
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
                // Location requests are identified by id compared through
                // KotlinIntrinsics.areEqual, not by reference with ==.
                if (!KotlinIntrinsics.areEqual(((LocationRequest) oldItem).id, ((LocationRequest) newItem).id)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
            default: {
                boolean same;
                if (!KotlinIntrinsics.areEqual(((TimeZoneModel) oldItem).id, ((TimeZoneModel) newItem).id)) {
                    same = false;
                } else {
                    same = true;
                }

                return same;
            }
        }
    }
}
