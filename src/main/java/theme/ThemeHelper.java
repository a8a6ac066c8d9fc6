package theme;

/**
 * Singleton of the graph (slot 70) that the locations screen and the place sheet are injected with
 * (LocationsActivity's navigator field, LocationSheetFragment's cacheStore). It carries nothing.
 */
public final class ThemeHelper {
}
