/*
 * Computes the Moon's horizontal position for one moment and place. The library's equatorial
 * position is rotated and converted to altitude and azimuth for the observer, refraction is added
 * when the Moon is at or above the horizon, and a parallactic angle is computed alongside. The
 * result is a MoonPosition of altitude, azimuth, distance and that angle, with every angle in
 * degrees.
 */
package app.moon;

import org.shredzone.commons.suncalc.util.JulianDate;
import org.shredzone.commons.suncalc.util.ExtendedMath;
import ephemeris.Observation;
import org.shredzone.commons.suncalc.util.Vector;
import app.astronomy.moon.MoonPosition;
import org.joda.time.DateTime;
import app.location.GeoLocation;
import app.moon2.MoonEphemeris;
import org.shredzone.commons.suncalc.util.Moon;

public final class MoonPositionCalculator {

    /**
     * Throws IllegalArgumentException when the observation still lacks latitude or longitude after
     * setLocation.
     */
    public final MoonPosition calculatePosition(DateTime date, GeoLocation geo) {
        Observation ephemeris = new MoonEphemeris();
        ephemeris.setLocation(geo.latitude, geo.longitude);
        ephemeris.setDateTime(
                date.getYear(),
                date.getMonthOfYear(),
                date.getDayOfMonth(),
                date.getHourOfDay(),
                date.getMinuteOfHour(),
                date.getSecondOfMinute()
        );
        ephemeris.setTimeZone(geo.timeZoneId);
        if (ephemeris.latitude == null || ephemeris.longitude == null) {
            throw new IllegalArgumentException("Geolocation is missing.");
        }
        JulianDate astronomyTime = new JulianDate(ephemeris.dateTime);
        double latitudeRadians = ephemeris.latitudeRadians();
        double longitudeRadians = ephemeris.longitudeRadians();
        Vector position = ExtendedMath.equatorialToEcliptical(astronomyTime).transpose().multiply(Moon.positionEquatorial(astronomyTime));
        // Observer longitude plus Greenwich sidereal time minus the Moon's phi; this hour angle
        // feeds both equatorialToHorizontal and the angle formula below.
        double longitude = (longitudeRadians + astronomyTime.getGreenwichMeanSiderealTime()) - position.getPhi();
        Vector sphericalVector = ExtendedMath.equatorialToHorizontal(
                longitude,
                position.getTheta(),
                position.getR(),
                latitudeRadians
        );
        // atmospheric refraction, applied only above the horizon
        double latitude = sphericalVector.getTheta();
        double refraction = 0.0d;
        // Works in radians: at altitude 0 this gives 0.000296706 / tan(0.035112) ≈ 0.00845 rad,
        // about 0.48°, which is added to the altitude.
        if (!(latitude < 0.0d)) {
            refraction = 0.000296706d / Math.tan((0.00312537d / (0.0890118d + latitude)) + latitude);
        }
        double sin = Math.sin(longitude);
        double tan = Math.tan(latitudeRadians);
        double cos = Math.cos(position.getTheta()) * tan;
        double sinLatitude = Math.sin(position.getTheta());
        // The parallactic angle, atan2(sin H, tan φ·cos δ − sin δ·cos H), with H the hour angle
        // above and δ the Moon's theta.
        double atan2 = Math.atan2(sin, cos - (Math.cos(longitude) * sinLatitude));
        double horizontalLongitude = sphericalVector.getPhi();
        double refractedLatitude = sphericalVector.getTheta() + refraction;
        double trueLatitude = sphericalVector.getTheta();
        double magnitude = position.getR();
        double degrees = Math.toDegrees(horizontalLongitude);
        // phi is shifted by 180° and wrapped, so 200° becomes 20°; Java's % keeps the sign of a
        // negative input.
        double azimuth = (degrees + 180.0d) % 360.0d;
        // The reported altitude includes refraction; magnitude is the distance taken from the
        // rotated vector.
        double altitude = Math.toDegrees(refractedLatitude);
        Math.toDegrees(trueLatitude);
        return new MoonPosition(
                altitude,
                azimuth,
                magnitude,
                Math.toDegrees(atan2)
        );
    }
}
