/*
 * Immutable record of the Moon's altitude, azimuth, distance and parallactic angle, with equality
 * and hashing over all four doubles. Each field is compared with Double.compare and hashed from
 * its doubleToLongBits, so two positions are equal exactly when every field has the same bits,
 * with all NaN values counted as one and 0.0 kept apart from -0.0.
 */
package app.astronomy.moon;

public final class MoonPosition {
    public final double altitude;
    public final double azimuth;
    public final double distance;
    public final double parallacticAngle;

    public MoonPosition(double altitude, double azimuth, double distance, double parallacticAngle) {
        this.altitude = altitude;
        this.azimuth = azimuth;
        this.distance = distance;
        this.parallacticAngle = parallacticAngle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoonPosition)) return false;
        MoonPosition that = (MoonPosition) o;
        if (Double.compare(this.altitude, that.altitude) != 0) return false;
        if (Double.compare(this.azimuth, that.azimuth) != 0) return false;
        if (Double.compare(this.distance, that.distance) != 0) return false;
        return Double.compare(this.parallacticAngle, that.parallacticAngle) == 0;
    }

    @Override
    public int hashCode() {
        long temp;
        int result;

        temp = Double.doubleToLongBits(altitude);
        result = (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(azimuth);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(parallacticAngle);
        // Each step multiplies the running result by 31 before adding the next field, so the field
        // order altitude, azimuth, distance, parallacticAngle shapes the hash, and swapping two
        // values generally changes it.
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    @Override
    public String toString() {
        return "MoonPosition(altitude=" + altitude + ", azimuth=" + azimuth +
                ", distance=" + distance + ", parallacticAngle=" + parallacticAngle + ")";
    }
}
