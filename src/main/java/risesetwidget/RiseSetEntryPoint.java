package risesetwidget;

/** Hilt entry point of the widget provider: the singleton component (app.di.SingletonComponent) implements it. */
public interface RiseSetEntryPoint {
}
