/*
 * Mutable record of a sun position: a type, latitude and longitude, and four optional boxed
 * angles. All fields are public and non-final, so equals and hashCode reflect whatever values are
 * set when they are called. Changing a field while the object serves as a hash key breaks lookups.
 */
package sun;

import runtime.KotlinIntrinsics;

public final class SunPosition {
    /**
     * May be null; hashCode then starts from 0.
     */
    public SunPositionType type;
    public double latitude;
    public double longitude;
    public Double hourAngle;
    public Double zenithAngle;
    public Double elevationAngle;
    public Double azimuthAngle;

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SunPosition)) return false;
        final SunPosition other = (SunPosition) o;
        if (this.type != other.type) return false;
        // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, which is
        // consistent with the doubleToLongBits hash below.
        if (Double.compare(this.latitude, other.latitude) != 0) return false;
        if (Double.compare(this.longitude, other.longitude) != 0) return false;
        if (!KotlinIntrinsics.areEqual(this.hourAngle, other.hourAngle)) return false;
        if (!KotlinIntrinsics.areEqual(this.zenithAngle, other.zenithAngle)) return false;
        if (!KotlinIntrinsics.areEqual(this.elevationAngle, other.elevationAngle)) return false;
        return KotlinIntrinsics.areEqual(this.azimuthAngle, other.azimuthAngle);
    }

    public final int hashCode() {
        final SunPositionType positionType = this.type;
        int lastHash = 0;
        int fieldHash;
        int result;
        if (positionType == null) {
            result = 0;
        } else {
            // Enum.hashCode is the identity hash, so this value, and with it the whole hash, can
            // differ between runs of the program.
            result = ((Enum) positionType).hashCode();
        }

        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Example: with a null type, latitude 1.0 and longitude 0.0, this gives 0x3FF00000 * 31,
        // because 1.0 folds to 0x3FF00000 and 0.0 folds to 0.
        result = (result * 31 + (int) (latitudeBits ^ latitudeBits >>> 32)) * 31 + (int) (longitudeBits ^ longitudeBits >>> 32);
        Double angle = this.hourAngle;
        if (angle == null) {
            fieldHash = 0;
        } else {
            fieldHash = angle.hashCode();
        }

        // Adds the hour angle hash and multiplies by 31 ahead of the zenith angle. The later steps
        // add their field hash first and then multiply.
        result = (result * 31 + fieldHash) * 31;
        angle = this.zenithAngle;
        if (angle == null) {
            fieldHash = 0;
        } else {
            fieldHash = angle.hashCode();
        }

        result = (result + fieldHash) * 31;
        angle = this.elevationAngle;
        if (angle == null) {
            fieldHash = 0;
        } else {
            fieldHash = angle.hashCode();
        }

        result = (result + fieldHash) * 31;
        angle = this.azimuthAngle;
        // lastHash stays at its initial 0 when azimuthAngle is null.
        if (angle != null) {
            lastHash = angle.hashCode();
        }

        return result + lastHash;
    }

    public final String toString() {
        return "SunPosition(type=" + this.type + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", hourAngle=" + this.hourAngle + ", zenithAngle=" + this.zenithAngle + ", elevationAngle=" + this.elevationAngle + ", azimuthAngle=" + this.azimuthAngle + ')';
    }
}
