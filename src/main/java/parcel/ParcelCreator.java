/*
 * Rebuilds parceled objects for two classes, chosen by the kind given at construction: kind 10
 * reads a NotificationUiModel, and any other kind reads a DorlaVo. Each branch must read values in
 * exactly the order the class wrote them, and newArray must return an array of the same class.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.GeoLocation;
import app.notification.NotificationUiModel;
import app.solar.DorlaVo;

/**
 * The Parcelable.Creator of several classes, told apart by kind. 10 is NotificationUiModel, 22 is DorlaVo.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 10: {
                // Read in NotificationUiModel.writeToParcel's order.
                int notificationId = in.readInt();
                GeoLocation location = in.readParcelable(GeoLocation.class.getClassLoader());
                DorlaVo dorlaVo = in.readParcelable(DorlaVo.class.getClassLoader());
                // Booleans travel as ints, and any non-zero value reads as true, so writeToParcel
                // must write them as ints too.
                boolean useEndTime = in.readInt() != 0;
                String title = in.readString();
                // Seven ints follow, one per weekday, and are passed to the constructor in the
                // order they were read.
                boolean[] days = new boolean[7];
                for (int day = 0; day < 7; day++) {
                    days[day] = in.readInt() != 0;
                }
                boolean enabled = in.readInt() != 0;
                int notifyBefore = in.readInt();
                return new NotificationUiModel(notificationId, location, dorlaVo, useEndTime, title, days[0], days[1], days[2], days[3], days[4], days[5], days[6], enabled, notifyBefore);
            }
            default:
                // Read in DorlaVo.writeToParcel's order; the constructor takes them in another.
                int id = in.readInt();
                String name = in.readString();
                String fullName = in.readString();
                String shortName = in.readString();
                int color = in.readInt();
                double zenithStart = in.readDouble();
                double zenithEnd = in.readDouble();
                // color moves to second place and shortName to last, so the order of this call is
                // the thing to check when either class changes.
                return new DorlaVo(id, color, name, fullName, zenithStart, zenithEnd, shortName);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Picks the class by the same rule as createFromParcel, so kind 10 gives a
        // NotificationUiModel array and any other kind a DorlaVo array.
        switch (this.kind) {
            case 10:
                return new NotificationUiModel[size];
            default:
                return new DorlaVo[size];
        }
    }
}
