/*
 * Static helpers shared by widget, settings and network code, plus the abstract members of an
 * activity-result contract and an enabled-state callback. The widget helpers build RemoteViews for
 * this app's package and switch four layers (error, compact, progress, full) by visibility.
 * hideProgress instead pushes a partial update straight to AppWidgetManager. The checking helpers
 * throw rather than clamp: field bounds raise IllegalFieldValueException, long overflow and
 * narrowing raise ArithmeticException, and an unknown column or TLS name raises
 * IllegalArgumentException. No static state is kept, so each method works only on its arguments
 * and the platform services it looks up.
 */
package app.util;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;

import app.solar.DorlaVo;

import runtime.KotlinIntrinsics;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.material.color.MaterialColors;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.app.GoldenHourApplication;

import app.forwarding.Forwarder;

import app.notification.NotificationUiModel;
import app.settings.NotificationChannelView;

import app.model.setting.NotificationRecord;

import app.location.GeoLocation;

import dagger.hilt.EntryPoints;

import java.text.DateFormatSymbols;

import okhttp3.TlsVersion;

import org.joda.time.IllegalFieldValueException;

/**
 * App helpers that R8 merged into one class: widget RemoteViews, weekday labels, Custom Tabs,
 * reminder model mapping, and small library helpers (Room column lookup, joda bounds, overflow
 * checks, okhttp TLS names, an activity-result contract's members). Firebase component requests
 * and a Maps SDK delegate slot that were merged in too are cut.
 */
public abstract class AppUtils {

