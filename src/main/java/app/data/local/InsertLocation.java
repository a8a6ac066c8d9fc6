/*
 * Coroutine body that stores a new location and returns it as read back from the table. It copies
 * the LocationModel fields into a LocationEntity and inserts it through the DAO's insertion
 * adapter in its own transaction. It then looks the row up by the returned row id and maps it back
 * with IntentUtils.toLocationModel. LocationDataSource.insertLocation runs it on the IO
 * dispatcher.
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

public final class InsertLocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationModel $location;
    public final LocationDataSource this$0;

    public InsertLocation(LocationModel locationModel, LocationDataSource locationDataSource, Continuation continuation) {
        super(2, continuation);
        this.$location = locationModel;
        this.this$0 = locationDataSource;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Builds a fresh instance for this continuation through create and runs its body straight away.
        return ((InsertLocation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertLocation(this.$location, this.this$0, continuation);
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
        // Copies field for field; the model's order field becomes the entity's sort_order.
        LocationEntity locationEntity = new LocationEntity(id, sortOrder, name, country, latitude, longitude, timezoneId);
        LocationDao dao = this.this$0.dao;
        RoomDatabase database = (GoldenHourDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long rowId;
        try {
            // The returned value is the SQLite row id, which for the INTEGER PRIMARY KEY column
            // _id equals the new row's _id.
            rowId = dao.insertionAdapter.insertAndReturnId(locationEntity);
            database.setTransactionSuccessful();
        } finally {
            // The read-back runs after this, outside the transaction, so it sees the committed
            // row.
            database.endTransaction();
        }
        // The long row id is narrowed to int to match the int id that getById takes.
        return IntentUtils.toLocationModel(dao.getById((int) rowId));
    }
}
