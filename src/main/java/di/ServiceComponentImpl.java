package di;

import android.app.Service;

import app.di.SingletonComponent;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import widgetservice.WidgetServiceInjector;

/**
 * Hilt's service component, built by Hilt's ServiceComponentManager for a service of the app
 * (WidgetService reads its singleton component's slots).
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, WidgetServiceInjector {
    public final SingletonComponent singletonComponent;
    public final Service service;

    public ServiceComponentImpl(SingletonComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }
}
