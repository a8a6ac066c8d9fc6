package app.util2;

import base.LocalInstant;

import collections.CollectionsUtil;

import compat.DrawableCompat;

import concurrent.Key;
import concurrent.Node;
import concurrent.Option;

import connector.Connector;

import convert.Converter;
import convert.ConverterManager;
import convert.ConverterPair;
import convert.InstantConverter;

import converters.ConverterSet;

import dateformat.DateFormatter;

import datetime.Chronology;
import datetime.ChronologyCache;
import datetime.CoordinatePoint;
import datetime.Zone;

import feature.Feature;
import feature.FeatureEntry;
import feature.FeatureRegistry;
import feature.Features;

import format.DateTimeFormat;
import format.Printer;
import format.StandardFormats;

import graphics.Surface;

import location.GeoLocation;

import logging.AppLog;

import model.LocationModel;

import runtime.KotlinIntrinsics;

import text.TextUtil;

import work.NoBackupDirs;
import work.WorkConstants;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import j$.util.DesugarCollections;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LocationResultMapper implements Connector {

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
     * months. Example: 1 January of year 2000 at 00:00 with offset 0 gives 2483334 + 336 - 51 + 1
     * - 32075 = 2451545.0.
     */
    public static double toJulianDay(int i, int i2, int i3, int i4, int i5, double d) {
        int i6 = (i2 - 14) / 12;
        return ((((i + 4800) + i6) * 1461) / 4) + ((((i2 - 2) - (i6 * 12)) * 367) / 12) - (((((i + 4900) + i6) / 100) * 3) / 4) + (((((i4 - d) * 60.0d) + i5) / 1440.0d) + i3) - 32075.0d;
    }

    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    /**
     * Result in degrees. At d = 0 it is 23 + (26 + 21.448/60)/60, about 23.4393.
     */
    public static double obliquityOfEcliptic(double d) {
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
    public static View findViewByIdRecursive(View view, int i) {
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
        Zone zone = Zone.forId(str);
        CoordinatePoint dateTime = new CoordinatePoint(zone);
        CoordinatePoint dateTime2 = new CoordinatePoint(Zone.getDefault());
        int n = dateTime.getYear();
        int n2 = dateTime2.getYear();
        int d = dateTime.chronology.dayOfYear().get(dateTime.millis);
        int d2 = dateTime2.chronology.dayOfYear().get(dateTime2.millis);
        // Years are taken as 365.25 days and UP rounds away from zero. Example: day 1 in the
        // target zone against day 366 in the default zone one year earlier gives 1 - 366 + 365.25
        // = 0.25, which rounds to +1.
        int dayDifference = new BigDecimal(d - d2 + (365.25d * (n - n2))).setScale(0, RoundingMode.UP).intValue();
        String suffix = dayDifference < 0 ? TextUtil.surround(dayDifference, "(", ")") : dayDifference > 0 ? TextUtil.surround(dayDifference, "(+", ")") : "";
        // A difference of zero still leaves a trailing space after the time.
        return formatWithZoneOffset(dateFormatter, dateTime, zone) + " " + suffix;
    }

    public static String formatDayAndDate(CoordinatePoint coordinatePoint) {
        Printer datePrinter = DateTimeFormat.styleFormatter(2, 4);
        return DateTimeFormat.forPattern("E").print(coordinatePoint) + ", " + (datePrinter == null ? StandardFormats.DEFAULT.print(coordinatePoint) : datePrinter.print(coordinatePoint));
    }

    public static String formatDateTime(CoordinatePoint coordinatePoint) {
        Printer datePrinter = DateTimeFormat.styleFormatter(2, 4);
        Printer timePrinter = DateTimeFormat.styleFormatter(4, 3);
        return DateTimeFormat.forPattern("E").print(coordinatePoint) + ", " + (datePrinter == null ? StandardFormats.DEFAULT.print(coordinatePoint) : datePrinter.print(coordinatePoint)) + " " + (timePrinter == null ? StandardFormats.DEFAULT.print(coordinatePoint) : timePrinter.print(coordinatePoint));
    }

    /**
     * Any value at or below zero shows the placeholder. The millis are printed in UTC as a clock
     * reading, so 3,900,000 gives "1:05", and anything of 24 hours or more wraps around.
     */
    public static String formatTimeOfDay(long j) {
        if (j <= 0) {
            return "--:--";
        }
        return DateTimeFormat.forPattern("H:mm").print(new CoordinatePoint().withZone(Zone.UTC).withMillis(j));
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

    public static String formatInstant(DateFormatter dateFormatter, CoordinatePoint coordinatePoint, Zone zone) {
        if (coordinatePoint != null) {
            CoordinatePoint coordinatePoint2 = new CoordinatePoint(0);
            ConverterSet converterSet = (ConverterSet) ConverterManager.INSTANCE.instantConverters;
            ConverterPair[] cache = (ConverterPair[]) converterSet.cache;
            int length = cache.length;
            // The mask only works because the cache length is always a power of two; growth below
            // keeps that true by doubling.
            int index = CoordinatePoint.class.hashCode() & length - 1;
            Converter converter;
            // look the converter up in the open-addressed type cache; on a miss select it and cache it
            while (true) {
                ConverterPair pair = cache[index];
                if (pair == null) {
                    Converter[] converters = (Converter[]) converterSet.converters;
                    ConverterSet remainingSet = converterSet;
                    int count = converters.length;
                    int i = count;
                    Converter selected;
                    while (true) {
                        // Scanning from the end, an exact type match wins at once. Converters
                        // whose type is null or not a supertype of CoordinatePoint are removed as
                        // the scan goes, so only candidates are left when it runs out.
                        if (--i < 0) {
                            if (count == 0) {
                                selected = null;
                            } else if (count == 1) {
                                selected = converters[0];
                            } else {
                                // drop every converter whose type is covered by a more specific one
                                int remaining = count;
                                int outer = count;
                                while (--outer >= 0) {
                                    Class outerType = converters[outer].getSupportedType();
                                    int inner = remaining;
                                    while (--inner >= 0) {
                                        // If the inner converter's type is a supertype of the
                                        // outer one, the inner converter is the more general one
                                        // and is dropped. After each removal the outer scan
                                        // restarts from the new end.
                                        if (inner != outer && converters[inner].getSupportedType().isAssignableFrom(outerType)) {
                                            remainingSet = remainingSet.remove(inner);
                                            converters = (Converter[]) remainingSet.converters;
                                            remaining = converters.length;
                                            outer = remaining - 1;
                                        }
                                    }
                                }
                                // Two unrelated supertypes can both survive the pruning. There is
                                // then no single best choice, so this fails instead of picking
                                // one.
                                if (remaining != 1) {
                                    StringBuilder sb = new StringBuilder("Unable to find best converter for type \"");
                                    sb.append(CoordinatePoint.class.getName());
                                    sb.append("\" from remaining set: ");
                                    for (int i2 = 0; i2 < remaining; i2++) {
                                        Converter leftover = converters[i2];
                                        Class leftoverType = leftover.getSupportedType();
                                        sb.append(leftover.getClass().getName());
                                        sb.append('[');
                                        sb.append(leftoverType == null ? null : leftoverType.getName());
                                        sb.append("], ");
                                    }
                                    throw new IllegalStateException(sb.toString());
                                }
                                selected = converters[0];
                            }
                            break;
                        }
                        Converter candidate = converters[i];
                        Class supportedType = candidate.getSupportedType();
                        if (supportedType == CoordinatePoint.class) {
                            selected = candidate;
                            break;
                        }
                        if (supportedType == null || !supportedType.isAssignableFrom(CoordinatePoint.class)) {
                            remainingSet = remainingSet.remove(i);
                            converters = (Converter[]) remainingSet.converters;
                            count = converters.length;
                        }
                    }
                    ConverterPair newPair = new ConverterPair(CoordinatePoint.class, selected);
                    // The new entry goes into a copy that is published in one assignment, so a
                    // reader probing at the same time sees either the old table or the new one,
                    // never one half-filled.
                    ConverterPair[] updated = (ConverterPair[]) cache.clone();
                    updated[index] = newPair;
                    int free = 0;
                    while (free < length && updated[free] != null) {
                        free++;
                    }
                    // The probe loop above stops only at a null slot or a match, so the table must
                    // keep at least one empty slot. When this insert fills the last one, the table
                    // is grown instead.
                    if (free < length) {
                        converterSet.cache = updated;
                    } else {
                        // no free slot left: double the table and rehash every entry
                        int newLength = length << 1;
                        ConverterPair[] grown = new ConverterPair[newLength];
                        for (int i3 = 0; i3 < length; i3++) {
                            ConverterPair entry = updated[i3];
                            Class entryType = entry.type;
                            // A null type hashes to slot 0. Collisions probe forward and wrap to
                            // the start of the table.
                            int slot = entryType == null ? 0 : entryType.hashCode() & newLength - 1;
                            while (grown[slot] != null) {
                                if (++slot >= newLength) {
                                    slot = 0;
                                }
                            }
                            grown[slot] = entry;
                        }
                        converterSet.cache = grown;
                    }
                    converter = selected;
                    break;
                }
                if (pair.type == CoordinatePoint.class) {
                    converter = pair.converter;
                    break;
                }
                if (++index >= length) {
                    index = 0;
                }
            }
            InstantConverter instantConverter = (InstantConverter) converter;
            // A null selection is still cached above, so later lookups for this type reach this
            // exception without scanning again.
            if (instantConverter == null) {
                throw new IllegalArgumentException("No instant converter found for type: ".concat(CoordinatePoint.class.getName()));
            }
            Chronology chronology = instantConverter.getChronology(coordinatePoint, zone);
            AtomicReference atomicReference = ChronologyCache.current;
            coordinatePoint2.chronology = chronology;
            coordinatePoint2.millis = instantConverter.getInstantMillis(coordinatePoint, chronology);
            coordinatePoint2.normalize();
            return dateFormatter.format(coordinatePoint2);
        }
        return "--:--";
    }

    public static String formatWithZoneOffset(DateFormatter dateFormatter, CoordinatePoint coordinatePoint, Zone zone) {
        StringBuilder sb = new StringBuilder();
        sb.append(formatInstant(dateFormatter, coordinatePoint, zone));
        sb.append(" ");
        String offset;
        StringBuilder sb2 = new StringBuilder("UTC");
        // Unlike formatInstant, this reads coordinatePoint.millis, so a null point throws.
        long k = zone.getOffset(coordinatePoint.millis);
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

    public static double getZoneOffsetHours(CoordinatePoint coordinatePoint, String str) {
        Zone zone = Zone.forId(str);
        // The offset is read at 12:00 on the point's own day, in hours. Example: 19,800,000 ms
        // gives 5.5.
        LocalInstant localInstant = coordinatePoint.withMillis(coordinatePoint.chronology.hourOfDay().set(coordinatePoint.millis, 12));
        // Dereferences zone so that a null zone fails here.
        zone.getClass();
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

    /**
     * An unknown name throws. A known name is enabled if any entry with that name is supported by
     * either the framework or the WebView.
     */
    public static boolean isFeatureEnabled(String str) {
        FeatureRegistry featureRegistry = Features.registry;
        Collection unmodifiableSet = DesugarCollections.unmodifiableSet(FeatureEntry.ALL);
        HashSet hashSet = new HashSet();
        for (Feature feature : (Collection<Feature>) unmodifiableSet) {
            if (((FeatureEntry) feature).name.equals(str)) {
                hashSet.add(feature);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            FeatureEntry featureEntry = (FeatureEntry) it.next();
            if (featureEntry.isSupportedByFramework() || featureEntry.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }

    public static void setDrawableTint(Drawable drawable, int i) {
        DrawableCompat.setTint(drawable, i);
    }

    public static final GeoLocation toGeoLocation(LocationModel Entity) {
        KotlinIntrinsics.checkNotNullParameter("<this>", Entity);
        // A groupId of 0 falls back to the location's own id.
        return new GeoLocation(Entity.id, Entity.groupId == 0 ? Entity.id : Entity.groupId, Entity.name, Entity.latitude, Entity.longitude, Entity.altitude, Entity.timeZone);
    }

    /**
     * Does nothing unless the database exists in the default location. The extra files are found
     * by appending each suffix to the database path.
     */
    public static final void migrateWorkDatabase(Context context) {
        KotlinIntrinsics.checkNotNullParameter("context", context);
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        KotlinIntrinsics.checkNotNullExpressionValue("context.getDatabasePath(WORK_DATABASE_NAME)", databasePath);
        if (databasePath.exists()) {
            AppLog.get().debug(WorkConstants.TAG, "Migrating WorkDatabase to the no-backup directory");
            File databasePath2 = context.getDatabasePath("androidx.work.workdb");
            KotlinIntrinsics.checkNotNullExpressionValue("context.getDatabasePath(WORK_DATABASE_NAME)", databasePath2);
            File file = new File(NoBackupDirs.INSTANCE.getNoBackupDirectory(context), "androidx.work.workdb");
            String[] strArr = WorkConstants.DATABASE_EXTRA_FILES;
            int capacity = CollectionsUtil.mapCapacity(strArr.length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (String str : strArr) {
                StringBuilder sb = new StringBuilder();
                sb.append(databasePath2.getPath());
                sb.append(str);
                File file2 = new File(sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(file.getPath());
                sb2.append(str);
                linkedHashMap.put(file2, new File(sb2.toString()));
            }
            Map singletonMap;
            if (linkedHashMap.isEmpty()) {
                // Extras are inserted first, so the main database file is moved last.
                singletonMap = Collections.singletonMap(databasePath2, file);
            } else {
                singletonMap = new LinkedHashMap(linkedHashMap);
                singletonMap.put(databasePath2, file);
            }
            Iterator it = singletonMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                File file3 = (File) entry.getKey();
                File file4 = (File) entry.getValue();
                // A source that is missing is skipped. An existing target is overwritten, and a
                // failed rename is only logged, so migration never throws here.
                if (file3.exists()) {
                    if (file4.exists()) {
                        AppLog.get().warning(WorkConstants.TAG, "Over-writing contents of " + file4);
                    }
                    String str2 = file3.renameTo(file4) ? "Migrated " + file3 + "to " + file4 : "Renaming " + file3 + " to " + file4 + " failed";
                    AppLog.get().debug(WorkConstants.TAG, str2);
                }
            }
        }
    }

    public abstract boolean isCompatible(Key key, Option option, Option option2);

    public abstract boolean matchesPair(Key key, Object obj, Object obj2);

    public abstract boolean checkOrdering(Key key, Node node, Node node2);

    public abstract void setSize(Surface surface, float f, float f2);

    public abstract void connect(Node node, Node node2);

    public abstract void attachThread(Node node, Thread thread);
}
