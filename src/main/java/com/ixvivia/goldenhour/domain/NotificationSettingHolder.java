/*
 * Gathers the notification choices for one location into four flags (morning and evening golden
 * hour, sunrise, sunset) with one shared notify-before value. mEnabled is derived: updateEnabled
 * recomputes it after each flag setter and after the Parcel constructor, so it is true when at
 * least one flag is set. captureOriginal stores a snapshot as a baseline, and hasChanges compares
 * a fresh snapshot against it to detect edits. getSummary builds multi-line display text. The
 * Parcel form carries the location, the delay and the four flags, but not the baseline.
 */
package com.ixvivia.goldenhour.domain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixvivia.goldenhour.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class NotificationSettingHolder implements Parcelable, Serializable {

    private long mLocationId;
    /**
     * Has no public setter, so it stays in step with the flags only because every flag setter
     * calls updateEnabled.
     */
    private boolean mEnabled;
    private int mNotifyBefore;
    private boolean mGoldenHourMorning;
    private boolean mGoldenHourEvening;
    private boolean mSunrise;
    private boolean mSunset;

    /**
     * Stays null until captureOriginal runs. Under the equals contract a snapshot never equals
     * null, so hasChanges reports true before a capture. It is not parcelled, so a holder rebuilt
     * from a Parcel also starts without a baseline.
     */
    private NotificationSettingSnapshot original;

    public NotificationSettingHolder() {
        // Default delay. getSummary looks this value up in notify_before_values, so the default
        // has to appear in that array or the summary lookup fails.
        mNotifyBefore = 30;
    }

    /**
     * Reads in writeToParcel order. mEnabled is not stored and is recomputed from the four flags
     * instead.
     */
    protected NotificationSettingHolder(Parcel in) {
        mLocationId = in.readLong();
        mNotifyBefore = in.readInt();
        mGoldenHourMorning = in.readInt() == 1;
        mGoldenHourEvening = in.readInt() == 1;
        mSunrise = in.readInt() == 1;
        mSunset = in.readInt() == 1;

        updateEnabled();
    }

    private void updateEnabled() {
        mEnabled = mGoldenHourEvening || mGoldenHourMorning || mSunrise || mSunset;
    }

    public void setNotifyBefore(int notifyBefore) {
        this.mNotifyBefore = notifyBefore;
    }

    public void setLocationId(long locationId) {
        mLocationId = locationId;
    }

    protected void setOriginal(NotificationSettingSnapshot original) {
        this.original = original;
    }

    /**
     * Only the snapshot fields are compared, so a change to mEnabled alone cannot count as a
     * change, since it follows from the flags anyway.
     */
    public boolean hasChanges() {
        return !this.toSnapshot().equals(this.original);
    }

    public void setGoldenHourMorning(boolean goldenHourMorning) {
        mGoldenHourMorning = goldenHourMorning;

        updateEnabled();
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public int getNotifyBefore() {
        return mNotifyBefore;
    }

    public boolean isGoldenHourEvening() {
        return mGoldenHourEvening;
    }

    public void setGoldenHourEvening(boolean goldenHourEvening) {
        mGoldenHourEvening = goldenHourEvening;

        updateEnabled();
    }

    public void setSunrise(boolean sunrise) {
        mSunrise = sunrise;

        updateEnabled();
    }

    public boolean isGoldenHourMorning() {
        return mGoldenHourMorning;
    }

    public void setSunset(boolean sunset) {
        mSunset = sunset;

        updateEnabled();
    }

    public boolean isSunrise() {
        return mSunrise;
    }

    public boolean isSunset() {
        return mSunset;
    }

    /**
     * Leaves out mEnabled and the baseline, so two holders with the same location, delay and flags
     * give equal snapshots.
     */
    public NotificationSettingSnapshot toSnapshot() {
        return new NotificationSettingSnapshot(
            this.mLocationId,
            this.mNotifyBefore,
            this.mGoldenHourMorning,
            this.mGoldenHourEvening,
            this.mSunrise,
            this.mSunset
        );
    }

    public void captureOriginal() {
        setOriginal(this.toSnapshot());
    }

    /**
     * Covers all seven fields including the derived mEnabled, but ignores the baseline, so holders
     * with different captured originals can still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationSettingHolder holder = (NotificationSettingHolder) o;

        return mLocationId == holder.mLocationId
            && mEnabled == holder.mEnabled
            && mNotifyBefore == holder.mNotifyBefore
            && mGoldenHourMorning == holder.mGoldenHourMorning
            && mGoldenHourEvening == holder.mGoldenHourEvening
            && mSunrise == holder.mSunrise
            && mSunset == holder.mSunset;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, then mixes the same
        // fields equals uses with multiplier 31. For example, id 1 gives 1 ^ 0 = 1 before the
        // flags are added.
        int result = (int)(mLocationId ^ (mLocationId >>> 32));
        result = 31 * result + (mEnabled ? 1 : 0);
        result = 31 * result + mNotifyBefore;
        result = 31 * result + (mGoldenHourMorning ? 1 : 0);
        result = 31 * result + (mGoldenHourEvening ? 1 : 0);
        result = 31 * result + (mSunrise ? 1 : 0);
        result = 31 * result + (mSunset ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Holder{" +
            "mLocationId=" + mLocationId +
            ", mEnabled=" + mEnabled +
            ", mNotifyBefore=" + mNotifyBefore +
            ", mGoldenHourMorning=" + mGoldenHourMorning +
            ", mGoldenHourEvening=" + mGoldenHourEvening +
            ", mSunrise=" + mSunrise +
            ", mSunset=" + mSunset +
            '}';
    }

    /**
     * The first line is the title at the same index as mNotifyBefore's text in
     * notify_before_values. For example, if "30" is the second value, the second title is used. A
     * delay missing from the values gives index -1, and the get call then throws
     * IndexOutOfBoundsException. A morning line and then an evening line follow, each only when
     * one of its flags is on.
     */
    public String getSummary(Context context) {
        StringBuilder summary = new StringBuilder();

        List<String> notificationValues = Arrays.asList(
            context.getResources().getStringArray(R.array.notify_before_values)
        );
        int index = notificationValues.indexOf(String.valueOf(mNotifyBefore));

        List<String> notificationTitles =
            Arrays.asList(context.getResources().getStringArray(R.array.notify_before_titles));
        String delay = notificationTitles.get(index);
        summary.append(delay);

        // The line lists the golden-hour title, then the sunrise title, joined by ", " only when
        // both are on. The newline is added only when text already precedes it.
        if (mGoldenHourMorning || mSunrise) {
            if (summary.length() != 0) {
                summary.append("\n");
            }

            summary.append(context.getString(R.string.day_phase_morning));
            summary.append(": ");
            if (mGoldenHourMorning && mSunrise) {
                summary.append(context.getString(R.string.day_phase_type_magic_hour_golden_hour));
                summary.append(", ");
                summary.append(context.getString(R.string.day_phase_type_sunrise));
            } else if (mGoldenHourMorning) {
                summary.append(context.getString(R.string.day_phase_type_magic_hour_golden_hour));
            } else if (mSunrise) {
                summary.append(context.getString(R.string.day_phase_type_sunrise));
            }
        }

        // Same layout as the morning line, with the sunset title in place of sunrise.
        if (mGoldenHourEvening || mSunset) {
            if (summary.length() != 0) {
                summary.append("\n");
            }

            summary.append(context.getString(R.string.day_phase_evening));
            summary.append(": ");
            if (mGoldenHourEvening && mSunset) {
                summary.append(context.getString(R.string.day_phase_type_magic_hour_golden_hour));
                summary.append(", ");
                summary.append(context.getString(R.string.day_phase_type_sunset));
            } else if (mGoldenHourEvening) {
                summary.append(context.getString(R.string.day_phase_type_magic_hour_golden_hour));
            } else if (mSunset) {
                summary.append(context.getString(R.string.day_phase_type_sunset));
            }
        }


        return summary.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order has to match the Parcel constructor exactly, because the fields are read back
        // by position, not by name.
        dest.writeLong(this.mLocationId);
        dest.writeInt(this.mNotifyBefore);
        dest.writeInt(this.mGoldenHourMorning ? 1 : 0);
        dest.writeInt(this.mGoldenHourEvening ? 1 : 0);
        dest.writeInt(this.mSunrise ? 1 : 0);
        dest.writeInt(this.mSunset ? 1 : 0);
    }

    /**
     * Android looks up this field by name when it rebuilds a holder from a Parcel.
     */
    public static final Creator CREATOR = new NotificationSettingHolderCreator();
}