    /**
     * Finds a column index in up to three tries: the exact name, then the name in backticks, then,
     * on API 25 or lower, a scan for a table-qualified name. The first hit is returned; if all
     * fail it throws IllegalArgumentException listing every column, so a wrong name shows up in
     * the message.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String str) {
        KotlinIntrinsics.checkNotNullParameter("c", cursor);
        int i = 0;
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex < 0) {
            // Covers cursors that report the column with its backtick quotes, e.g. "`id`" when
            // asked for id.
            columnIndex = cursor.getColumnIndex("`" + str + "`");
            if (columnIndex < 0) {
                // -1 stays the result when every try fails, which sends control to the exception
                // at the end.
                columnIndex = -1;
                // older SQLite versions may prefix column names with a table name
                if (Build.VERSION.SDK_INT <= 25 && str.length() != 0) {
                    String[] columnNames = cursor.getColumnNames();
                    KotlinIntrinsics.checkNotNullExpressionValue("columnNames", columnNames);
                    String concat = ".".concat(str);
                    int position = 0;
                    for (String name : columnNames) {
                        int next = position + 1;
                        // A qualified name needs room for at least one table character and the
                        // dot, so for "id" any name shorter than 4 characters is skipped.
                        if (name.length() >= str.length() + 2) {
                            // Matches "t.id" by its ".id" suffix, or "`t.id`" when the whole
                            // qualified name is quoted; the first match wins and ends the scan.
                            if (name.endsWith(concat) || (name.charAt(0) == '`' && name.endsWith("." + str + '`'))) {
                                columnIndex = position;
                                break;
                            }
                        }
                        position = next;
                    }
                }
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        String available;
        // The joined list is built only for the message: columns a and b give "a, b". If reading
        // the names itself fails, the message says unknown and the missing-column error is still
        // thrown.
        try {
            String[] allColumnNames = cursor.getColumnNames();
            KotlinIntrinsics.checkNotNullExpressionValue("c.columnNames", allColumnNames);
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            int length = allColumnNames.length;
            int count = 0;
            while (i < length) {
                String name = allColumnNames[i];
                count++;
                if (count > 1) {
                    sb.append((CharSequence) ", ");
                }
                sb.append(name);
                i++;
            }
            sb.append((CharSequence) "");
            available = sb.toString();
            KotlinIntrinsics.checkNotNullExpressionValue("toString(...)", available);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            available = "unknown";
        }
        throw new IllegalArgumentException("column '" + str + "' does not exist. Available columns: " + available);
    }

    /**
     * Makes a fresh RemoteViews for the given layout; each caller then sets layer visibility on
     * it.
     */
    public static final RemoteViews createRemoteViews(Context context, int layoutId) {
        KotlinIntrinsics.checkNotNullParameter("context", context);
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    /**
     * Hides only the progress layer (8 is View.GONE) through a partial update, so the other views
     * already on the widget keep their current state.
     */
    public static final void hideProgress(Context context, int appWidgetId, int layoutId) {
        KotlinIntrinsics.checkNotNullParameter("context", context);
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setViewVisibility(R.id.layout_progress, 8);
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Bounds are inclusive: for 1..12, both 1 and 12 pass, while 13 throws
     * IllegalFieldValueException naming the field's type.
     */
    public static void checkField(DateTimeField dateTimeField, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new IllegalFieldValueException(dateTimeField.getType(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    /**
     * Same inclusive check as checkField, for callers that hold only the field type and not a
     * field.
     */
    public static void checkFieldRange(DateTimeFieldType dateTimeFieldType, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new IllegalFieldValueException(dateTimeFieldType, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    /**
     * Appends the default locale's short name for a Calendar weekday number (1 Sunday to 7
     * Saturday). ", " goes in only when the buffer already has text, so two calls give "Sun, Mon"
     * in an English locale. A number outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static final void appendShortWeekday(StringBuffer stringBuffer, int day) {
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        if (stringBuffer.length() > 0) {
            stringBuffer.append(", ");
        }
        stringBuffer.append(shortWeekdays[day]);
    }

    // UTF-8 continuation bytes are 0x80..0xBF
    public static boolean isNotTrailingByte(byte b) {
        // -65 is 0xBF as a signed byte, so -64..127 (0xC0..0xFF and 0x00..0x7F) count as lead or
        // single bytes, and -128..-65 count as continuation bytes.
        return b > -65;
    }

    /**
     * A widget that could not be updated: only its compact layer (a short message) shows; its
     * refresh button stays.
     */
    public static final RemoteViews createCompactWidgetViews(Context context, int layoutId) {
        RemoteViews views = createRemoteViews(context, layoutId);
        // 0 is View.VISIBLE and 8 is View.GONE; all four layers are set, so nothing from an
        // earlier state stays visible.
        views.setViewVisibility(R.id.layout_error, 8);
        views.setViewVisibility(R.id.layout_compact, 0);
        views.setViewVisibility(R.id.layout_progress, 8);
        views.setViewVisibility(R.id.layout_full, 8);
        return views;
    }

    /**
     * Shows the compact layer with the spinner over it, for a refresh that starts before full data
     * exists.
     */
    public static final RemoteViews createCompactProgressViews(Context context, int layoutId) {
        KotlinIntrinsics.checkNotNullParameter("context", context);
        RemoteViews views = createRemoteViews(context, layoutId);
        views.setViewVisibility(R.id.layout_error, 8);
        views.setViewVisibility(R.id.layout_compact, 0);
        views.setViewVisibility(R.id.layout_progress, 0);
        views.setViewVisibility(R.id.layout_full, 8);
        return views;
    }

    /**
     * Shows the full layer plus the spinner and takes the application object as its context; the
     * widget updater starts from these views and switches them to the error layer.
     */
    public static final RemoteViews createFullProgressViews(GoldenHourApplication goldenHourApplication, int layoutId) {
        KotlinIntrinsics.checkNotNullParameter("context", goldenHourApplication);
        RemoteViews views = createRemoteViews(goldenHourApplication, layoutId);
        views.setViewVisibility(R.id.layout_error, 8);
        views.setViewVisibility(R.id.layout_compact, 8);
        views.setViewVisibility(R.id.layout_progress, 0);
        views.setViewVisibility(R.id.layout_full, 0);
        return views;
    }

    /**
     * Null-safe equality: the same reference (both null included) is true, exactly one null is
     * false, and otherwise the first object's equals decides.
     */
    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null || obj2 == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    /**
     * Looks the Hilt entry point up on the application context, so any context, such as a widget's
     * or an activity's, reaches the same component.
     */
    public static final Object entryPoint(Context context, Class cls) {
        KotlinIntrinsics.checkNotNullParameter("context", context);
        return EntryPoints.get(context.getApplicationContext(), cls);
    }

    /**
     * Nulls sort first: (null, x) gives -1, (x, null) gives 1, (null, null) gives 0, and two
     * non-nulls use compareTo.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Opens the URL in a Custom Tab whose toolbar takes the theme's background color, with a share
     * item and the page title shown.
     */
    public static final void openInCustomTab(Activity activity, String str) {
        KotlinIntrinsics.checkNotNullParameter("activity", activity);
        KotlinIntrinsics.checkNotNullParameter("url", str);
        // Falls back to 0 when the theme has no colorBackground. OR-ing -16777216 (0xFF000000)
        // then forces full alpha, so even that fallback becomes opaque black.
        int color = MaterialColors.getColor(activity, android.R.attr.colorBackground, 0);
        CustomTabsIntent.Builder od = new CustomTabsIntent.Builder();
        od.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color | (-16777216)).build());
        CustomTabsIntent customTabsIntent = od.build();
        Intent builderIntent = customTabsIntent.intent;
        // Both extras go onto the built intent directly; the 1 asks the tab to show the page
        // title.
        builderIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // This is the same intent object that got the extras above, so they travel with the view
        // request.
        Intent viewIntent = customTabsIntent.intent;
        viewIntent.setData(Uri.parse(str));
        activity.startActivity(viewIntent, customTabsIntent.startAnimationBundle);
    }

    public static long safeAdd(long a, long b) {
        long sum = a + b;
        // Overflow is only possible when both operands share a sign and the sum's sign differs
        // from it. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, a ^ sum is negative and a
        // ^ b is not, so it throws.
        if (((a ^ sum) < 0) && ((a ^ b) >= 0)) {
            throw new ArithmeticException("The calculation caused an overflow: " + a + " + " + b);
        }
        return sum;
    }

    public static void onCreateInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Copies each record field into the UI model; toRecord is the reverse mapping and reads the
     * model's name, notifyBefore and isEnabled back.
     */
    public static final NotificationUiModel toUiModel(NotificationRecord notificationRecord) {
        KotlinIntrinsics.checkNotNullParameter("<this>", notificationRecord);
        NotificationRecord notificationRecord2 = notificationRecord;
        return new NotificationUiModel(notificationRecord2.id, notificationRecord2.location, notificationRecord2.dorlaVo, notificationRecord2.useEndTime, notificationRecord2.customTitle, notificationRecord2.monday, notificationRecord2.tuesday, notificationRecord2.wednesday, notificationRecord2.thursday, notificationRecord2.friday, notificationRecord2.saturday, notificationRecord2.sunday, notificationRecord2.enabled, notificationRecord2.offsetMinutes);
    }

    public static final NotificationRecord toRecord(NotificationUiModel model) {
        KotlinIntrinsics.checkNotNullParameter("<this>", model);
        GeoLocation location = model.location;
        // Location and the DorlaVo value must be set on the model; a null one throws here, before
        // any record is built.
        KotlinIntrinsics.checkNotNull(location);
        DorlaVo phase = model.dorlaVo;
        KotlinIntrinsics.checkNotNull(phase);
        boolean useEndTime = model.useEndTime;
        String label = model.name;
        boolean monday = model.monday;
        boolean tuesday = model.tuesday;
        boolean wednesday = model.wednesday;
        boolean thursday = model.thursday;
        boolean friday = model.friday;
        boolean saturday = model.saturday;
        boolean sunday = model.sunday;
        int offset = model.notifyBefore;
        int id = model.id;
        boolean enabled = model.isEnabled;
        // The record constructor takes id first and the offset last; keep this argument order in
        // step with toUiModel.
        return new NotificationRecord(id, location, phase, useEndTime, label, monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled, offset);
    }

    /**
     * Writes a 1 marker followed by the object's contents, or a lone 0 for null. The reading side
     * must read that int first to know whether contents follow.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static int safeToInt(long value) {
        // Example: 2147483647 comes back unchanged, while 2147483648 throws ArithmeticException.
        if (-2147483648L <= value && value <= 2147483647L) {
            return (int) value;
        }
        throw new ArithmeticException("Value cannot fit in an int: " + value);
    }

    /**
     * Maps a JSSE protocol name to okhttp's TlsVersion; any name other than the five handled here
     * throws IllegalArgumentException.
     */
    public static TlsVersion forJavaName(String javaName) {
        TlsVersion tlsVersion;
        KotlinIntrinsics.checkNotNullParameter("javaName", javaName);
        // The hash codes only pick a branch. Each branch still calls equals, so a different string
        // with a colliding hash falls through to the exception.
        int hashCode = javaName.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            tlsVersion = TlsVersion.TLS_1_1;
                            return tlsVersion;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            tlsVersion = TlsVersion.TLS_1_2;
                            return tlsVersion;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            tlsVersion = TlsVersion.TLS_1_3;
                            return tlsVersion;
                        }
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                tlsVersion = TlsVersion.TLS_1_0;
                return tlsVersion;
            }
        } else if (javaName.equals("SSLv3")) {
            tlsVersion = TlsVersion.SSL_3_0;
            return tlsVersion;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    /**
     * Empty default; subclasses override it only when they react to enabled changes.
     */
    public void onEnabledChanged(boolean enabled) {
    }

    /**
     * Null tells the activity-result machinery there is no immediate result, so this base version
     * leaves the intent from createIntent to be launched.
     */
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context activityContext, Object obj) {
        return null;
    }

    public abstract void setEnabled(boolean enabled);

    /**
     * Builds the launch intent from the input; parseResult later turns the returned code and
     * intent into the output.
     */
    public abstract Intent createIntent(Context activityContext, Object obj);

    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract boolean isReady();
}
