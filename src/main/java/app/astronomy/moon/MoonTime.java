/*
 * Immutable record of one moon rise or set event: its type, the latitude and longitude it was
 * computed for, and the time, compared and hashed by value.
 */
package app.astronomy.moon;

import runtime.KotlinIntrinsics;

import org.joda.time.DateTime;

public final class MoonTime {
    public final MoonEventType type;
    public final double latitude;
    public final double longitude;
    public final DateTime time;

    public MoonTime(MoonEventType type, double latitude, double longitude, DateTime time) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoonTime)) return false;
        MoonTime moonTime = (MoonTime) o;
        // Enum constants are singletons, so identity comparison is enough for the type.
        if (type != moonTime.type) return false;
        // Coordinates compare with Double.compare, so 0.0 and -0.0 count as different locations.
        if (Double.compare(latitude, moonTime.latitude) != 0) return false;
        if (Double.compare(longitude, moonTime.longitude) != 0) return false;
        return KotlinIntrinsics.areEqual(time, moonTime.time);
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();

        long latTmp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (latTmp ^ (latTmp >>> 32));

        long lonTmp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (lonTmp ^ (lonTmp >>> 32));

        // time may be null; it then hashes to 0, consistent with the null-tolerant areEqual check
        // in equals.
        result = 31 * result + (time == null ? 0 : time.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "MoonTime(type=" + type + ", latitude=" + latitude +
                ", longitude=" + longitude + ", time=" + time + ")";
    }
}
