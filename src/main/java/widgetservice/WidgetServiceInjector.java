package widgetservice;

/** Hilt injector of the widget row service: the service component (di.ServiceComponentImpl) implements it. */
public interface WidgetServiceInjector {
}
