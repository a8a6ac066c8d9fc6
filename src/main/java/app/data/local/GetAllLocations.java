/*
 * Loads every location row ordered by sort_order and turns each into a LocationModel. The SQL runs
 * synchronously on whatever thread calls the body, and LocationDataSource.getAllLocations puts it
 * on the IO dispatcher. Rows are first read into LocationEntity objects, then the cursor and query
 * are freed, and only then are the entities mapped, so a mapping failure cannot leave the cursor
 * open.
 */
package app.data.local;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import kotlin.collections.CollectionsKt;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import entity.LocationEntity;
import mapping.IntentUtils;
import persistence.LocationDao;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetAllLocations extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationDataSource this$0;

    public GetAllLocations(LocationDataSource locationDataSource, Continuation continuation) {
        super(2, continuation);
        this.this$0 = locationDataSource;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call gets its own instance from create, so concurrent calls share only the data
        // source.
        return ((GetAllLocations) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetAllLocations(this.this$0, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocationDao dao = this.this$0.dao;
        // The query has no placeholders, so it needs zero argument slots. It comes from Room's
        // pool and goes back through release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location ORDER BY `sort_order`", 0);
        RoomDatabase database = (GoldenHourDatabase_Impl) dao.database;
        // Room throws here if this blocking read runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<LocationEntity> all;
        try {
            // Column positions are looked up once by name, so the read does not depend on the
            // table's column order. A missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int timezoneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone_id");
            all = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int sortOrder = cursor.getInt(sortOrderIndex);
                // Text columns are checked for SQL NULL and passed on as null; the numeric columns
                // are read without that check.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                String timezoneId = cursor.isNull(timezoneIdIndex) ? null : cursor.getString(timezoneIdIndex);
                all.add(new LocationEntity(id, sortOrder, name, country, latitude, longitude, timezoneId));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The list is sized from the entity list; an empty table gives an empty list, not null.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
        Iterator<LocationEntity> it = all.iterator();
        while (it.hasNext()) {
            arrayList.add(IntentUtils.toLocationModel(it.next()));
        }
        // Returns a copy of the mapped list, still in sort_order.
        return CollectionsKt.toList(arrayList);
    }
}
