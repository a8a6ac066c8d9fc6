/*
 * Checks the moon page's calculation against commons-suncalc by computing the same quantities for
 * the same place and instant and comparing them within small tolerances. Each phase test asks
 * suncalc for the instant of a main phase on a given day and turns it into a Joda DateTime in the
 * place's zone. It then runs the calculator and compares illumination, phase angle, nearest and
 * main phase, rise, set, altitude and azimuth. A separate case checks that a day with neither rise
 * nor set leaves those times and their positions null.
 */
package app.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.astronomy.moon.LunarPhase;
import app.location.GeoLocation;
import app.moondata.MoonDataSource;
import app.result.MoonCalculationResult;
import java.time.Duration;
import java.time.ZonedDateTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.shredzone.commons.suncalc.MoonIllumination;
import org.shredzone.commons.suncalc.MoonPhase;
import org.shredzone.commons.suncalc.MoonPosition;
import org.shredzone.commons.suncalc.MoonTimes;

/** The moon page's calculation against commons-suncalc for the same place and instant. */
public class CelestialEventCalculatorTest {

    /**
     * Builds the calculator with new instances of its three collaborators on every call, the same
     * way the moon page test does.
     */
    private static MoonCalculationResult calculate(GeoLocation geo, DateTime dateTime) {
        CelestialEventCalculator calculator = new CelestialEventCalculator(
                new MoonPhaseInteractor(new MoonDataSource()), new MoonPositionCalculator(), new MoonDataProvider());
        return calculator.calculate(dateTime, geo);
    }

    /**
     * The suncalc phase and the expected LunarPhase must name the same phase. Times are allowed
     * one minute of difference and angles 0.01.
     */
    private static void assertMoon(GeoLocation geo, MoonPhase.Phase main, LunarPhase expected, int year, int month, int day) {
        // the instant of the main phase that day, to the second
        ZonedDateTime instant = MoonPhase.compute().phase(main).on(year, month, day).timezone(geo.timeZoneId)
                .execute().getTime().withNano(0);
        // Same epoch millisecond, placed in the place's zone so that its local day is the day
        // suncalc was asked about.
        DateTime dateTime = new DateTime(instant.toInstant().toEpochMilli(), DateTimeZone.forID(geo.timeZoneId));

        MoonCalculationResult result = calculate(geo, dateTime);

        MoonIllumination illumination = MoonIllumination.compute().on(instant).at(geo.latitude, geo.longitude).execute();
        // suncalc gives illumination as a fraction from 0 to 1, while the result holds a
        // percentage. A fraction of 0.5 is therefore compared with 50.0.
        assertEquals(illumination.getFraction() * 100.0, result.phase.illumination, 0.01);
        assertEquals(illumination.getPhase(), result.phase.phase, 0.01);
        assertEquals(expected, result.phase.closestPhase);
        assertEquals(expected, result.phase.mainPhase.phase);
        // The instant was truncated to the second above, so the remaining tolerance of 60 000 ms
        // covers rounding in the calculator's own phase search.
        assertEquals(instant.toInstant().toEpochMilli(), result.phase.mainPhase.time.getMillis(), 60_000);

        // rise and set of that day in the place's zone, searched from the day's start
        MoonTimes times = MoonTimes.compute().on(year, month, day).timezone(geo.timeZoneId).at(geo.latitude, geo.longitude)
                .limit(Duration.ofDays(1)).execute();
        // Both rise and set must fall within a minute of suncalc's times for that same one-day
        // window.
        assertEquals(times.getRise().toInstant().toEpochMilli(), result.moonrise.time.getMillis(), 60_000);
        assertEquals(times.getSet().toInstant().toEpochMilli(), result.moonset.time.getMillis(), 60_000);

        // Position at the phase instant itself, in the same units suncalc uses for altitude and
        // azimuth.
        MoonPosition position = MoonPosition.compute().on(instant).at(geo.latitude, geo.longitude).execute();
        assertEquals(position.getAltitude(), result.position.altitude, 0.01);
        assertEquals(position.getAzimuth(), result.position.azimuth, 0.01);
    }

    @Test
    public void firstQuarterInBerlin() {
        assertMoon(new GeoLocation(1, 1, "Berlin", 52.52, 13.405, "DE", "Europe/Berlin"),
                MoonPhase.Phase.FIRST_QUARTER, LunarPhase.FIRST_QUARTER, 2024, 3, 17);
    }

    @Test
    public void fullMoonInNewYork() {
        assertMoon(new GeoLocation(2, 2, "New York", 40.7128, -74.006, "US", "America/New_York"),
                MoonPhase.Phase.FULL_MOON, LunarPhase.FULL_MOON, 2024, 9, 17);
    }

    @Test
    public void noMoonriseNorthOfTheArcticCircle() {
        // commons-suncalc: the moon stays below the horizon in Tromsø all of 21 June 2024
        GeoLocation tromso = new GeoLocation(3, 3, "Tromsø", 69.65, 18.96, "NO", "Europe/Oslo");
        // Starts at local midnight in the place's zone, so the whole day is covered. No rise or
        // set must give null times and null rise and set positions, not placeholder values.
        MoonCalculationResult result = calculate(tromso, new DateTime(2024, 6, 21, 0, 0, DateTimeZone.forID("Europe/Oslo")));

        assertNull(result.moonrise.time);
        assertNull(result.moonset.time);
        assertNull(result.risePosition);
        assertNull(result.setPosition);
    }
}
