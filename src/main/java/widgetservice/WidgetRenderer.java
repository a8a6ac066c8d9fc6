package widgetservice;

import analytics.Analytics;

import app.widget.sun.SunWidgetDataSource;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

/**
 * What the list widgets' row service (WidgetService) hands to its row presenters: the
 * application, analytics and the widgets' data source (WidgetSetup in the graph's slot 79).
 */
public final class WidgetRenderer {
    public final GoldenHourApplication application;
    public final Analytics analytics;
    public final SunWidgetDataSource dataSource;

    public WidgetRenderer(GoldenHourApplication application, Analytics analytics, SunWidgetDataSource dataSource) {
        this.application = application;
        this.analytics = analytics;
        this.dataSource = dataSource;
    }
}
