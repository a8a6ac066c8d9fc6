/*
 * Computes the Sun's position at an instant and its day times for an observer given latitude and
 * longitude in degrees, a date and a timezone offset in hours. Both methods derive the same chain
 * from time in Julian centuries: mean longitude and anomaly, apparent longitude, corrected
 * obliquity, declination and the equation of time, with some steps delegated to
 * LocationResultMapper. computeSunEvents turns these into hour, zenith, elevation and azimuth
 * angles, while computeSunHours derives solar noon and when the Sun crosses a chosen zenith angle.
 */
package app.sun;

import org.joda.time.DateTime;

import sun.SunPosition;
import sun.SunTime;

import app.util2.LocationResultMapper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SunCalc
{
	public static SunPosition computeSunEvents(double latitude, double longitude, DateTime date, double timezone)
	{
		if (date == null) {
			throw new IllegalArgumentException("date is null");
		}
		// Joda converts using the DateTime's own zone, so the fields below are wall-clock values
		// that the timezone argument is expected to describe.
		Calendar calendar = date.toGregorianCalendar();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added to pass 1 to 12 to julianDay.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		// For 18:30:00 the day fraction below is (1800 + 64800 + 0) / 86400 = 0.7708.
		long hourSeconds = TimeUnit.HOURS.toSeconds(hour);

		// Fraction of the day elapsed
		double time = (double)(TimeUnit.MINUTES.toSeconds(minute) + hourSeconds + second) / TimeUnit.DAYS.toSeconds(1L);
		// Julian centuries since J2000.0
		double julianCentury = (LocationResultMapper.julianDay(year, month, day, hour, minute, timezone) - 2451545.0) / 36525.0;
		double geomMeanLongSun = ((0.0003032 * julianCentury + 36000.76983) * julianCentury + 280.46646) % 360.0;
		double geomMeanAnomalySun = (35999.05029 - 0.0001537 * julianCentury) * julianCentury + 357.52911;
		double aberratedSunLongitude = LocationResultMapper.equationOfCenter(julianCentury, geomMeanAnomalySun) + geomMeanLongSun - 0.00569;
		double omega = 125.04 - julianCentury * 1934.136;
		double sunApparentLongitude = aberratedSunLongitude - Math.sin(Math.toRadians(omega)) * 0.00478;
		double obliquityCorrection = LocationResultMapper.meanObliquity(julianCentury) + Math.cos(Math.toRadians(omega)) * 0.00256;
		double sinObliquity = Math.sin(Math.toRadians(obliquityCorrection));
		double sunDeclination = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(sunApparentLongitude)) * sinObliquity));
		double eqOfTimeMinutes = LocationResultMapper.equationOfTime(geomMeanLongSun, geomMeanAnomalySun, 0.016708634 - (1.267e-07 * julianCentury + 4.2037e-05) * julianCentury, Math.tan(Math.toRadians((double)obliquityCorrection / 2.0)) * Math.tan(Math.toRadians(obliquityCorrection / 2.0)));
		// Clock minutes plus the equation of time plus 4 minutes per degree of longitude, minus
		// the zone offset, reduced modulo one day; Java's % keeps the sign, so -60 minutes stays
		// -60.
		double trueSolarTimeMinutes = (longitude * 4.0 + (time * 1440.0 + eqOfTimeMinutes) - 60.0 * timezone) % 1440.0;
		double trueSolarTimeDegrees = trueSolarTimeMinutes / 4.0;
		double hourAngleDegrees;
		// Yields an hour angle of 0 at solar noon, negative before and positive after: 720 minutes
		// is 180° and gives 0, 1080 minutes gives 90, and -60 minutes (-15°) gives 165.
		if (trueSolarTimeDegrees < 0.0) {
			hourAngleDegrees = trueSolarTimeMinutes / 4.0 + 180.0;
		} else {
			hourAngleDegrees = trueSolarTimeMinutes / 4.0 - 180.0;
		}
		double sinLatitude = Math.sin(Math.toRadians(latitude));
		double sinDeclination = Math.sin(Math.toRadians(sunDeclination));
		double cosLatitude = Math.cos(Math.toRadians(latitude));
		double cosDeclination = Math.cos(Math.toRadians(sunDeclination));
		double cosHourAngle = Math.cos(Math.toRadians(hourAngleDegrees));
		double zenithDegrees = Math.toDegrees(Math.acos(sinLatitude * sinDeclination + cosLatitude * cosDeclination * cosHourAngle));
		double elevationDegrees = 90.0 - zenithDegrees;
		// Atmospheric refraction correction in arc seconds
		double refractionArcSeconds = 0.0;
		// The refraction formula is chosen by uncorrected elevation: none above 85°, a series in
		// 1/tan above 5°, a polynomial near the horizon and a 1/tan term below -0.575°; elevation
		// 0 gives 1735 arc seconds, about 0.48°.
		if (elevationDegrees > 85.0) {
			refractionArcSeconds = 0.0;
		} else if (elevationDegrees > 5.0) {
			refractionArcSeconds = 58.1 / Math.tan(Math.toRadians(elevationDegrees)) - 0.07 / Math.pow(Math.tan(Math.toRadians(elevationDegrees)), 3.0) + 0.000086 / Math.pow(Math.tan(Math.toRadians(elevationDegrees)), 5.0);
		} else if (elevationDegrees > -0.575) {
			refractionArcSeconds = 1735.0 + elevationDegrees * (-518.2 + elevationDegrees * (103.4 + elevationDegrees * (-12.79 + elevationDegrees * 0.711)));
		} else {
			refractionArcSeconds = -20.772 / Math.tan(Math.toRadians(elevationDegrees));
		}
		// Only elevation gets the refraction correction; the stored zenith and the azimuth use the
		// uncorrected zenith, so zenith and elevation need not add up to 90°.
		double correctedElevationDegrees = elevationDegrees + refractionArcSeconds / 3600.0;
		double cosAzimuth = (Math.sin(Math.toRadians(latitude)) * Math.cos(Math.toRadians(zenithDegrees)) - Math.sin(Math.toRadians(sunDeclination))) / (Math.cos(Math.toRadians(latitude)) * Math.sin(Math.toRadians(zenithDegrees)));
		double azimuthDegrees;
		// The hour-angle sign picks the half-circle: an acos of 90° gives (90 + 180) % 360 = 270
		// for a positive hour angle and (540 - 90) % 360 = 90 otherwise.
		if (hourAngleDegrees > 0.0) {
			azimuthDegrees = (Math.toDegrees(Math.acos(cosAzimuth)) + 180.0) % 360.0;
		} else {
			azimuthDegrees = (540.0 - Math.toDegrees(Math.acos(cosAzimuth))) % 360.0;
		}
		Double hourAngle = hourAngleDegrees;
		Double zenithAngle = zenithDegrees;
		Double elevationAngle = correctedElevationDegrees;
		Double azimuthAngle = azimuthDegrees;
		SunPosition sunPosition = new SunPosition();
		sunPosition.type = null;
		sunPosition.latitude = latitude;
		sunPosition.longitude = longitude;
		sunPosition.hourAngle = hourAngle;
		sunPosition.zenithAngle = zenithAngle;
		sunPosition.elevationAngle = elevationAngle;
		sunPosition.azimuthAngle = azimuthAngle;
		return sunPosition;
	}

	/**
	 * Uses the Julian day at 12:00 local time on date for the whole day. There is no null check,
	 * so a null date throws NullPointerException at toGregorianCalendar.
	 */
	public static SunTime computeSunHours(double latitude, double longitude, DateTime date, double timezone, double zenith)
	{
		Calendar calendar = date.toGregorianCalendar();
		double julianCentury = (LocationResultMapper.julianDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 12, 0, timezone) - 2451545.0) / 36525.0;
		double geomMeanLongSun = ((0.0003032 * julianCentury + 36000.76983) * julianCentury + 280.46646) % 360.0;
		double geomMeanAnomalySun = (35999.05029 - 0.0001537 * julianCentury) * julianCentury + 357.52911;
		double aberratedSunLongitude = LocationResultMapper.equationOfCenter(julianCentury, geomMeanAnomalySun) + geomMeanLongSun - 0.00569;
		double omega = 125.04 - julianCentury * 1934.136;
		double sunApparentLongitude = aberratedSunLongitude - Math.sin(Math.toRadians(omega)) * 0.00478;
		double obliquityCorrection = LocationResultMapper.meanObliquity(julianCentury) + Math.cos(Math.toRadians(omega)) * 0.00256;
		double sinObliquity = Math.sin(Math.toRadians(obliquityCorrection));
		double sunDeclination = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(sunApparentLongitude)) * sinObliquity));
		double eqOfTimeMinutes = LocationResultMapper.equationOfTime(geomMeanLongSun, geomMeanAnomalySun, 0.016708634 - (1.267e-07 * julianCentury + 4.2037e-05) * julianCentury, Math.tan(Math.toRadians((double)obliquityCorrection / 2.0)) * Math.tan(Math.toRadians(obliquityCorrection / 2.0)));
		// zenith is in degrees; the next lines solve the zenith formula for the hour angle at
		// which the Sun's zenith distance equals it.
		double cosZenith = Math.cos(Math.toRadians(zenith));
		double cosLatitudeCosDeclination = Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(sunDeclination));
		double tanLatitude = Math.tan(Math.toRadians(latitude));
		double cosSunriseHourAngle = cosZenith / cosLatitudeCosDeclination - Math.tan(Math.toRadians(sunDeclination)) * tanLatitude;
		// Math.acos gives NaN when cosSunriseHourAngle is outside [-1, 1], meaning the sun never
		// reaches zenith that day; start, end and duration are then NaN.
		double sunriseHourAngle = Math.toDegrees(Math.acos(cosSunriseHourAngle));
		// Solar noon as a fraction of the day
		double solarNoonFraction = (timezone * 60.0 + (720.0 - longitude * 4.0 - eqOfTimeMinutes)) / 1440.0;
		// With longitude 15, timezone 1 and an equation of time of 2 minutes, noon is (60 + 720 -
		// 60 - 2) / 1440 = 0.4986 of the day.
		double noonMinutesForStart = solarNoonFraction * 1440.0;
		// One degree of hour angle is 4 minutes, so start and end lie sunriseHourAngle * 4 minutes
		// either side of noon.
		double startMinutes = noonMinutesForStart - sunriseHourAngle * 4.0;
		double noonMinutesForEnd = solarNoonFraction * 1440.0;
		double endMinutes = noonMinutesForEnd + sunriseHourAngle * 4.0;
		// With noon at 0.5 and a 90° hour angle, start is (720 - 360) / 1440 = 0.25 and end 0.75;
		// these fractions are not wrapped, so they can fall outside [0, 1].
		double startDayFraction = startMinutes / 1440.0;
		double endDayFraction = endMinutes / 1440.0;
		// Counts the whole arc, 4 minutes per degree on both sides of noon, in minutes rather than
		// as a day fraction like start and end.
		double durationMinutes = sunriseHourAngle * 8.0;
		Double zenithValue = zenith;
		Double noon = solarNoonFraction;
		Double start = startDayFraction;
		Double end = endDayFraction;
		Double duration = durationMinutes;
		SunTime sunTime = new SunTime();
		sunTime.latitude = latitude;
		sunTime.longitude = longitude;
		sunTime.zenith = zenithValue;
		sunTime.noon = noon;
		sunTime.start = start;
		sunTime.end = end;
		sunTime.duration = duration;
		return sunTime;
	}
}
