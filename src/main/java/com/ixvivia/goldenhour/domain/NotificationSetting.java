/*
 * Holds one notification preference for one location and one day phase: whether it is on and how
 * many units before the phase to notify. The phase comes in as an int and is stored as a
 * DayPhaseType through DayPhaseType.fromValue. The same int form is used in the Parcel, written
 * after the inherited id and the location. getDayPhaseTitle turns the stored phase into a display
 * string from resources.
 */
package com.ixvivia.goldenhour.domain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixvivia.dayphase.DayPhaseType;
import com.ixvivia.goldenhour.R;

import java.io.Serializable;

/**
 * Class represents notification setting.
 */
public class NotificationSetting extends EntityBase implements Parcelable, Serializable {

    // location ID
    private long locationId;

    // indicates if notification is enabled or disabled
    private boolean enabled;

    // day phase type from {@link DayPhaseType}
    private DayPhaseType dayPhaseType;

    // how long before the day phase to notify
    private int notifyBefore;

    public NotificationSetting() {
    }

    /**
     * The phase arrives as a raw int and goes through setDayPhaseType, so it is resolved by
     * DayPhaseType.fromValue just as a parcelled value is.
     */
    public NotificationSetting(long locationId, int dayPhaseType, boolean enabled, int notifyBefore) {
        this.locationId = locationId;
        this.enabled = enabled;
        setDayPhaseType(dayPhaseType);
        this.notifyBefore = notifyBefore;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public DayPhaseType getDayPhaseType() {
        return dayPhaseType;
    }

    /**
     * Conversion is left to DayPhaseType.fromValue, so how an int with no matching phase is
     * handled depends on that method.
     */
    public void setDayPhaseType(int dayPhaseType) {
        this.dayPhaseType = DayPhaseType.fromValue(dayPhaseType);
    }

    public void setNotifyBefore(int notifyBefore) {
        this.notifyBefore = notifyBefore;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getNotifyBefore() {
        return notifyBefore;
    }

    /**
     * Both golden-hour phases share one title, DAY shows the sunrise title and
     * EVENING_TWILIGHT_CIVIL the sunset title. A null phase returns null, and any other phase
     * throws IllegalArgumentException, so a phase that can be stored here needs its own branch
     * before it can be displayed.
     */
    public String getDayPhaseTitle(Context context) {
        String result;

        if (dayPhaseType == null) {
            result = null;
        } else if (dayPhaseType == DayPhaseType.MORNING_GOLDEN_HOUR) {
            result = context.getString(R.string.day_phase_type_magic_hour_golden_hour);
        } else if (dayPhaseType == DayPhaseType.EVENING_GOLDEN_HOUR) {
            result = context.getString(R.string.day_phase_type_magic_hour_golden_hour);
        } else if (dayPhaseType == DayPhaseType.DAY) {
            result = context.getString(R.string.day_phase_type_sunrise);
        } else if (dayPhaseType == DayPhaseType.EVENING_TWILIGHT_CIVIL) {
            result = context.getString(R.string.day_phase_type_sunset);
        } else {
            throw new IllegalArgumentException();
        }

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads: id, location, phase value, enabled
        // flag, then notify-before.
        dest.writeLong(getId());
        dest.writeLong(this.locationId);
        // A missing type goes out as -1, an unknown value, so it reads back as no type.
        dest.writeInt(this.dayPhaseType != null ? this.dayPhaseType.getValue() : -1);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.notifyBefore);
    }

    /**
     * Reads in the order writeToParcel wrote, and enabled is true only when the stored int is
     * exactly 1.
     */
    protected NotificationSetting(Parcel in) {
        setId(in.readLong());
        this.locationId = in.readLong();
        this.dayPhaseType = DayPhaseType.fromValue(in.readInt());
        this.enabled = in.readInt() == 1;
        this.notifyBefore = in.readInt();
    }

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator CREATOR = new NotificationSettingCreator();
}
