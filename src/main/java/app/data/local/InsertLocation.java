package app.data.local;

import Z3.u0_2;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import domain.LocationModel;
import entity.LocationEntity;
import mapping.IntentUtils;
import persistence.LocationDao;

/**
 * Coroutine body that stores a location and returns it as read back from the database, not the
 * model passed in.
 */
public final class InsertLocation extends R7.h_2 implements X7.p_2 {
    public final LocationModel $location;
    public final LocationDataSource this$0;

    public InsertLocation(LocationModel locationModel, LocationDataSource locationDataSource, P7.d_2 continuation) {
        super(2, continuation);
        this.$location = locationModel;
        this.this$0 = locationDataSource;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        // Builds a fresh instance for this continuation through i and runs its body straight away.
        return ((InsertLocation) i((P7.d_2) continuation, coroutineScope)).n(L7.h_2.a);
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new InsertLocation(this.$location, this.this$0, continuation);
    }

    @Override // R7.h_2
    public final Object n(Object obj) {
        u0_2.x(obj);
        LocationModel locationModel = this.$location;
        String country = locationModel.country;
        double latitude = locationModel.latitude;
        int id = locationModel.id;
        int sortOrder = locationModel.sortOrder;
        String name = locationModel.name;
        double longitude = locationModel.longitude;
        String timezoneId = locationModel.timezoneId;
        LocationEntity locationEntity = new LocationEntity(id, sortOrder, name, country, latitude, longitude, timezoneId);
        LocationDao dao = this.this$0.dao;
        D0.n_2 database = (GoldenHourDatabase_Impl) dao.database;
        database.b();
        database.c();
        long rowId;
        // The insert sits between c() and j(). The finally makes j() run even when B throws, and
        // n() is reached only when B returns.
        try {
            rowId = ((h1.b_2) dao.insertionAdapter).B(locationEntity);
            database.n();
        } finally {
            database.j();
        }
        // The row id is narrowed to int for the lookup, so an id above Integer.MAX_VALUE would
        // wrap. The returned values are what the database holds after the insert.
        return IntentUtils.toLocationModel(dao.getById((int) rowId));
    }
}
