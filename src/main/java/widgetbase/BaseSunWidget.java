package widgetbase;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The sun widgets' provider base. Besides AppWidgetProvider's own broadcasts it routes the
 * configure screen's broadcast (a place was chosen), the widget's refresh button and changes of
 * the device's time, zone, date or language, which change what the widgets show.
 */
public abstract class BaseSunWidget extends AppWidgetProvider {
    public static final String ACTION_MANUAL_REFRESH = "com.ixvivia.goldenhour.widget.MANUAL_REFRESH";

    public abstract void onWidgetConfigured(Context context, int appWidgetId);

    public abstract void onManualRefresh(Context context, int appWidgetId);

    public abstract void onDeviceConfigChanged(Context context, int[] appWidgetIds);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(action) || ACTION_MANUAL_REFRESH.equals(action)) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                return;
            }
            if (ACTION_MANUAL_REFRESH.equals(action)) {
                onManualRefresh(context, appWidgetId);
            } else {
                onWidgetConfigured(context, appWidgetId);
            }
            return;
        }
        if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)
                || Intent.ACTION_DATE_CHANGED.equals(action) || Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));
            onDeviceConfigChanged(context, appWidgetIds);
            return;
        }
        super.onReceive(context, intent);
    }
}
