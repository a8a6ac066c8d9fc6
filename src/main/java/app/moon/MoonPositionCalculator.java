package app.moon;

import app.astro.AstronomyTime;
import app.astro.CoordinateMath;
import app.astro.Ephemeris;
import app.astro.Vector3;
import app.astronomy.moon.MoonPosition;
import app.datetime.CoordinatePoint;
import app.location.GeoLocation;
import app.moon2.MoonEphemeris;
import app.solar.SolarEphemeris;

/**
 * Computes altitude, azimuth, distance and a parallactic-style angle for one instant and place.
 */
public final class MoonPositionCalculator {

    public final MoonPosition calculatePosition(CoordinatePoint date, GeoLocation geo) {
        Ephemeris ephemeris = new MoonEphemeris();
        ephemeris.setLocation(geo.latitude, geo.longitude);
        ephemeris.setDateTime(
                date.year(),
                date.month(),
                date.day(),
                date.hour(),
                date.minute(),
                date.second()
        );
        ephemeris.setTimeZone(geo.timeZoneId);
        // Both coordinates are required; a missing one throws before any position is computed.
        if (ephemeris.latitude == null || ephemeris.longitude == null) {
            throw new IllegalArgumentException("Geolocation is missing.");
        }
        AstronomyTime astronomyTime = new AstronomyTime(ephemeris.dateTime);
        double latitudeRadians = ephemeris.latitudeRadians();
        double longitudeRadians = ephemeris.longitudeRadians();
        Vector3 position = CoordinateMath.frameAt(astronomyTime).inverse().multiply(SolarEphemeris.position(astronomyTime));
        // This is the hour angle: local sidereal angle minus the vector's longitude.
        double longitude = (longitudeRadians + astronomyTime.siderealTime()) - position.longitude();
        Vector3 sphericalVector = CoordinateMath.sphericalVector(
                longitude,
                position.latitude(),
                position.magnitude(),
                latitudeRadians
        );
        // atmospheric refraction, applied only above the horizon
        double latitude = sphericalVector.latitude();
        double refraction = 0.0d;
        if (!(latitude < 0.0d)) {
            // At a latitude of 0 this gives 0.000296706 / tan(0.035112 rad) ≈ 0.00845 rad, about
            // 0.48°. The correction shrinks toward 0 as altitude rises.
            refraction = 0.000296706d / Math.tan((0.00312537d / (0.0890118d + latitude)) + latitude);
        }
        double sin = Math.sin(longitude);
        double tan = Math.tan(latitudeRadians);
        double cos = Math.cos(position.latitude()) * tan;
        double sinLatitude = Math.sin(position.latitude());
        // This follows the parallactic-angle form atan2(sin H, tan φ cos δ − sin δ cos H). It uses
        // the unrefracted position.
        double atan2 = Math.atan2(sin, cos - (Math.cos(longitude) * sinLatitude));
        double horizontalLongitude = sphericalVector.longitude();
        double refractedLatitude = sphericalVector.latitude() + refraction;
        double trueLatitude = sphericalVector.latitude();
        // Distance and the returned angle ignore refraction; only altitude includes it.
        double magnitude = position.magnitude();
        double degrees = Math.toDegrees(horizontalLongitude);
        // A horizontal longitude of 0° becomes an azimuth of 180°. Java's % keeps the dividend's
        // sign, so any degrees below -180 still yield a negative azimuth.
        double azimuth = (degrees + 180.0d) % 360.0d;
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
