/*
 * Holds the editable state of one notification: an id, an optional location and dorlaVo, a name,
 * seven weekday flags, an enabled flag and a notifyBefore count. Every field takes part in equals,
 * hashCode and toString, so the class behaves as a value type, and the same fields are flattened
 * into an Android Parcel so the model can pass between components. The weekday flags, name,
 * location, dorlaVo and notifyBefore are mutable, and NotificationDayUpdater changes day flags in
 * place. Equality and hash therefore follow the current values.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.GeoLocation;

import runtime.KotlinIntrinsics;

import app.solar.DorlaVo;

import parcel.ParcelCreator;

public final class NotificationUiModel implements Parcelable {

    public final int id;
    public GeoLocation location;
    public DorlaVo dorlaVo;
    public final boolean useEndTime;
    public String name;
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;
    public final boolean isEnabled;
    public int notifyBefore;

    public NotificationUiModel(int id, GeoLocation location, DorlaVo dorlaVo, boolean useEndTime, String name, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, boolean isEnabled, int notifyBefore) {
        // Only name is checked for null. Location and dorlaVo may be null, and equals, hashCode
        // and toString all handle that.
        KotlinIntrinsics.checkNotNullParameter("name", name);
        this.id = id;
        this.location = location;
        this.dorlaVo = dorlaVo;
        this.useEndTime = useEndTime;
        this.name = name;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.isEnabled = isEnabled;
        this.notifyBefore = notifyBefore;
    }

    /**
     * Compares the fourteen fields in declaration order and returns false at the first mismatch.
     * Nullable references go through areEqual, so two null locations count as equal. Since the
     * class is final, only another NotificationUiModel instance can match.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NotificationUiModel) {
            NotificationUiModel notificationUiModel = (NotificationUiModel) other;
            if (this.id != notificationUiModel.id) {
                return false;
            }
            if (!KotlinIntrinsics.areEqual(this.location, notificationUiModel.location)) {
                return false;
            }
            if (!KotlinIntrinsics.areEqual(this.dorlaVo, notificationUiModel.dorlaVo)) {
                return false;
            }
            if (this.useEndTime != notificationUiModel.useEndTime) {
                return false;
            }
            if (!KotlinIntrinsics.areEqual(this.name, notificationUiModel.name)) {
                return false;
            }
            if (this.monday != notificationUiModel.monday) {
                return false;
            }
            if (this.tuesday != notificationUiModel.tuesday) {
                return false;
            }
            if (this.wednesday != notificationUiModel.wednesday) {
                return false;
            }
            if (this.thursday != notificationUiModel.thursday) {
                return false;
            }
            if (this.friday != notificationUiModel.friday) {
                return false;
            }
            if (this.saturday != notificationUiModel.saturday) {
                return false;
            }
            if (this.sunday != notificationUiModel.sunday) {
                return false;
            }
            if (this.isEnabled != notificationUiModel.isEnabled) {
                return false;
            }
            if (this.notifyBefore != notificationUiModel.notifyBefore) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals, so equal models hash alike.
     * A null location or dorlaVo adds 0, and each boolean adds 1231 for true or 1237 for false,
     * matching Boolean.hashCode. For id 2 and a null location, the running value is 2 * 31 = 62,
     * then 62 * 31 = 1922 before dorlaVo is added.
     */
    public final int hashCode() {
        int i = this.id * 31;
        GeoLocation location = this.location;
        int hashCode = (i + (location == null ? 0 : location.hashCode())) * 31;
        DorlaVo dorlaVo = this.dorlaVo;
        // name is hashed with no null guard, so this relies on name staying non-null as the
        // constructor requires.
        return ((((((((((((hashCode + (dorlaVo != null ? dorlaVo.hashCode() : 0)) * 31 + (this.useEndTime ? 1231 : 1237)) * 31 + this.name.hashCode()) * 31)
                + (this.monday ? 1231 : 1237)) * 31 + (this.tuesday ? 1231 : 1237)) * 31 + (this.wednesday ? 1231 : 1237)) * 31 + (this.thursday ? 1231 : 1237)) * 31
                + (this.friday ? 1231 : 1237)) * 31 + (this.saturday ? 1231 : 1237)) * 31 + (this.sunday ? 1231 : 1237)) * 31 + (this.isEnabled ? 1231 : 1237)) * 31
                + this.notifyBefore;
    }

    /**
     * Produces NotificationUiModel(id=..., location=..., ...) with the fields in declaration
     * order. A null location or dorlaVo prints as null through StringBuilder.append.
     */
    public final String toString() {
        int id = this.id;
        GeoLocation location = this.location;
        DorlaVo dorlaVo = this.dorlaVo;
        boolean useEndTime = this.useEndTime;
        String name = this.name;
        boolean monday = this.monday;
        boolean tuesday = this.tuesday;
        boolean wednesday = this.wednesday;
        boolean thursday = this.thursday;
        boolean friday = this.friday;
        boolean saturday = this.saturday;
        boolean sunday = this.sunday;
        boolean isEnabled = this.isEnabled;
        int notifyBefore = this.notifyBefore;
        StringBuilder sb = new StringBuilder("NotificationUiModel(id=");
        sb.append(id);
        sb.append(", location=");
        sb.append(location);
        sb.append(", dorlaVo=");
        sb.append(dorlaVo);
        sb.append(", useEndTime=");
        sb.append(useEndTime);
        sb.append(", name=");
        sb.append(name);
        sb.append(", monday=");
        sb.append(monday);
        sb.append(", tuesday=");
        sb.append(tuesday);
        sb.append(", wednesday=");
        sb.append(wednesday);
        sb.append(", thursday=");
        sb.append(thursday);
        sb.append(", friday=");
        sb.append(friday);
        sb.append(", saturday=");
        sb.append(saturday);
        sb.append(", sunday=");
        sb.append(sunday);
        sb.append(", isEnabled=");
        sb.append(isEnabled);
        sb.append(", notifyBefore=");
        sb.append(notifyBefore);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes the fields in a fixed order, and whatever reads the parcel must consume them in
     * exactly that order because a Parcel carries no field names. Booleans go out as the ints 1 or
     * 0, and location and dorlaVo are written as nested Parcelables with the same flags.
     */
    public final void writeToParcel(Parcel out, int flags) {
        KotlinIntrinsics.checkNotNullParameter("out", out);
        out.writeInt(this.id);
        out.writeParcelable(this.location, flags);
        out.writeParcelable(this.dorlaVo, flags);
        out.writeInt(this.useEndTime ? 1 : 0);
        out.writeString(this.name);
        out.writeInt(this.monday ? 1 : 0);
        out.writeInt(this.tuesday ? 1 : 0);
        out.writeInt(this.wednesday ? 1 : 0);
        out.writeInt(this.thursday ? 1 : 0);
        out.writeInt(this.friday ? 1 : 0);
        out.writeInt(this.saturday ? 1 : 0);
        out.writeInt(this.sunday ? 1 : 0);
        out.writeInt(this.isEnabled ? 1 : 0);
        out.writeInt(this.notifyBefore);
    }

    /**
     * Returns 0 to declare that the parcel holds no special objects such as file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds a NotificationUiModel
     * from a Parcel.
     */
    public static final Parcelable.Creator<NotificationUiModel> CREATOR = new ParcelCreator(10);
}
