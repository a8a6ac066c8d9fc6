package app.data.local;

import Z3.u0_2;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import domain.LocationModel;
import entity.LocationEntity;
import mapping.IntentUtils;
import persistence.LocationDao;

/**
 * Coroutine body that writes a changed location and returns it as re-read from the database.
 */
public final class UpdateLocation extends R7.h_2 implements X7.p_2 {
    public final LocationModel $location;
    public final LocationDataSource this$0;

    public UpdateLocation(LocationModel locationModel, LocationDataSource locationDataSource, P7.d_2 continuation) {
        super(2, continuation);
        this.$location = locationModel;
        this.this$0 = locationDataSource;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        return ((UpdateLocation) i((P7.d_2) continuation, coroutineScope)).n(L7.h_2.a);
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new UpdateLocation(this.$location, this.this$0, continuation);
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
        LocationDataSource dataSource = this.this$0;
        LocationDao dao = dataSource.dao;
        D0.n_2 database = (GoldenHourDatabase_Impl) dao.database;
        database.b();
        // The update sits between c() and j(). The finally makes j() run even when z throws, and
        // n() is reached only when z returns.
        database.c();
        try {
            ((h1.q_2) dao.updateAdapter).z(locationEntity);
            database.n();
        } finally {
            database.j();
        }
        // The row is re-read by the model's own id rather than trusting the input, so the result
        // shows what is actually stored.
        return IntentUtils.toLocationModel(dataSource.dao.getById(locationModel.id));
    }
}
