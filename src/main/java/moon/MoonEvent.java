package moon;

/**
 * A moonrise or moonset row as shown: title, time in the place's zone, description, the icon
 * beside the time and the azimuth that turns the direction arrow.
 */
public final class MoonEvent {
    public final String title;
    public final String time;
    public final String description;
    public final int icon;
    public final double angle;

    public MoonEvent(String title, String time, String description, int icon, double angle) {
        this.title = title;
        this.time = time;
        this.description = description;
        this.icon = icon;
        this.angle = angle;
    }
}
