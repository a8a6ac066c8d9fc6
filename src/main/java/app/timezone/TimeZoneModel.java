/*
 * Value type for one time zone choice, holding an id and a display name. equals compares both
 * fields, hashCode mixes them, and toString builds text starting with "TimeZoneModel(id=" that
 * shows both.
 */
package app.timezone;

import runtime.KotlinIntrinsics;

import strings.Concat;

public final class TimeZoneModel {
    public final String id;
    public final String displayName;

    public TimeZoneModel(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeZoneModel)) {
            return false;
        }
        TimeZoneModel model = (TimeZoneModel) other;
        if (!KotlinIntrinsics.areEqual(id, model.id)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(displayName, model.displayName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, since hashCode is called on each. The result is 31 *
        // id.hashCode() + displayName.hashCode(), so models with the same id and name hash alike.
        return displayName.hashCode() + id.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return Concat.finish(new StringBuilder("TimeZoneModel(id=").append(id).append(", displayName="), displayName, ")");
    }
}
