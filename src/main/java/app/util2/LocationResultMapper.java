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

    /**
     * Zero is allowed; only values below zero throw.
     */
    public static void requireNonNegative(String str, int i) {
        if (i >= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder(str.length() + 40);
        sb.append(str);
        sb.append(" cannot be negative but was: ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Arguments are year, month, day, hour, minute and an hour offset that is subtracted from the
     * hour. Integer division truncates, so i6 is -1 for January and February and 0 for later
     * months. The day number counts from noon, hence the half day taken off. Example: 1 January
     * of year 2000 at 00:00 with offset 0 gives 2483334 + 336 - 51 + 1 - 32075.5 = 2451544.5.
     */
    public static double julianDay(int i, int i2, int i3, int i4, int i5, double d) {
        int i6 = (i2 - 14) / 12;
        return ((((i + 4800) + i6) * 1461) / 4) + ((((i2 - 2) - (i6 * 12)) * 367) / 12) - (((((i + 4900) + i6) / 100) * 3) / 4) + (((((i4 - d) * 60.0d) + i5) / 1440.0d) + i3) - 32075.5d;
    }

    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    /**
     * Result in degrees. At d = 0 it is 23 + (26 + 21.448/60)/60, about 23.4393.
     */
    public static double meanObliquity(double d) {
        return 23.0d + ((26.0d + ((21.448d - ((((0.00059d - (0.001813d * d)) * d) + 46.815d) * d)) / 60.0d)) / 60.0d);
    }

    /**
     * d2 is in degrees. The result is the sum of the first three harmonics of d2, with
     * coefficients that drift with d.
     */
    public static double equationOfCenter(double d, double d2) {
        double d3 = (1.914602d - (((1.4E-5d * d) + 0.004817d) * d)) * Math.sin(Math.toRadians(d2));
        double d4 = ((0.019993d - (d * 0.000101d)) * Math.sin(Math.toRadians(2.0d * d2))) + d3;
        return (Math.sin(Math.toRadians(d2 * 3.0d)) * 0.000289d) + d4;
    }

    public static double equationOfTime(double d, double d2, double d3, double d4) {
        // Math.toDegrees and the final factor of 4 give the result in minutes of time, since 1
        // degree equals 4 minutes.
        return Math.toDegrees(((((Math.sin(Math.toRadians(2.0d * d)) * d4) - (Math.sin(Math.toRadians(d2)) * (2.0d * d3))) + (4.0d * d3 * d4 * Math.sin(Math.toRadians(d2)) * Math.cos(Math.toRadians(2.0d * d)))) - (Math.sin(Math.toRadians(4.0d * d)) * (0.5d * d4 * d4))) - (Math.sin(Math.toRadians(2.0d * d2)) * (1.25d * d3 * d3))) * 4.0d;
    }

    /**
     * Only the view's children are searched, each through its own subtree. The view itself is
     * never matched, and a non-group returns null.
     */
    public static View findChildViewById(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View findViewById = viewGroup.getChildAt(i2).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    public static String formatDateWithOffset(DateFormatter dateFormatter, String str) {
        DateTimeZone zone = DateTimeZone.forID(str);
        DateTime dateTime = new DateTime(zone);
        DateTime dateTime2 = new DateTime(DateTimeZone.getDefault());
        // Whole days are counted between the local calendar dates of both zones. Example: day 1
        // in the target zone against day 366 in the default zone one year earlier gives +1.
        int dayDifference = Days.daysBetween(dateTime2.toLocalDate(), dateTime.toLocalDate()).getDays();
        String suffix = dayDifference < 0 ? "(" + dayDifference + ")" : dayDifference > 0 ? "(+" + dayDifference + ")" : "";
        // A difference of zero still leaves a trailing space after the time.
        return formatWithZoneOffset(dateFormatter, dateTime, zone) + " " + suffix;
    }

    public static String formatDayAndDate(DateTime coordinatePoint) {
        DateTimeFormatter datePrinter = DateTimeFormat.mediumDate();
        return DateTimeFormat.forPattern("E").print(coordinatePoint) + ", " + datePrinter.print(coordinatePoint);
    }

    public static String formatDateTime(DateTime coordinatePoint) {
        DateTimeFormatter datePrinter = DateTimeFormat.mediumDate();
        DateTimeFormatter timePrinter = DateTimeFormat.shortTime();
        return DateTimeFormat.forPattern("E").print(coordinatePoint) + ", " + datePrinter.print(coordinatePoint) + " " + timePrinter.print(coordinatePoint);
    }

    /**
     * Any value at or below zero shows the placeholder. The millis are printed in UTC as a clock
     * reading, so 3,900,000 gives "1:05", and anything of 24 hours or more wraps around.
     */
    public static String formatTimeOfDay(long j) {
        if (j <= 0) {
            return "--:--";
        }
        return DateTimeFormat.forPattern("H:mm").print(new DateTime().withZone(DateTimeZone.UTC).withMillis(j));
    }

    /**
     * Each argument is replaced in place by its string form, so the caller's array is changed.
     * Null becomes "null", and a toString that throws becomes "<Class@hash threw ExceptionClass>"
     * after a warning is logged. Unused "%s" stay literal and extra arguments are appended.
     * Example: ("%s-%s", 1) gives "1-%s", and ("%s", 1, 2) gives "1 [2]".
     */
    public static String formatTemplate(String str, Object... objArr) {
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj = objArr[i2];
            String str2 = "null";
            if (obj != null) {
                try {
                    str2 = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append("@");
                    sb.append(hexString);
                    String sb2 = sb.toString();
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + sb2, (Throwable) e);
                    String name2 = e.getClass().getName();
                    StringBuilder sb3 = new StringBuilder(sb2.length() + 8 + name2.length() + 1);
                    sb3.append("<");
                    sb3.append(sb2);
                    sb3.append(" threw ");
                    sb3.append(name2);
                    sb3.append(">");
                    str2 = sb3.toString();
                }
            }
            objArr[i2] = str2;
        }
        StringBuilder sb4 = new StringBuilder((objArr.length * 16) + str.length());
        int i3 = 0;
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb4.append((CharSequence) str, i3, indexOf);
            sb4.append(objArr[i]);
            i++;
            i3 = indexOf + 2;
        }
        sb4.append((CharSequence) str, i3, str.length());
        if (i < objArr.length) {
            sb4.append(" [");
            sb4.append(objArr[i]);
            for (int i4 = i + 1; i4 < objArr.length; i4++) {
                sb4.append(", ");
                sb4.append(objArr[i4]);
            }
            sb4.append(']');
        }
        return sb4.toString();
    }

    public static String formatInstant(DateFormatter dateFormatter, DateTime coordinatePoint, DateTimeZone zone) {
        if (coordinatePoint != null) {
            Converter converter;
            converter = ConverterManager.getInstance().getInstantConverter(coordinatePoint);
            InstantConverter instantConverter = (InstantConverter) converter;
            Chronology chronology = instantConverter.getChronology(coordinatePoint, zone);
            DateTime coordinatePoint2 = new DateTime(instantConverter.getInstantMillis(coordinatePoint, chronology), chronology);
            return dateFormatter.format(coordinatePoint2);
        }
        return "--:--";
    }

    public static String formatWithZoneOffset(DateFormatter dateFormatter, DateTime coordinatePoint, DateTimeZone zone) {
        StringBuilder sb = new StringBuilder();
        sb.append(formatInstant(dateFormatter, coordinatePoint, zone));
        sb.append(" ");
        String offset;
        StringBuilder sb2 = new StringBuilder("UTC");
        // Unlike formatInstant, this reads coordinatePoint.millis, so a null point throws.
        long k = zone.getOffset(coordinatePoint.getMillis());
        if (k == 0) {
            offset = sb2.toString();
        } else {
            // Hours are truncated toward zero and minutes come from the remaining fraction, so
            // both carry the offset's sign and abs() is needed. Example: -9,000,000 ms gives hours
            // -2 and minutes -30, printed as "UTC-02:30".
            long j = k / 3600000;
            int minutes = (int) (((k / 3600000.0d) - j) * 60.0d);
            sb2.append(k > 0 ? "+" : "-");
            sb2.append(Math.abs(j) > 9 ? Long.valueOf(Math.abs(j)) : "0" + Math.abs(j));
            sb2.append(":");
            sb2.append(Math.abs(minutes) > 9 ? Integer.valueOf(Math.abs(minutes)) : "0" + Math.abs(minutes));
            offset = sb2.toString();
        }
        sb.append(offset);
        return sb.toString();
    }

    public static double getZoneOffsetHours(DateTime coordinatePoint, String str) {
        DateTimeZone zone = DateTimeZone.forID(str);
        // The offset is read at 12:00 on the point's own day, in hours. Example: 19,800,000 ms
        // gives 5.5.
        DateTime localInstant = coordinatePoint.withHourOfDay(12);
        // Dereferences zone so that a null zone fails here.
        return zone.getOffset(localInstant.getMillis()) / 3600000.0d;
    }

    /**
     * Trace.isEnabled is tried first. On platforms where it does not exist, the error leads to the
     * reflective isTagEnabled path. Once that path has cached its method, the first branch is
     * skipped on later calls.
     */
    public static boolean isTraceEnabled() {
        try {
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
            // An exception thrown by isTagEnabled itself is rethrown unwrapped. Other reflection
            // failures are logged and treated as tracing disabled.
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

    public static void setDrawableTint(Drawable drawable, int i) {
        DrawableCompat.setTint(drawable, i);
    }

    public static final GeoLocation toGeoLocation(LocationModel Entity) {
        KotlinIntrinsics.checkNotNullParameter("<this>", Entity);
        // An order of 0 falls back to the location's own id.
        return new GeoLocation(Entity.id, Entity.order == 0 ? Entity.id : Entity.order, Entity.name, Entity.latitude, Entity.longitude, Entity.country, Entity.timeZoneId);
    }
}
