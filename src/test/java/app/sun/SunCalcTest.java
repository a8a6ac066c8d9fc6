/*
 * Compares SunCalc.computeSunHours with commons-suncalc for sunrise, sunset, noon and civil dawn
 * and dusk at two places, each to within one minute. assertTimes runs both calculations for one
 * local day, and assertMinutes turns each result into minutes after midnight. A midsummer case at
 * 69.6° N expects NaN.
 */
package app.sun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.ZonedDateTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.shredzone.commons.suncalc.SunTimes;
import sun.SunTime;

/** SunCalc against commons-suncalc, an independent calculation, within a minute. */
public class SunCalcTest {

    /**
     * The 0.833° over 90 allows for refraction and the sun's radius, as for visual rise and set.
     * The 96° below is the sun 6° under the horizon, which is civil twilight.
     */
    private static final double SUNRISE_ZENITH = 90.833;
    private static final double CIVIL_ZENITH = 96.0;

    private static void assertTimes(double lat, double lon, String zone, int year, int month, int day) {
        DateTime date = new DateTime(year, month, day, 0, 0, DateTimeZone.forID(zone));
        // This is the UTC offset in hours, read at noon so that a day whose offset changes
        // overnight uses the midday offset. For Sydney on 1 Dec 2024: 39,600,000 ms / 3,600,000 =
        // 11.0.
        double offset = DateTimeZone.forID(zone).getOffset(date.withHourOfDay(12)) / 3_600_000.0;
        SunTimes.Parameters reference = SunTimes.compute().on(year, month, day).timezone(zone).at(lat, lon);

        SunTime sun = SunCalc.computeSunHours(lat, lon, date, offset, SUNRISE_ZENITH);
        SunTimes visual = reference.execute();
        assertMinutes(visual.getRise(), sun.start);
        assertMinutes(visual.getSet(), sun.end);
        assertMinutes(visual.getNoon(), sun.noon);

        SunTime civil = SunCalc.computeSunHours(lat, lon, date, offset, CIVIL_ZENITH);
        // copy() keeps reference at visual rise and set, so the twilight setting applies only to
        // this run.
        SunTimes dawnDusk = reference.copy().twilight(SunTimes.Twilight.CIVIL).execute();
        assertMinutes(dawnDusk.getRise(), civil.start);
        assertMinutes(dawnDusk.getSet(), civil.end);
    }

    private static void assertMinutes(ZonedDateTime expected, double dayFraction) {
        // The SunTime values are fractions of a day, so multiplying by 1440 gives minutes after
        // midnight: 0.25 → 360, which is 06:00.
        double expectedMinutes = expected.getHour() * 60 + expected.getMinute() + expected.getSecond() / 60.0;
        assertEquals(expected.toString(), expectedMinutes, dayFraction * 1440.0, 1.0);
    }

    @Test
    public void londonAtTheEquinox() {
        assertTimes(51.5074, -0.1278, "Europe/London", 2024, 3, 20);
    }

    @Test
    public void sydneyInSummer() {
        assertTimes(-33.8688, 151.2093, "Australia/Sydney", 2024, 12, 1);
    }

    @Test
    public void polarDayNeverReachesTheZenith() {
        DateTime midsummer = new DateTime(2024, 6, 21, 0, 0, DateTimeZone.forID("Europe/Oslo"));
        // At 69.6° N on 21 June the sun stays above the sunrise zenith all day, so there is no
        // crossing to report.
        SunTime sun = SunCalc.computeSunHours(69.6492, 18.9553, midsummer, 2.0, SUNRISE_ZENITH);
        assertTrue(Double.isNaN(sun.start));
        assertTrue(Double.isNaN(sun.end));
        assertTrue(Double.isNaN(sun.duration));
    }
}
