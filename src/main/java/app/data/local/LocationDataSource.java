package app.data.local;

import domain.LocationModel;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import runtime.KotlinIntrinsics;

import persistence.LocationDao;

/**
 * Holds the LocationDao that the location coroutine bodies reach through this$0.
 */
public final class LocationDataSource {
    public final LocationDao dao;

    public LocationDataSource(LocationDao dao) {
        KotlinIntrinsics.checkNotNullParameter("dao", dao);
        this.dao = dao;
    }

    /**
     * Every location, in sort_order. Runs on the IO dispatcher.
     */
    public final Object getAllLocations(final Continuation<? super List<LocationModel>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetAllLocations(this, null), continuation);
    }

    /**
     * The location with this id. Runs on the IO dispatcher.
     */
    public final Object getLocationById(final int locationId, final Continuation<? super LocationModel> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetLocationById(this, locationId, null), continuation);
    }

    /**
     * Stores a new location and returns it as stored. Runs on the IO dispatcher.
     */
    public final Object insertLocation(final LocationModel location, final Continuation<? super LocationModel> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new InsertLocation(location, this, null), continuation);
    }

    /**
     * Writes a changed location and returns it as stored. Runs on the IO dispatcher.
     */
    public final Object updateLocation(final LocationModel location, final Continuation<? super LocationModel> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateLocation(location, this, null), continuation);
    }

    /**
     * Deletes the location with this id (its reminders go with it). Runs on the IO dispatcher.
     */
    public final Object deleteLocation(final int locationId, final Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new DeleteLocation(this, locationId, null), continuation);
    }
}
