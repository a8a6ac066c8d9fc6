package app.ui.main;

/**
 * Navigator of the main screen. The pages are built by HomePagerAdapter, so it has nothing to do
 * of its own; the graph hands one per activity.
 */
public final class MainNavigatorImpl {
}
