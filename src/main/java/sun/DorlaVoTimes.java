/*
 * Groups a DorlaVo with optional start, end and noon times and a duration into an immutable value.
 * equals checks all five fields and compares the times through areEqual, which accepts null.
 * hashCode combines the fields in the same order, multiplying the running total by 31 between
 * them.
 */
package sun;

import app.solar.DorlaVo;

import org.joda.time.DateTime;

import runtime.KotlinIntrinsics;

public final class DorlaVoTimes {
    public final DorlaVo dorlaVo;
    public final DateTime start;
    public final DateTime end;
    public final DateTime noon;
    /**
     * A primitive, so it is never null and is compared with == in equals.
     */
    public final long duration;
    
    /**
     * Only dorlaVo is required. start, end and noon may be null and then hash as 0.
     */
    public DorlaVoTimes(DorlaVo dorlaVo, DateTime start, DateTime end, DateTime noon, long duration) {
        // dorlaVo is the only parameter checked here. hashCode calls dorlaVo.hashCode() without a
        // null guard.
        KotlinIntrinsics.checkNotNullParameter("dorlaVo", dorlaVo);
        this.dorlaVo = dorlaVo;
        this.start = start;
        this.end = end;
        this.noon = noon;
        this.duration = duration;
    }
    
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DorlaVoTimes)) return false;
        final DorlaVoTimes other = (DorlaVoTimes) o;
        if (!KotlinIntrinsics.areEqual(this.dorlaVo, other.dorlaVo)) return false;
        if (!KotlinIntrinsics.areEqual(this.start, other.start)) return false;
        if (!KotlinIntrinsics.areEqual(this.end, other.end)) return false;
        if (!KotlinIntrinsics.areEqual(this.noon, other.noon)) return false;
        return this.duration == other.duration;
    }

    public final int hashCode() {
        int result = this.dorlaVo.hashCode() * 31;
        Object field = this.start;
        // Holds the 0 that stands in for a missing noon.
        int noHash = 0;
        int fieldHash;
        if (field == null) {
            fieldHash = 0;
        } else {
            fieldHash = field.hashCode();
        }
        // The running total is multiplied by 31 before the next field is added, so swapping two
        // fields' values changes the hash.
        result = (result + fieldHash) * 31;
        field = this.end;
        if (field == null) {
            fieldHash = 0;
        } else {
            fieldHash = field.hashCode();
        }
        result = (result + fieldHash) * 31;
        field = this.noon;
        fieldHash = noHash;
        if (field != null) {
            fieldHash = field.hashCode();
        }
        // The duration is folded like Long.hashCode. Example: duration 5 contributes 5, because
        // its upper 32 bits are zero.
        return (result + fieldHash) * 31 + (int) (this.duration ^ this.duration >>> 32);
    }
    
    public final String toString() {
        return "DorlaVoTimes(dorlaVo=" + this.dorlaVo + ", start=" + this.start + ", end=" + this.end + ", noon=" + this.noon + ", duration=" + this.duration + ')';
    }
}
