/*
 * Bundles a location, a date, the day's DorlaVoTimes and a list held in dorlaVoTimes into one
 * immutable-reference value. All four must be non-null. equals compares them field by field, and
 * hashCode combines them in the same order with the 31 multiplier.
 */
package sun;

import app.location.GeoLocation;

import org.joda.time.DateTime;

import runtime.KotlinIntrinsics;

import java.util.List;

public final class SunGrid {
    public final GeoLocation location;
    public final DateTime date;
    public final DorlaVoTimes dayDorlaVoTimes;
    /**
     * Raw List. equals and hashCode go through the list's own equals and hashCode, so two grids
     * match only when their lists hold equal elements in the same order. Changing the list's
     * contents changes the grid's hash.
     */
    public final List dorlaVoTimes;
    
    public SunGrid(GeoLocation location, DateTime date, DorlaVoTimes dayDorlaVoTimes, List dorlaVoTimes) {
        // Each argument is checked, which is why hashCode can call hashCode on every field without
        // null guards.
        KotlinIntrinsics.checkNotNullParameter("location", location);
        KotlinIntrinsics.checkNotNullParameter("date", date);
        KotlinIntrinsics.checkNotNullParameter("dayDorlaVoTimes", dayDorlaVoTimes);
        KotlinIntrinsics.checkNotNullParameter("dorlaVoTimes", dorlaVoTimes);
        this.location = location;
        this.date = date;
        this.dayDorlaVoTimes = dayDorlaVoTimes;
        this.dorlaVoTimes = dorlaVoTimes;
    }
    
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SunGrid)) return false;
        final SunGrid other = (SunGrid) o;
        if (!KotlinIntrinsics.areEqual(this.location, other.location)) return false;
        if (!KotlinIntrinsics.areEqual(this.date, other.date)) return false;
        if (!KotlinIntrinsics.areEqual(this.dayDorlaVoTimes, other.dayDorlaVoTimes)) return false;
        return KotlinIntrinsics.areEqual(this.dorlaVoTimes, other.dorlaVoTimes);
    }

    public final int hashCode() {
        // With field hashes L, D, T and X, the result is ((L*31 + D)*31 + T)*31 + X, computed in
        // wrapping int arithmetic.
        int result = this.location.hashCode() * 31;
        result = (result + this.date.hashCode()) * 31;
        result = (result + this.dayDorlaVoTimes.hashCode()) * 31;
        return result + this.dorlaVoTimes.hashCode();
    }
    
    public final String toString() {
        return "SunGrid(location=" + this.location + ", date=" + this.date + ", dayDorlaVoTimes=" + this.dayDorlaVoTimes + ", dorlaVoTimes=" + this.dorlaVoTimes + ')';
    }
}
