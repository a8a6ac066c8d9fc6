package app.sun;

import org.joda.time.DateTime;

import sun.SunPosition;
import sun.SunTime;

import app.util2.LocationResultMapper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SunCalc
{
	/**
	 * Returns the sun's angles at the instant in date, seen from latitude/longitude. timezone is
	 * an offset in hours. A null date throws IllegalArgumentException before any work is done.
	 */
	public static SunPosition computeSunEvents(double latitude, double longitude, DateTime date, double timezone)
	{
		if (date == null) {
			throw new IllegalArgumentException("date is null");
		}
		Calendar calendar = date.toGregorianCalendar();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January reads 0 and is passed on as 1.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		// Feeds the day fraction below. For example, 18:00:00 gives 64800 / 86400 = 0.75.
		long hourSeconds = TimeUnit.HOURS.toSeconds(hour);

		// Fraction of the day elapsed
		double time = (double)(TimeUnit.MINUTES.toSeconds(minute) + hourSeconds + second) / TimeUnit.DAYS.toSeconds(1L);
		// Julian centuries since J2000.0
		double calc = (LocationResultMapper.julianDay(year, month, day, hour, minute, timezone) - 2451545.0) / 36525.0;
		// Java % keeps the sign of the dividend, so this lands in [0, 360) only while the sum is
		// non-negative.
		double calc1 = ((0.0003032 * calc + 36000.76983) * calc + 280.46646) % 360.0;
		double calc2 = (35999.05029 - 0.0001537 * calc) * calc + 357.52911;
		double calc3 = LocationResultMapper.equationOfCenter(calc, calc2) + calc1 - 0.00569;
		double calc4 = 125.04 - calc * 1934.136;
		double calc5 = calc3 - Math.sin(Math.toRadians(calc4)) * 0.00478;
		double calc6 = LocationResultMapper.meanObliquity(calc) + Math.cos(Math.toRadians(calc4)) * 0.00256;
		double calc7 = Math.sin(Math.toRadians(calc6));
		double calc8 = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(calc5)) * calc7));
		double calc9 = LocationResultMapper.equationOfTime(calc1, calc2, 0.016708634 - (1.267e-07 * calc + 4.2037e-05) * calc, Math.tan(Math.toRadians((double)calc6 / 2.0)) * Math.tan(Math.toRadians(calc6 / 2.0)));
		// True solar time in minutes: 4 minutes per degree of longitude, 1440 minutes per day, and
		// timezone hours turned into minutes. The % can leave this negative.
		double calc10 = (longitude * 4.0 + (time * 1440.0 + calc9) - 60.0 * timezone) % 1440.0;
		double calc11 = calc10 / 4.0;
		double calc12;
		// Minutes become degrees, then shift by 180 so solar noon is hour angle 0. For example,
		// 720 minutes gives 180°, which becomes 0°.
		if (calc11 < 0.0) {
			calc12 = calc10 / 4.0 + 180.0;
		} else {
			calc12 = calc10 / 4.0 - 180.0;
		}
		double calc13 = Math.sin(Math.toRadians(latitude));
		double calc15 = Math.sin(Math.toRadians(calc8));
		double calc16 = Math.cos(Math.toRadians(latitude));
		double calc17 = Math.cos(Math.toRadians(calc8));
		double calc18 = Math.cos(Math.toRadians(calc12));
		double calc19 = Math.toDegrees(Math.acos(calc13 * calc15 + calc16 * calc17 * calc18));
		double calc20 = 90.0 - calc19;
		// Atmospheric refraction correction in arc seconds
		double calc21 = 0.0;
		// The branch depends on elevation in degrees. The correction is in arc seconds and is
		// turned into degrees by the /3600 below.
		if (calc20 > 85.0) {
			calc21 = 0.0;
		} else if (calc20 > 5.0) {
			calc21 = 58.1 / Math.tan(Math.toRadians(calc20)) - 0.07 / Math.pow(Math.tan(Math.toRadians(calc20)), 3.0) + 0.000086 / Math.pow(Math.tan(Math.toRadians(calc20)), 5.0);
		} else if (calc20 > -0.575) {
			calc21 = 1735.0 + calc20 * (-518.2 + calc20 * (103.4 + calc20 * (-12.79 + calc20 * 0.711)));
		} else {
			calc21 = -20.772 / Math.tan(Math.toRadians(calc20));
		}
		double calc22 = calc20 + calc21 / 3600.0;
		double calc23 = (Math.sin(Math.toRadians(latitude)) * Math.cos(Math.toRadians(calc19)) - Math.sin(Math.toRadians(calc8))) / (Math.cos(Math.toRadians(latitude)) * Math.sin(Math.toRadians(calc19)));
		double calc24;
		// Positive and negative hour angles take different acos branches, so azimuth covers the
		// full 0 to 360° circle.
		if (calc12 > 0.0) {
			calc24 = (Math.toDegrees(Math.acos(calc23)) + 180.0) % 360.0;
		} else {
			calc24 = (540.0 - Math.toDegrees(Math.acos(calc23))) % 360.0;
		}
		Double hourAngle = calc12;
		Double zenithAngle = calc19;
		Double elevationAngle = calc22;
		Double azimuthAngle = calc24;
		SunPosition sunPosition = new SunPosition();
		// type stays null; only the position fields are filled.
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
		double calc = (LocationResultMapper.julianDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 12, 0, timezone) - 2451545.0) / 36525.0;
		double calc2 = ((0.0003032 * calc + 36000.76983) * calc + 280.46646) % 360.0;
		double calc3 = (35999.05029 - 0.0001537 * calc) * calc + 357.52911;
		double calc4 = LocationResultMapper.equationOfCenter(calc, calc3) + calc2 - 0.00569;
		double calc5 = 125.04 - calc * 1934.136;
		double calc6 = calc4 - Math.sin(Math.toRadians(calc5)) * 0.00478;
		double calc7 = LocationResultMapper.meanObliquity(calc) + Math.cos(Math.toRadians(calc5)) * 0.00256;
		double calc8 = Math.sin(Math.toRadians(calc7));
		double calc9 = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(calc6)) * calc8));
		double calc10 = LocationResultMapper.equationOfTime(calc2, calc3, 0.016708634 - (1.267e-07 * calc + 4.2037e-05) * calc, Math.tan(Math.toRadians((double)calc7 / 2.0)) * Math.tan(Math.toRadians(calc7 / 2.0)));
		double calc11 = Math.cos(Math.toRadians(zenith));
		double calc12 = Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(calc9));
		double calc13 = Math.tan(Math.toRadians(latitude));
		double calc14 = calc11 / calc12 - Math.tan(Math.toRadians(calc9)) * calc13;
		// Math.acos gives NaN when calc14 is outside [-1, 1], meaning the sun never reaches zenith
		// that day; start, end and duration are then NaN.
		double calc15 = Math.toDegrees(Math.acos(calc14));
		// Solar noon as a fraction of the day
		double calc16 = (timezone * 60.0 + (720.0 - longitude * 4.0 - calc10)) / 1440.0;
		double calc17 = calc16 * 1440.0;
		// One degree of hour angle is 4 minutes, so start and end lie calc15 * 4 minutes either
		// side of noon.
		double calc18 = calc17 - calc15 * 4.0;
		double calc19 = calc16 * 1440.0;
		double calc20 = calc19 + calc15 * 4.0;
		double calc21 = calc18 / 1440.0;
		double calc22 = calc20 / 1440.0;
		// Duration is in minutes, not a day fraction: 2 * 4 * hour angle. For example, 90° gives
		// 720.
		double calc23 = calc15 * 8.0;
		Double zenithValue = zenith;
		Double noon = calc16;
		Double start = calc21;
		Double end = calc22;
		Double duration = calc23;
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
