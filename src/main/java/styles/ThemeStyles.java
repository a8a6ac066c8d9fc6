package styles;

/**
 * Singleton that the open-source libraries screen is injected with (its navigator field): the
 * screen opens a library's page only while it is set. It carries nothing else.
 */
public final class ThemeStyles {
}
