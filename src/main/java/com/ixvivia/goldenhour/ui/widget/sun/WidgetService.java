/*
 * Gives the widget host a list factory chosen by a widget-type extra. Type 1 gives the table
 * factory and type 2 the tile factory. Any other value, including the default 0 used when the
 * extra is missing, throws IllegalArgumentException.
 */
package com.ixvivia.goldenhour.ui.widget.sun;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViewsService;

import com.ixvivia.goldenhour.ui.widget.sun.table.TableWidgetFactory;
import com.ixvivia.goldenhour.ui.widget.sun.tile.TileWidgetFactory;

public class WidgetService extends RemoteViewsService {

    public static Intent createIntent(Context context, int widgetId, int widgetType) {
        Intent intent = new Intent(context, WidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The intent's own URI becomes its data so that intents for different widget ids do not
        // compare equal, because Intent equality ignores extras. The URI is taken before the type
        // extra is added, so the widget id is the only extra it encodes.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        intent.putExtra("com.ixvivia.goldenhour.WIDGET_TYPE", widgetType);
        return intent;
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        WidgetFactory factory;

        int widgetType = intent.getIntExtra("com.ixvivia.goldenhour.WIDGET_TYPE", 0);

        switch (widgetType) {
            case 1:
                factory = new TableWidgetFactory(getApplicationContext(), intent);
                break;

            case 2:
                factory = new TileWidgetFactory(getApplicationContext(), intent);
                break;

            default:
                throw new IllegalArgumentException("Unsupported widget type: " + widgetType);
        }

        return factory;
    }
}
