/*
 * Coroutine body that writes an edited location and returns the stored version. It copies the
 * model into a LocationEntity and applies it through the DAO's update adapter in a transaction. It
 * then rereads the row by the model's id and maps it with IntentUtils.toLocationModel.
 * LocationDataSource.updateLocation sends it to the IO dispatcher, and it runs to the end without
 * suspending.
 */
package app.data.local;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabase;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import domain.LocationModel;
import entity.LocationEntity;
import mapping.IntentUtils;
import persistence.LocationDao;

public final class UpdateLocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationModel $location;
    public final LocationDataSource this$0;

    public UpdateLocation(LocationModel locationModel, LocationDataSource locationDataSource, Continuation continuation) {
        super(2, continuation);
        this.$location = locationModel;
        this.this$0 = locationDataSource;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create yields a new instance holding the same model and data source, and its body then
        // runs once.
        return ((UpdateLocation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateLocation(this.$location, this.this$0, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocationModel locationModel = this.$location;
        String country = locationModel.country;
        double latitude = locationModel.latitude;
        int id = locationModel.id;
        int sortOrder = locationModel.order;
        String name = locationModel.name;
        double longitude = locationModel.longitude;
        String timezoneId = locationModel.timeZoneId;
        // The model's order field becomes sort_order, and its id is the primary key the update
        // adapter matches.
        LocationEntity locationEntity = new LocationEntity(id, sortOrder, name, country, latitude, longitude, timezoneId);
        LocationDataSource dataSource = this.this$0;
        LocationDao dao = dataSource.dao;
        RoomDatabase database = (GoldenHourDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.updateAdapter.handle(locationEntity);
            // If handle throws, this line is skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // The row is read back after the transaction closes, using the model's id, since the id
        // does not change on update.
        return IntentUtils.toLocationModel(dataSource.dao.getById(locationModel.id));
    }
}
