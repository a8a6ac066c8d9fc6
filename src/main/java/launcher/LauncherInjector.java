package launcher;

/** Hilt injector of the activity: the activity component (di.ActivityComponent) implements it. */
public interface LauncherInjector {
}
