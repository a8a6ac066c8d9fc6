package mapping;

import domain.LocationModel;

import entity.LocationEntity;

/**
 * Maps a location row to the model the data source hands on.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Returns null when entity is null (no row matched).
     */
    public static LocationModel toLocationModel(LocationEntity entity) {
        if (entity == null) {
            return null;
        }
        return new LocationModel(entity.id, entity.sortOrder, entity.name, entity.country, entity.latitude, entity.longitude, entity.timezoneId);
    }
}
