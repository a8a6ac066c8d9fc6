/*
 * Mutable holder of a latitude and longitude plus optional zenith, noon, start, end and duration
 * values. equals compares every field, using Double.compare for the primitives and areEqual for
 * the boxed values. hashCode combines the same fields in the same order with the 31 multiplier, so
 * a change to any public field changes the hash.
 */
package sun;

import runtime.KotlinIntrinsics;

public final class SunTime {
    public double latitude;
    public double longitude;
    public Double zenith;
    public Double noon;
    public Double start;
    public Double end;
    public Double duration;

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SunTime)) return false;
        final SunTime other = (SunTime) o;
        // Double.compare makes NaN equal NaN and separates 0.0 from -0.0, which matches the
        // doubleToLongBits folding in hashCode.
        if (Double.compare(this.latitude, other.latitude) != 0) return false;
        if (Double.compare(this.longitude, other.longitude) != 0) return false;
        if (!KotlinIntrinsics.areEqual(this.zenith, other.zenith)) return false;
        if (!KotlinIntrinsics.areEqual(this.noon, other.noon)) return false;
        if (!KotlinIntrinsics.areEqual(this.start, other.start)) return false;
        if (!KotlinIntrinsics.areEqual(this.end, other.end)) return false;
        return KotlinIntrinsics.areEqual(this.duration, other.duration);
    }

    public final int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // The longitude fold is written as high ^ low rather than low ^ high. XOR is symmetric, so
        // the result is the same. Example: latitude 1.0 and longitude 0.0 give (0x3FF00000 * 31 +
        // 0) * 31.
        int result = ((int) (latitudeBits ^ latitudeBits >>> 32) * 31 + (int) (longitudeBits >>> 32 ^ longitudeBits)) * 31;
        Double value = this.zenith;
        // lastHash remains 0 when duration is null, so a null duration adds nothing to the final
        // sum.
        int lastHash = 0;
        int fieldHash;
        if (value == null) {
            fieldHash = 0;
        } else {
            // The cast to Object does not change dispatch; Double.hashCode still runs.
            fieldHash = ((Object) value).hashCode();
        }

        result = (result + fieldHash) * 31;
        value = this.noon;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = ((Object) value).hashCode();
        }

        result = (result + fieldHash) * 31;
        value = this.start;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = ((Object) value).hashCode();
        }

        result = (result + fieldHash) * 31;
        value = this.end;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = ((Object) value).hashCode();
        }

        result = (result + fieldHash) * 31;
        Double durationValue = this.duration;
        if (durationValue != null) {
            lastHash = durationValue.hashCode();
        }

        // No multiply follows the last field, so the duration hash is added unscaled.
        return result + lastHash;
    }

    public final String toString() {
        return "SunTime(latitude=" + this.latitude + ", longitude=" + this.longitude + ", zenith=" + this.zenith + ", noon=" + this.noon + ", start=" + this.start + ", end=" + this.end + ", duration=" + this.duration + ')';
    }
}
