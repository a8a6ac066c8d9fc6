/*
 * Supplies RemoteViewsFactory instances for app widgets. onCreate takes a WidgetRenderer from the
 * Hilt singleton component once. Each onGetViewFactory call reads the widget-type extra and copies
 * the renderer's application, analytics and data source into a new DayWidgetPresenter for type 2
 * or an Sc for type 1. It wraps that object, with the application context and the intent, in a
 * WidgetViewsFactory. Any other type throws IllegalArgumentException.
 */
package com.ixvivia.goldenhour.feature.sun.widget.ui;

import analytics.Analytics;

import app.widget.day.DayWidgetPresenter;
import app.widget.service.WidgetViewsFactory;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import di.ServiceComponentImpl;

import runtime.KotlinIntrinsics;

import app.widget.sun.SunWidgetDataSource;

import widgetservice.WidgetRenderer;
import widgetservice.WidgetServiceInjector;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import com.google.android.gms.internal.ads.Sc;
import com.ixvivia.goldenhour.app.GoldenHourApplication;

public final class WidgetService extends RemoteViewsService implements GeneratedComponentManagerHolder {
    public static final int STABLE;
    /** 1: the table widget's rows, 2: the tile widget's. */
    public static final String EXTRA_WIDGET_TYPE = "com.ixvivia.goldenhour.WIDGET_TYPE";
    /**
     * Set once in onCreate; onGetViewFactory throws an uninitialized-property exception if it is
     * still null.
     */
    public WidgetRenderer presenterProvider;
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards the one-time injection in onCreate.
     */
    public boolean injected = false;

    static {
        STABLE = 0;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field and the second check under the lock keep this
        // to a single ServiceComponentManager.
        if (componentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate, so the renderer is ready before any factory is
        // requested; the flag keeps a repeated onCreate from replacing it.
        if (!injected) {
            injected = true;
            // The generated component must be a ServiceComponentImpl, or the cast fails; the
            // renderer comes from its singleton component's provider.
            presenterProvider = (WidgetRenderer) ((ServiceComponentImpl) (WidgetServiceInjector) generatedComponent())
                    .singletonComponent.widgetRendererProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        KotlinIntrinsics.checkNotNullParameter("intent", intent);
        // Reads the extra named by EXTRA_WIDGET_TYPE with a default of 0. A missing extra
        // therefore falls through to the exception, for example "Unsupported widget type: 0".
        int widgetType = intent.getIntExtra("com.ixvivia.goldenhour.WIDGET_TYPE", 0);
        WidgetViewsFactory factory;
        if (widgetType != 1) {
            if (widgetType != 2) {
                String text = "Unsupported widget type: " + widgetType;
                throw new IllegalArgumentException(text);
            }
            WidgetRenderer presenterProvider = this.presenterProvider;
            if (presenterProvider == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("presenterProvider");
                throw null;
            }
            SunWidgetDataSource dataSource = presenterProvider.dataSource;
            Analytics analytics = presenterProvider.analytics;
            GoldenHourApplication app = presenterProvider.application;
            KotlinIntrinsics.checkNotNullParameter("context", app);
            // Each call builds a fresh object with its fields set straight from the renderer, so
            // separate factories do not share one.
            DayWidgetPresenter dep = new DayWidgetPresenter();
            dep.application = app;
            dep.analytics = analytics;
            dep.dataSource = dataSource;
            // The factory receives the application context rather than the service itself.
            Context applicationContext = getApplicationContext();
            KotlinIntrinsics.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
            factory = new WidgetViewsFactory(applicationContext, intent, dep);
        } else {
            WidgetRenderer presenterProvider = this.presenterProvider;
            if (presenterProvider == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("presenterProvider");
                throw null;
            }
            SunWidgetDataSource dataSource = presenterProvider.dataSource;
            Analytics analytics = presenterProvider.analytics;
            GoldenHourApplication app = presenterProvider.application;
            KotlinIntrinsics.checkNotNullParameter("context", app);
            // Takes the same three values as the type-2 branch, stored in the Sc fields x, y and
            // z.
            Sc sc = new Sc();
            sc.x = app;
            sc.y = analytics;
            sc.z = dataSource;
            Context applicationContext = getApplicationContext();
            KotlinIntrinsics.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
            factory = new WidgetViewsFactory(applicationContext, intent, sc);
        }
        return factory;
    }
}
