package app.moondata;

import app.astronomy.moon.MainMoonPhase;
import app.astronomy.moon.MoonEventType;
import app.astronomy.moon.MoonTime;
import app.moon2.MoonEvents;
import java.util.LinkedHashMap;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.shredzone.commons.suncalc.util.ExtendedMath;
import org.shredzone.commons.suncalc.util.JulianDate;
import org.shredzone.commons.suncalc.util.QuadraticInterpolation;

/**
 * Holds the main moon phases found so far, by their yyyy-MM-dd date, and finds moonrise and
 * moonset.
 */
public final class MoonDataSource {

    public final LinkedHashMap<String, MainMoonPhase> phasesByDate = new LinkedHashMap<>();

    /**
     * The first moonrise or moonset within a day from the given local time. The upper limb is
     * taken at the horizon with refraction; the time is null when the moon does not cross within
     * the day.
     */
    public static MoonTime findMoonTime(double latitude, double longitude, int year, int month, int day, int hour, int minute, int second, String timeZoneId, MoonEventType type) {
        MoonEvents moonEvents = new MoonEvents();
        moonEvents.angleOffset = ExtendedMath.REFRACTION_AT_HORIZON;
        moonEvents.setLocation(latitude, longitude);
        moonEvents.setDateTime(year, month, day, hour, minute, second);
        moonEvents.setTimeZone(timeZoneId);
        JulianDate start = new JulianDate(moonEvents.dateTime);
        // Hour by hour, the altitudes an hour before, at and after each hour give a parabola
        // whose roots are the crossings within those two hours.
        double yMinus = moonEvents.computeAltitude(start.atHour(-1.0d));
        double y0 = moonEvents.computeAltitude(start.atHour(0.0d));
        double yPlus = moonEvents.computeAltitude(start.atHour(1.0d));
        DateTime time = null;
        for (int step = 0; step <= 24 && time == null; step++) {
            QuadraticInterpolation interpolation = new QuadraticInterpolation(yMinus, y0, yPlus);
            Double root = null;
            if (interpolation.getNumberOfRoots() == 1) {
                // rising when the moon was below the horizon an hour before
                if ((yMinus < 0.0d) == (type == MoonEventType.RISE)) {
                    root = interpolation.getRoot1();
                }
            } else if (interpolation.getNumberOfRoots() == 2) {
                // below the horizon between the roots when the extremum is below, so the
                // later root is the rise
                boolean later = (interpolation.getYe() < 0.0d) == (type == MoonEventType.RISE);
                root = later ? interpolation.getRoot2() : interpolation.getRoot1();
            }
            if (root != null && step + root >= 0.0d && step + root < 24.0d) {
                long millis = start.atHour(step + root).getDateTime().toInstant().toEpochMilli();
                time = new DateTime(millis, DateTimeZone.forID(timeZoneId));
            }
            yMinus = y0;
            y0 = yPlus;
            yPlus = moonEvents.computeAltitude(start.atHour(step + 2.0d));
        }
        return new MoonTime(type, latitude, longitude, time);
    }
}
