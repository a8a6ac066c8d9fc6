package app.data;

/**
 * A stored sun phase as the data source hands it on (sun_phase row: index = _id, resourceName =
 * the name of its string resource).
 */
public final class SunEventEntity {
    public final int index;
    public final String resourceName;
    public final String color;
    public final double zenithStart;
    public final double zenithEnd;

    public SunEventEntity(int index, String resourceName, String color, double zenithStart, double zenithEnd) {
        this.index = index;
        this.resourceName = resourceName;
        this.color = color;
        this.zenithStart = zenithStart;
        this.zenithEnd = zenithEnd;
    }
}
