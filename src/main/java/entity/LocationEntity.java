/*
 * Carries one location row as final fields that the constructor sets once, with nothing computed
 * or checked.
 */
package entity;

/**
 * One row of the table `location`, in its column order.
 */
public final class LocationEntity {
    public final int id;
    public final int sortOrder;
    public final String name;
    public final String country;
    public final double latitude;
    public final double longitude;
    public final String timezoneId;

    /**
     * Arguments are matched by position, and id/sortOrder, latitude/longitude and the three
     * strings share types, so a swapped pair still compiles.
     */
    public LocationEntity(int id, int sortOrder, String name, String country, double latitude, double longitude, String timezoneId) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.name = name;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezoneId = timezoneId;
    }
}
