package app.home;

/**
 * The moon page as its presenter sees it (MoonFragment): which of the moon content and the state
 * panel's two messages is shown.
 */
public interface HomeView {

    void setContentVisibility(boolean visible);

    /** The state panel with the no-location text. */
    void setRiseVisible(boolean visible);

    /** The state panel with the location-service-off text and its turn-on button. */
    void setSetVisible(boolean visible);
}
