package intents;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvivia.goldenhour.feature.sun.widget.ui.WidgetService;

/**
 * The intent that binds a list widget to its rows (WidgetService).
 */
public final class WidgetIntents {
    private WidgetIntents() {
    }

    /**
     * type 1: the table widget's rows, 2: the tile widget's.
     */
    public static Intent serviceIntent(Context context, int appWidgetId, int type) {
        Intent intent = new Intent(context, WidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(WidgetService.EXTRA_WIDGET_TYPE, type);
        // Intents that differ only in extras compare equal; the intent's own URI as its data keeps
        // one factory per widget.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        return intent;
    }
}
