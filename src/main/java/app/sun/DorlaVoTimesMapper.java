package app.sun;

import app.solar.DorlaVo;

import app.util2.LocationResultMapper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import sun.DorlaVoTimes;
import sun.SunTime;

/**
 * Turns the two SunCalc.computeSunHours results of a phase (at its starting and at its ending
 * zenith) into the phase's times on the given day in the place's zone.
 */
public final class DorlaVoTimesMapper {

    /**
     * A morning phase (id 8, sunrise, and below) takes the morning crossings of both zeniths, an
     * evening phase (id 10, sunset, and above) the evening ones, and the day (id 9) runs from the
     * morning crossing of its starting zenith to the evening crossing of its ending one. noon is
     * the solar noon; duration is end minus start in milliseconds, 0 when either is missing.
     */
    public final DorlaVoTimes combine(DateTime date, String zoneId, DorlaVo dorlaVo, SunTime start, SunTime end) {
        Double startFraction = dorlaVo.id <= 9 ? start.start : start.end;
        Double endFraction = dorlaVo.id < 9 ? end.start : end.end;
        DateTimeZone zone = DateTimeZone.forID(zoneId);
        // computeSunHours counts day fractions from midnight at the offset the zone has at noon.
        int offset = (int) Math.round(LocationResultMapper.getZoneOffsetHours(date, zoneId) * 3600000.0d);
        DateTime midnight = date.toLocalDate().toDateTimeAtStartOfDay(DateTimeZone.forOffsetMillis(offset));
        DateTime startTime = toTime(midnight, startFraction, zone);
        DateTime endTime = toTime(midnight, endFraction, zone);
        long duration = startTime == null || endTime == null ? 0L : endTime.getMillis() - startTime.getMillis();
        return new DorlaVoTimes(dorlaVo, startTime, endTime, toTime(midnight, start.noon, zone), duration);
    }

    /** NaN, for a zenith the sun does not reach that day, gives null. */
    private static DateTime toTime(DateTime midnight, Double fraction, DateTimeZone zone) {
        if (fraction == null || fraction.isNaN()) {
            return null;
        }
        return midnight.plus(Math.round(fraction * 86400000.0d)).withZone(zone);
    }
}
