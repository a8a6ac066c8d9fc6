package tilewidget;

/** Hilt injector of the activity: the activity component (di.ActivityComponent) implements it. */
public interface SunTileWidgetInjector {
}
