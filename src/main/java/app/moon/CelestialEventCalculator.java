/*
 * Builds a MoonCalculationResult for one date and place: moonrise and moonset come from
 * MoonDataSource, and MoonPositionCalculator gives the Moon's position at the requested moment and
 * at each rise or set time. The four principal phases are found numerically and recorded in the
 * data source's phasesByDate map. Illumination and a signed phase angle are then derived from the
 * Sun and Moon position vectors at the requested moment, and that angle is bucketed into a
 * LunarPhase. phasesByDate is read back by date key at the end, so the phase search must run
 * before that lookup. The map belongs to the data source and keeps its entries between calls.
 */
package app.moon;

import org.shredzone.commons.suncalc.util.JulianDate;
import org.shredzone.commons.suncalc.util.ExtendedMath;
import ephemeris.Observation;
import org.shredzone.commons.suncalc.util.Vector;
import app.astronomy.moon.LunarPhase;
import app.astronomy.moon.MainMoonPhase;
import app.astronomy.moon.MoonEventType;
import app.astronomy.moon.MoonPosition;
import app.astronomy.moon.MoonTime;
import kotlin.collections.CollectionsKt;
import org.joda.time.DateTime;
import org.shredzone.commons.suncalc.util.Sun;
import app.location.GeoLocation;
import app.moon2.MoonEphemeris;
import app.moon2.MoonEvents;
import app.moon2.MoonPhase;
import app.moondata.MoonDataSource;
import app.result.MoonCalculationResult;
import org.shredzone.commons.suncalc.util.Moon;
import app.text.TextUtils;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.NoWhenBranchMatchedException;

/**
 * Holds no mutable state of its own; calculate reaches shared state only through the phase
 * interactor's data source.
 */
public final class CelestialEventCalculator {

    /**
     * Supplies the data source whose phasesByDate map is filled and then read during calculate.
     */
    public final MoonPhaseInteractor moonPhaseInteractor;

    /**
     * Used for the requested moment and for each rise and set time that exists.
     */
    public final MoonPositionCalculator moonPositionCalculator;

    public CelestialEventCalculator(MoonPhaseInteractor calculator, MoonPositionCalculator positionCalculator, MoonDataProvider dataProvider) {
        this.moonPhaseInteractor = calculator;
        this.moonPositionCalculator = positionCalculator;
    }

