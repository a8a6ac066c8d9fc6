/*
 * Static helpers for a location and time display: solar-position arithmetic, Joda-Time rendering
 * of the current or a given instant in a named zone, a lenient placeholder formatter, a child-view
 * lookup, a trace-state probe and a conversion from LocationModel to GeoLocation. The zone
 * formatters chain: formatDateWithOffset calls formatWithZoneOffset, which renders the instant
 * through formatInstant and the supplied DateFormatter, then appends the zone's UTC offset. The
 * solar functions keep no state and work in degrees. The only shared mutable state is the
 * reflective method and tag value that isTraceEnabled caches on its first reflective call.
 */
package app.util2;

import androidx.core.graphics.drawable.DrawableCompat;

import app.location.GeoLocation;

import app.util.DateFormatter;

import domain.LocationModel;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.convert.Converter;
import org.joda.time.convert.ConverterManager;
import org.joda.time.convert.InstantConverter;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import runtime.KotlinIntrinsics;

import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LocationResultMapper {

    public static String[] entries;

    public static void requireNonNegative(String argumentName, int value) {
        if (value >= 0) {
            return;
        }
        // The capacity is the name length plus room for the fixed text and the number; for
        // example, name "count" and value -3 give "count cannot be negative but was: -3".
        StringBuilder sb = new StringBuilder(argumentName.length() + 40);
        sb.append(argumentName);
        sb.append(" cannot be negative but was: ");
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Arguments are year, month, day, hour, minute and an hour offset that is subtracted from the
     * hour. Integer division truncates, so janFebShift is -1 for January and February and 0 for
     * later months. The day number counts from noon, hence the half day taken off. Example: 1
     * January of year 2000 at 00:00 with offset 0 gives 2483334 + 336 - 51 + 1 - 32075.5 = 2451544.5.
     */
    public static double julianDay(int year, int month, int day, int hour, int minute, double zoneOffsetHours) {
        int janFebShift = (month - 14) / 12;
        return ((((year + 4800) + janFebShift) * 1461) / 4) + ((((month - 2) - (janFebShift * 12)) * 367) / 12) - (((((year + 4900) + janFebShift) / 100) * 3) / 4) + (((((hour - zoneOffsetHours) * 60.0d) + minute) / 1440.0d) + day) - 32075.5d;
    }

    /**
     * Filled lazily by isTraceEnabled the first time it falls back to reflection, together with
     * traceTagApp, so later calls skip the field and method lookups.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    /**
     * Result in degrees. At julianCentury = 0 it is 23 + (26 + 21.448/60)/60, about 23.4393.
     */
    public static double meanObliquity(double julianCentury) {
        return 23.0d + ((26.0d + ((21.448d - ((((0.00059d - (0.001813d * julianCentury)) * julianCentury) + 46.815d) * julianCentury)) / 60.0d)) / 60.0d);
    }

    /**
     * meanAnomaly is in degrees. The result is the sum of the first three harmonics of
     * meanAnomaly, with coefficients that drift with julianCentury.
     */
    public static double equationOfCenter(double julianCentury, double meanAnomaly) {
        double firstHarmonic = (1.914602d - (((1.4E-5d * julianCentury) + 0.004817d) * julianCentury)) * Math.sin(Math.toRadians(meanAnomaly));
        double firstTwoHarmonics = ((0.019993d - (julianCentury * 0.000101d)) * Math.sin(Math.toRadians(2.0d * meanAnomaly))) + firstHarmonic;
        return (Math.sin(Math.toRadians(meanAnomaly * 3.0d)) * 0.000289d) + firstTwoHarmonics;
    }

    /**
     * The angle arguments are in degrees; the bracketed series is in radians, is converted to
     * degrees, and is then multiplied by 4 because one degree of rotation equals four minutes of
     * time (360 × 4 = 1440 minutes a day).
     */
    public static double equationOfTime(double meanLongitude, double meanAnomaly, double eccentricity, double tanHalfObliquitySquared) {
        return Math.toDegrees(((((Math.sin(Math.toRadians(2.0d * meanLongitude)) * tanHalfObliquitySquared) - (Math.sin(Math.toRadians(meanAnomaly)) * (2.0d * eccentricity))) + (4.0d * eccentricity * tanHalfObliquitySquared * Math.sin(Math.toRadians(meanAnomaly)) * Math.cos(Math.toRadians(2.0d * meanLongitude)))) - (Math.sin(Math.toRadians(4.0d * meanLongitude)) * (0.5d * tanHalfObliquitySquared * tanHalfObliquitySquared))) - (Math.sin(Math.toRadians(2.0d * meanAnomaly)) * (1.25d * eccentricity * eccentricity))) * 4.0d;
    }

    /**
     * Only the children are searched, not the view itself: each child's findViewById covers that
     * child and its descendants, and the first match in child order wins; a view that is not a
     * ViewGroup yields null.
     */
    public static View findChildViewById(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
            View foundView = viewGroup.getChildAt(childIndex).findViewById(id);
            if (foundView != null) {
                return foundView;
            }
        }
        return null;
    }

    public static String formatDateWithOffset(DateFormatter dateFormatter, String zoneId) {
        DateTimeZone zone = DateTimeZone.forID(zoneId);
        DateTime nowInZone = new DateTime(zone);
        DateTime nowInDefaultZone = new DateTime(DateTimeZone.getDefault());
        // Whole days are counted between the local calendar dates of both zones. Example: day 1
        // in the target zone against day 366 in the default zone one year earlier gives +1.
        int dayDifference = Days.daysBetween(nowInDefaultZone.toLocalDate(), nowInZone.toLocalDate()).getDays();
        // A negative difference already carries its minus sign, so -1 becomes "(-1)", +2 becomes
        // "(+2)", and zero gives an empty suffix.
        String suffix = dayDifference < 0 ? "(" + dayDifference + ")" : dayDifference > 0 ? "(+" + dayDifference + ")" : "";
        // The wall time and offset come from the target zone, while the bracketed suffix tells how
        // many calendar days that zone is ahead of or behind the device's default zone.
        return formatWithZoneOffset(dateFormatter, nowInZone, zone) + " " + suffix;
    }

    public static String formatDayAndDate(DateTime coordinatePoint) {
        DateTimeFormatter datePrinter = DateTimeFormat.mediumDate();
        // Pattern "E" prints the short day-of-week name, and mediumDate follows the default
        // locale's medium date style, so the result has the shape "day-name, medium-date".
        return DateTimeFormat.forPattern("E").print(coordinatePoint) + ", " + datePrinter.print(coordinatePoint);
    }

    public static String formatDateTime(DateTime coordinatePoint) {
        DateTimeFormatter datePrinter = DateTimeFormat.mediumDate();
        DateTimeFormatter timePrinter = DateTimeFormat.shortTime();
        return DateTimeFormat.forPattern("E").print(coordinatePoint) + ", " + datePrinter.print(coordinatePoint) + " " + timePrinter.print(coordinatePoint);
    }

    public static String formatTimeOfDay(long millis) {
        // Zero and negative values are treated as no time at all and get the placeholder instead
        // of an epoch-based time.
        if (millis <= 0) {
            return "--:--";
        }
        // The millis are printed in UTC, so they act as a time of day from midnight; for example,
        // 49500000 = 13 × 3600000 + 45 × 60000 prints "13:45".
        return DateTimeFormat.forPattern("H:mm").print(new DateTime().withZone(DateTimeZone.UTC).withMillis(millis));
    }

    public static String formatTemplate(String template, Object... args) {
        int usedArgs = 0;
        // Each element of args is overwritten with its string form, so the caller's array is
        // changed; null becomes "null", and a toString that throws becomes "<class@hash threw
        // ExceptionClass>" after a warning is logged.
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            String argString = "null";
            if (arg != null) {
                try {
                    argString = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append("@");
                    sb.append(hexString);
                    String objectToString = sb.toString();
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, (Throwable) e);
                    String exceptionClassName = e.getClass().getName();
                    StringBuilder replacement = new StringBuilder(objectToString.length() + 8 + exceptionClassName.length() + 1);
                    replacement.append("<");
                    replacement.append(objectToString);
                    replacement.append(" threw ");
                    replacement.append(exceptionClassName);
                    replacement.append(">");
                    argString = replacement.toString();
                }
            }
            args[argIndex] = argString;
        }
        StringBuilder result = new StringBuilder((args.length * 16) + template.length());
        int templateStart = 0;
        // Placeholders are consumed left to right, one argument each; the loop stops when the
        // arguments run out or no "%s" remains, and any "%s" left over stays in the text
        // unchanged.
        while (usedArgs < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            result.append((CharSequence) template, templateStart, placeholderStart);
            result.append(args[usedArgs]);
            usedArgs++;
            templateStart = placeholderStart + 2;
        }
        result.append((CharSequence) template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets; for example, template "a %s"
        // with args 1, 2, 3 gives "a 1 [2, 3]".
        if (usedArgs < args.length) {
            result.append(" [");
            result.append(args[usedArgs]);
            for (int extraIndex = usedArgs + 1; extraIndex < args.length; extraIndex++) {
                result.append(", ");
                result.append(args[extraIndex]);
            }
            result.append(']');
        }
        return result.toString();
    }

    public static String formatInstant(DateFormatter dateFormatter, DateTime coordinatePoint, DateTimeZone zone) {
        if (coordinatePoint != null) {
            Converter converter;
            // The converter supplies the point's chronology moved into the given zone, and the
            // rebuilt DateTime keeps the same instant, so only the displayed wall time changes.
            converter = ConverterManager.getInstance().getInstantConverter(coordinatePoint);
            InstantConverter instantConverter = (InstantConverter) converter;
            Chronology chronology = instantConverter.getChronology(coordinatePoint, zone);
            DateTime zonedPoint = new DateTime(instantConverter.getInstantMillis(coordinatePoint, chronology), chronology);
            return dateFormatter.format(zonedPoint);
        }
        // A null point yields the same placeholder that formatTimeOfDay uses for missing times.
        return "--:--";
    }

    public static String formatWithZoneOffset(DateFormatter dateFormatter, DateTime coordinatePoint, DateTimeZone zone) {
        StringBuilder sb = new StringBuilder();
        sb.append(formatInstant(dateFormatter, coordinatePoint, zone));
        sb.append(" ");
        String offset;
        StringBuilder offsetBuilder = new StringBuilder("UTC");
        long offsetMillis = zone.getOffset(coordinatePoint.getMillis());
        if (offsetMillis == 0) {
            offset = offsetBuilder.toString();
        } else {
            // Long division truncates toward zero, and the remaining fraction of an hour becomes
            // minutes; for example, -12600000 ms gives offsetHours -3 and minutes (-3.5 + 3) × 60
            // = -30, which formatWithZoneOffset prints as "UTC-03:30".
            long offsetHours = offsetMillis / 3600000;
            int minutes = (int) (((offsetMillis / 3600000.0d) - offsetHours) * 60.0d);
            offsetBuilder.append(offsetMillis > 0 ? "+" : "-");
            // Absolute values are used because the sign was already written, and single digits get
            // a leading zero, so 5 hours prints as "05".
            offsetBuilder.append(Math.abs(offsetHours) > 9 ? Long.valueOf(Math.abs(offsetHours)) : "0" + Math.abs(offsetHours));
            offsetBuilder.append(":");
            offsetBuilder.append(Math.abs(minutes) > 9 ? Integer.valueOf(Math.abs(minutes)) : "0" + Math.abs(minutes));
            offset = offsetBuilder.toString();
        }
        sb.append(offset);
        return sb.toString();
    }

    public static double getZoneOffsetHours(DateTime coordinatePoint, String zoneId) {
        DateTimeZone zone = DateTimeZone.forID(zoneId);
        // The offset is sampled at noon of the point's day in the point's own zone rather than at
        // the point's own time; for example, an offset of 19800000 ms returns 5.5.
        DateTime localInstant = coordinatePoint.withHourOfDay(12);
        return zone.getOffset(localInstant.getMillis()) / 3600000.0d;
    }

    public static boolean isTraceEnabled() {
        try {
            // When no reflective method is cached, the public Trace.isEnabled is tried first; if
            // that method or class is missing at runtime, the error is swallowed and the
            // reflective path below runs.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // A failure thrown inside isTagEnabled itself is unwrapped: a RuntimeException cause
            // is rethrown as is, and any other cause is wrapped in a RuntimeException, so only
            // lookup or access failures are logged and reported as false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (!(cause instanceof RuntimeException)) {
                    throw new RuntimeException(cause);
                }
                throw ((RuntimeException) cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    public static void setDrawableTint(Drawable drawable, int tint) {
        // Tinting goes through DrawableCompat, so the same call works across platform versions.
        DrawableCompat.setTint(drawable, tint);
    }

    public static final GeoLocation toGeoLocation(LocationModel location) {
        KotlinIntrinsics.checkNotNullParameter("<this>", location);
        // An order of 0 falls back to the location's own id.
        return new GeoLocation(location.id, location.order == 0 ? location.id : location.order, location.name, location.latitude, location.longitude, location.country, location.timeZoneId);
    }
}
