package app.widget.helper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import widgetbase.BaseSunWidget;

/**
 * The widgets' click intents (one helper; the first commit calls it widgets., app.util.,
 * app.widget.helper. and checks.Preconditions, WidgetUtils and WidgetHelper): the refresh button,
 * the tap that opens the place on the main screen, the configure tap and the rows' fill-in
 * intents.
 */
public final class Preconditions {
    public static final String EXTRA_LOCATION_ID = "com.ixvivia.goldenhour.LOCATION_ID";
    public static final String EXTRA_WHEN = "com.ixvivia.goldenhour.WHEN";

    private Preconditions() {
    }

    /**
     * The refresh button sends the widget's own provider its manual-refresh broadcast.
     */
    public static void bindRefreshAction(Context context, RemoteViews views, int appWidgetId, Class widgetClass) {
        Intent intent = new Intent(context, widgetClass);
        intent.setAction(BaseSunWidget.ACTION_MANUAL_REFRESH);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_refresh, pendingIntent);
    }

    /**
     * A tap on the widget opens the main screen on the place (locationId 0: on the app's place).
     */
    public static void bindWidgetState(Context context, RemoteViews views, int appWidgetId, int locationId) {
        views.setOnClickPendingIntent(R.id.widget_root, openLocationIntent(context, appWidgetId, locationId));
    }

    /**
     * Opens the main screen on the place and today. Mutable, so that a list's rows can fill in
     * their own place (createDetailsIntent) when it serves as their template.
     */
    public static PendingIntent openLocationIntent(Context context, int appWidgetId, int locationId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (locationId != 0) {
            intent.putExtra(EXTRA_LOCATION_ID, locationId);
            intent.putExtra(EXTRA_WHEN, System.currentTimeMillis());
        }
        return PendingIntent.getActivity(context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * A tap on an unconfigured widget opens its configure screen.
     */
    public static void setConfigureOnClick(Context context, RemoteViews views, int appWidgetId, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.layout_error, pendingIntent);
    }

    /**
     * A row's fill-in: the row's place for the list's template intent.
     */
    public static Intent createDetailsIntent(Context context, int locationId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LOCATION_ID, locationId);
        intent.putExtra(EXTRA_WHEN, System.currentTimeMillis());
        return intent;
    }
}
