package domain;

/**
 * A stored location as the data source hands it on: one row of the location table.
 */
public final class LocationModel {
    public final int id;
    public final int order;
    public final String name;
    public final String country;
    public final double latitude;
    public final double longitude;
    public final String timeZoneId;

    public LocationModel(int id, int order, String name, String country, double latitude, double longitude, String timeZoneId) {
        this.id = id;
        this.order = order;
        this.name = name;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZoneId = timeZoneId;
    }
}