    /**
     * Throws ArithmeticException if a phase root cannot be bracketed or refined within 30
     * iterations. Throws IllegalArgumentException if the signed phase angle is outside -180..180
     * degrees, which includes NaN.
     */
    public final MoonCalculationResult calculate(DateTime dateTime, GeoLocation geo) {
        // Rise and set are looked up from the start of the requested day in the place's zone. A
        // missing event leaves time null, which is checked before computing the positions.
        MoonTime moonrise = MoonDataSource.findMoonTime(
                geo.latitude,
                geo.longitude,
                dateTime.getYear(),
                dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(),
                0,
                0,
                0,
                geo.timeZoneId,
                MoonEventType.RISE
        );
        MoonTime moonset = MoonDataSource.findMoonTime(
                geo.latitude,
                geo.longitude,
                dateTime.getYear(),
                dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(),
                0,
                0,
                0,
                geo.timeZoneId,
                MoonEventType.SET
        );
        MoonPositionCalculator positionCalculator = this.moonPositionCalculator;
        MoonPosition moonPosition = positionCalculator.calculatePosition(dateTime, geo);
        DateTime riseTime = moonrise.time;
        // Rise and set positions are computed only when that event exists; otherwise they stay
        // null in the result.
        MoonPosition risePosition = riseTime != null ? positionCalculator.calculatePosition(riseTime, geo) : null;
        DateTime setTime = moonset.time;
        MoonPosition setPosition = setTime != null ? positionCalculator.calculatePosition(setTime, geo) : null;
        MoonPhaseInteractor calculator = this.moonPhaseInteractor;
        double latitude = geo.latitude;
        double longitude = geo.longitude;
        int year = dateTime.getYear();
        int month = dateTime.getMonthOfYear();
        int day = dateTime.getDayOfMonth();
        int hour = dateTime.getHourOfDay();
        int minute = dateTime.getMinuteOfHour();
        int second = dateTime.getSecondOfMinute();
        String timeZoneId = geo.timeZoneId;
        MoonDataSource moonDataSource = calculator.dataSource;
        // Each call searches for a new moon, first quarter, full moon and last quarter, starting
        // from the beginning of the requested day.
        Iterator iterator = ((Iterable) CollectionsKt.listOf(
                new MoonPhase[]{
                        MoonPhase.NEW_MOON,
                        MoonPhase.FIRST_QUARTER,
                        MoonPhase.FULL_MOON,
                        MoonPhase.LAST_QUARTER
                })).iterator();
        // The data source owns this map, so phases stored here persist and later calls reuse them.
        LinkedHashMap<String, MainMoonPhase> phasesByDate = moonDataSource.phasesByDate;
        while (iterator.hasNext()) {
            MoonPhase moonPhase = (MoonPhase) iterator.next();
            MoonEvents moonEvents = new MoonEvents();
            moonEvents.angleOffset = MoonPhase.NEW_MOON.angleRadians;
            // The search starts at midnight of the requested day, so each phase found lies at or
            // after that midnight, not nearest the requested hour.
            moonEvents.setDateTime(year, month, day, 0, 0, 0);
            moonEvents.setTimeZone(timeZoneId);
            // angleOffset is set to the searched phase before any computeElongation call, so each
            // root found belongs to that phase.
            moonEvents.angleOffset = moonPhase.angleRadians;
            JulianDate date = new JulianDate(moonEvents.dateTime);
            // Julian centuries since J2000; the search steps forward one week at a time
            double lower = (date.getModifiedJulianDate() - 51544.5d) / 36525.0d;
            // The step is 7 / 36525 = 0.00019164955... Julian centuries.
            double upper = lower + 0.0001916495550992471d;
            double y = moonEvents.computeElongation(date, lower);
            double y2 = moonEvents.computeElongation(date, upper);
            // Slides the one-week window forward until the two samples differ in sign with the
            // second one larger, so only an upward zero crossing is accepted. A window whose
            // values fall through zero is skipped.
            while (y * y2 > 0.0d || y2 < y) {
                double next = upper + 0.0001916495550992471d;
                double yNext = moonEvents.computeElongation(date, next);
                y = y2;
                y2 = yNext;
                lower = upper;
                upper = next;
            }
            // The values are recomputed at the final bracket ends. The check below rejects a
            // bracket whose ends share a sign or where either end is exactly zero.
            double fLower = moonEvents.computeElongation(date, lower);
            double fUpper = moonEvents.computeElongation(date, upper);
            if (fLower * fUpper >= 0.0d) {
                throw new ArithmeticException("No root within the given boundaries");
            }
            // false-position refinement of the bracketed root
            int number = 30;
            while (true) {
                int remaining = number - 1;
                if (number <= 0) {
                    throw new ArithmeticException("Maximum number of iterations exceeded");
                }
                // The secant through (lower, fLower) and (upper, fUpper), solved for its zero.
                double mid = upper - fUpper / ((fUpper - fLower) / (upper - lower));
                double fMiddle = moonEvents.computeElongation(date, mid);
                // If mid and upper straddle the root, the old upper becomes the new lower end.
                // Otherwise lower is kept and fLower is scaled by fUpper/(fUpper+fMiddle), which
                // pulls the next secant toward that retained end. The reassignments at the bottom
                // of the loop then move upper into lower and mid into upper.
                if (fMiddle * fUpper <= 0.0d) {
                    fLower = fUpper;
                } else {
                    fLower = fLower * fUpper / (fUpper + fMiddle);
                    upper = lower;
                }
                // Converged once mid lies within 9.506e-9 centuries of upper as just reassigned:
                // 9.506e-9 × 36525 × 86400 ≈ 30 seconds.
                if (Math.abs(mid - upper) <= 9.506426344208685E-9d) {
                    // Of the two candidates, the end whose function value is smaller in magnitude
                    // is taken.
                    if (Math.abs(fLower) < Math.abs(fMiddle)) {
                        mid = upper;
                    }
                    JulianDate newDate = date.atJulianCentury(mid);
                    Moon.positionEquatorial(newDate).getR();
                    ZonedDateTime moonTime = newDate.getDateTime();
                    // Only the first phase recorded for a date is kept; a later phase falling on
                    // the same date key is not stored.
                    String key = moonTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                    if (!phasesByDate.containsKey(key)) {
                        LunarPhase phase;
                        // The searched MoonPhase's ordinal picks the LunarPhase label; any ordinal
                        // outside 0..7 throws NoWhenBranchMatchedException.
                        switch (moonPhase.ordinal()) {
                            case 0:
                                phase = LunarPhase.NEW_MOON;
                                break;
                            case 1:
                                phase = LunarPhase.WAXING_CRESCENT;
                                break;
                            case 2:
                                phase = LunarPhase.FIRST_QUARTER;
                                break;
                            case 3:
                                phase = LunarPhase.WAXING_GIBBOUS;
                                break;
                            case 4:
                                phase = LunarPhase.FULL_MOON;
                                break;
                            case 5:
                                phase = LunarPhase.WANING_GIBBOUS;
                                break;
                            case 6:
                                phase = LunarPhase.LAST_QUARTER;
                                break;
                            case 7:
                                phase = LunarPhase.WANING_CRESCENT;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // Converted to a Joda DateTime through its ISO offset string, which keeps
                        // the UTC offset.
                        DateTime pointTime = DateTime.parse(moonTime.toOffsetDateTime().toString());
                        MainMoonPhase data = new MainMoonPhase(phase, pointTime);
                        String storedKey = moonTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        phasesByDate.put(storedKey, data);
                    }
                    break;
                }
                number = remaining;
                fUpper = fMiddle;
                lower = upper;
                upper = mid;
            }
        }
        // A second observation at the full requested time, down to the second, feeds the
        // illumination and phase-angle math.
        Observation ephemeris = new MoonEphemeris();
        ephemeris.setLocation(latitude, longitude);
        ephemeris.setDateTime(year, month, day, hour, minute, second);
        ephemeris.setTimeZone(timeZoneId);
        JulianDate date = new JulianDate(ephemeris.dateTime);
        // earthVector holds the Sun's position and solarVector the Moon's. Both get the same
        // rotation, so the angle between them is unaffected.
        Vector earthVector = ExtendedMath.equatorialToEcliptical(date).transpose().multiply(Sun.positionEquatorial(date));
        Vector solarVector = ExtendedMath.equatorialToEcliptical(date).transpose().multiply(Moon.positionEquatorial(date));
        double solarX = solarVector.getX();
        double earthX = earthVector.getX();
        double solarY = solarVector.getY();
        double earthY = earthVector.getY();
        double solarZ = solarVector.getZ();
        double earthZ = earthVector.getZ();
        double solarMagnitude = solarVector.getR();
        // This is π minus the angle between the two vectors. Example: Sun and Moon opposite give
        // an angle of π, so phaseAngle is 0 and illumination below is (cos 0 + 1)/2 = 1, i.e.
        // 100%. Aligned vectors give phaseAngle π and illumination 0.
        double phaseAngle = 3.141592653589793d -
                Math.acos((solarZ * earthZ + (solarY * earthY + solarX * earthX)) /
                        (earthVector.getR() * solarMagnitude));
        // The cross product of the Moon and Sun vectors; only the sign of its theta is used, to
        // sign the phase degrees.
        Vector normal = new Vector(
                solarY * earthZ - solarZ * earthY,
                solarZ * earthX - earthZ * solarX,
                solarX * earthY - solarY * earthX
        );
        double cosEarthLatitude = Math.cos(earthVector.getTheta());
        double sinTerm = Math.sin(earthVector.getPhi() - solarVector.getPhi()) * cosEarthLatitude;
        double sinEarthLatitude = Math.sin(earthVector.getTheta());
        double cosTerm = Math.cos(solarVector.getTheta()) * sinEarthLatitude;
        double cosEarthLatitudeAgain = Math.cos(earthVector.getTheta());
        double crossTerm = Math.sin(solarVector.getTheta()) * cosEarthLatitudeAgain;
        double positionAngle = Math.atan2(sinTerm,
                cosTerm - Math.cos(earthVector.getPhi() - solarVector.getPhi()) * crossTerm);
        // switch both vectors to the observer's topocentric frame when a location is set
        if (ephemeris.latitude != null && ephemeris.longitude != null) {
            double latitudeRadians = ephemeris.latitudeRadians();
            double longitudeRadians = ephemeris.longitudeRadians();
            Vector earthPosition = ExtendedMath.equatorialToEcliptical(date).transpose().multiply(Sun.positionEquatorial(date));
            Vector sphericalVector = ExtendedMath.equatorialToHorizontal(
                    (longitudeRadians + date.getGreenwichMeanSiderealTime()) - earthPosition.getPhi(),
                    earthPosition.getTheta(),
                    earthPosition.getR(),
                    latitudeRadians
            );
            // The altitude is lowered by the parallax for zero height at the body's distance
            // before the result is turned back into a vector.
            earthVector = Vector.ofPolar(
                    sphericalVector.getPhi(),
                    sphericalVector.getTheta() - ExtendedMath.parallax(0.0d, sphericalVector.getR()),
                    sphericalVector.getR()
            );
            double solarLatitudeRadians = ephemeris.latitudeRadians();
            double solarLongitudeRadians = ephemeris.longitudeRadians();
            Vector solarPosition = ExtendedMath.equatorialToEcliptical(date).transpose().multiply(Moon.positionEquatorial(date));
            Vector solarSpherical = ExtendedMath.equatorialToHorizontal(
                    (solarLongitudeRadians + date.getGreenwichMeanSiderealTime()) - solarPosition.getPhi(),
                    solarPosition.getTheta(),
                    solarPosition.getR(),
                    solarLatitudeRadians
            );
            solarVector = Vector.ofPolar(
                    solarSpherical.getPhi(),
                    solarSpherical.getTheta() - ExtendedMath.parallax(0.0d, solarSpherical.getR()),
                    solarSpherical.getR()
            );
        }
        solarX = solarVector.getX();
        earthX = earthVector.getX();
        double dx = solarX - earthX;
        solarY = solarVector.getY();
        earthY = earthVector.getY();
        double dy = solarY - earthY;
        solarZ = solarVector.getZ();
        earthZ = earthVector.getZ();
        double dz = solarZ - earthZ;
        new Vector(dx, dy, dz);
        double sqrt = Math.sqrt((dz * dz) + ((dy * dy) + (dx * dx)));
        double earthDistance = Math.sqrt((earthZ * earthZ) + ((earthY * earthY) + (earthX * earthX)));
        double solarDistance = Math.sqrt((solarZ * solarZ) + ((solarY * solarY) + (solarX * solarX)));
        double acos = Math.acos(((earthDistance * earthDistance) + (solarDistance * solarDistance) - (sqrt * sqrt)) /
                (solarDistance * 2.0d * earthDistance));
        double asin = Math.asin(1737.1d / solarVector.getR());
        double limbTerm = (1.0d - Math.cos(acos)) * asin;
        double illumination = (Math.cos(phaseAngle) + 1.0d) / 2.0d;
        // Degrees are near 0 at full moon and near ±180 at new moon, with the sign from the
        // normal's theta. If theta is exactly zero, signum gives 0 and the result is 0 degrees.
        double degrees = Math.toDegrees(Math.signum(normal.getTheta()) * phaseAngle);
        Math.toDegrees(positionAngle);
        Math.toDegrees(acos);
        Math.toDegrees(asin);
        Math.toDegrees(limbTerm);
        // The lookup finds an entry only if this string equals the yyyy-MM-dd key written during
        // the phase search.
        String z =
                year + "-" + TextUtils.padTwoDigits("0" + month) + "-" + TextUtils.padTwoDigits(
                        "0" + day);
        // Null when no principal phase is stored for the requested date.
        MainMoonPhase mainMoonPhase = phasesByDate.get(z);
        double illuminationPercent = illumination * 100.0d;
        LunarPhase lunarPhase = LunarPhase.NEW_MOON;
        // From -180 up to -177 the value stays NEW_MOON, and 177..180 also falls through as
        // NEW_MOON. -92..-88 is FIRST_QUARTER, -2..2 FULL_MOON and 88..92 LAST_QUARTER, with the
        // crescent and gibbous ranges between them. Example: -90 gives FIRST_QUARTER and 45 gives
        // WANING_GIBBOUS, while 181 or NaN throws.
        if (!(degrees >= -180.0d) || !(degrees < -177.0d)) {
            if (degrees >= -177.0d && degrees < -92.0d) {
                lunarPhase = LunarPhase.WAXING_CRESCENT;
            } else if (degrees >= -92.0d && degrees < -88.0d) {
                lunarPhase = LunarPhase.FIRST_QUARTER;
            } else if (degrees >= -88.0d && degrees < -2.0d) {
                lunarPhase = LunarPhase.WAXING_GIBBOUS;
            } else if (degrees >= -2.0d && degrees < 2.0d) {
                lunarPhase = LunarPhase.FULL_MOON;
            } else if (degrees >= 2.0d && degrees < 88.0d) {
                lunarPhase = LunarPhase.WANING_GIBBOUS;
            } else if (degrees >= 88.0d && degrees < 92.0d) {
                lunarPhase = LunarPhase.LAST_QUARTER;
            } else if (degrees >= 92.0d && degrees < 177.0d) {
                lunarPhase = LunarPhase.WANING_CRESCENT;
            } else if (!(177.0d <= degrees) || !(degrees <= 180.0d)) {
                throw new IllegalArgumentException("Invalid moon phase value: " + degrees);
            }
        }
        // The phase record carries the illumination percent, the signed degrees, the bucketed
        // LunarPhase and the stored principal phase, which may be null.
        return new MoonCalculationResult(
                geo,
                dateTime,
                moonrise,
                moonset,
                moonPosition,
                risePosition,
                setPosition,
                new app.astronomy.moon.MoonPhase(illuminationPercent, degrees, lunarPhase, mainMoonPhase)
        );
    }
}
