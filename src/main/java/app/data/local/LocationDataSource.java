package app.data.local;

import persistence.LocationDao;

/**
 * Holds the LocationDao that the location coroutine bodies reach through this$0.
 */
public final class LocationDataSource {
    public final LocationDao dao;

    public LocationDataSource(LocationDao dao) {
        Y7.h_2.e("dao", dao);
        this.dao = dao;
    }
}
