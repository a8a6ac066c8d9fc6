/*
 * Bundles a location, a date, the day's DorlaVoTimes and three lists (sun positions, sectors and
 * hour marks) into one value. The constructor checks all six arguments. equals compares every
 * field in declaration order and stops at the first mismatch, and hashCode folds the same six
 * fields with the 31 multiplier.
 */
package sun;

import app.location.GeoLocation;

import org.joda.time.DateTime;

import runtime.KotlinIntrinsics;

import java.util.List;

public final class SunMap {
    public final GeoLocation location;
    public final DateTime date;
    public final DorlaVoTimes dayDorlaVoTimes;
    /**
     * These three lists are raw Lists. Equality and hash use the list implementations' own equals
     * and hashCode, so element order matters and later changes to their contents change the map's
     * hash.
     */
    public final List sunPositions;
    public final List sunSectors;
    public final List hourMarks;
    
    public SunMap(GeoLocation location, DateTime date, DorlaVoTimes dayDorlaVoTimes, List sunPositions, List sunSectors, List hourMarks) {
        KotlinIntrinsics.checkNotNullParameter("location", location);
        KotlinIntrinsics.checkNotNullParameter("date", date);
        KotlinIntrinsics.checkNotNullParameter("dayDorlaVoTimes", dayDorlaVoTimes);
        KotlinIntrinsics.checkNotNullParameter("sunPositions", sunPositions);
        KotlinIntrinsics.checkNotNullParameter("sunSectors", sunSectors);
        // After this check, all six fields are non-null, which lets hashCode call hashCode on each
        // of them directly.
        KotlinIntrinsics.checkNotNullParameter("hourMarks", hourMarks);
        this.location = location;
        this.date = date;
        this.dayDorlaVoTimes = dayDorlaVoTimes;
        this.sunPositions = sunPositions;
        this.sunSectors = sunSectors;
        this.hourMarks = hourMarks;
    }
    
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SunMap)) return false;
        final SunMap other = (SunMap) o;
        if (!KotlinIntrinsics.areEqual(this.location, other.location)) return false;
        if (!KotlinIntrinsics.areEqual(this.date, other.date)) return false;
        if (!KotlinIntrinsics.areEqual(this.dayDorlaVoTimes, other.dayDorlaVoTimes)) return false;
        if (!KotlinIntrinsics.areEqual(this.sunPositions, other.sunPositions)) return false;
        if (!KotlinIntrinsics.areEqual(this.sunSectors, other.sunSectors)) return false;
        // hourMarks is compared last, so a map that differs only there still goes through five
        // comparisons first.
        return KotlinIntrinsics.areEqual(this.hourMarks, other.hourMarks);
    }

    public final int hashCode() {
        // With field hashes a to f, the result is ((((a*31 + b)*31 + c)*31 + d)*31 + e)*31 + f.
        // Int overflow simply wraps.
        int result = this.location.hashCode() * 31;
        result = (result + this.date.hashCode()) * 31;
        result = (result + this.dayDorlaVoTimes.hashCode()) * 31;
        result = (result + this.sunPositions.hashCode()) * 31;
        result = (result + this.sunSectors.hashCode()) * 31;
        return result + this.hourMarks.hashCode();
    }
    
    public final String toString() {
        return "SunMap(location=" + this.location + ", date=" + this.date + ", dayDorlaVoTimes=" + this.dayDorlaVoTimes + ", sunPositions=" + this.sunPositions + ", sunSectors=" + this.sunSectors + ", hourMarks=" + this.hourMarks + ')';
    }
}
