package app.moon;

/**
 * The moon-time slot of the graph (MoonTimeInteractor there); moonrise and moonset come from
 * MoonDataSource.findMoonTime.
 */
public final class MoonDataProvider {
}
