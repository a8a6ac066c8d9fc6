package app.data.local;

import Z3.u0_2;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import entity.LocationEntity;
import mapping.IntentUtils;
import persistence.LocationDao;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine body that returns every location as a model, ordered by sort_order. An empty table
 * yields no models.
 */
public final class GetAllLocations extends R7.h_2 implements X7.p_2 {
    public final LocationDataSource this$0;

    public GetAllLocations(LocationDataSource locationDataSource, P7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = locationDataSource;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        return ((GetAllLocations) i((P7.d_2) continuation, coroutineScope)).n(L7.h_2.a);
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new GetAllLocations(this.this$0, continuation);
    }

    @Override // R7.h_2
    public final Object n(Object obj) {
        u0_2.x(obj);
        LocationDao dao = this.this$0.dao;
        // The query has no placeholders, hence 0 arguments.
        D0.q_2 query = D0.q_2.m("SELECT * FROM location ORDER BY `sort_order`", 0);
        D0.n_2 database = (GoldenHourDatabase_Impl) dao.database;
        database.b();
        Cursor cursor = database.l(query, null);
        ArrayList<LocationEntity> all;
        try {
            // Column positions are looked up by name once before the loop, so reading does not
            // depend on the table's column order.
            int idIndex = a.a_2.l(cursor, "_id");
            int sortOrderIndex = a.a_2.l(cursor, "sort_order");
            int nameIndex = a.a_2.l(cursor, "name");
            int countryIndex = a.a_2.l(cursor, "country");
            int latitudeIndex = a.a_2.l(cursor, "latitude");
            int longitudeIndex = a.a_2.l(cursor, "longitude");
            int timezoneIdIndex = a.a_2.l(cursor, "timezone_id");
            // Sized from the cursor's row count so the list does not grow while rows are read.
            all = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int sortOrder = cursor.getInt(sortOrderIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                String timezoneId = cursor.isNull(timezoneIdIndex) ? null : cursor.getString(timezoneIdIndex);
                all.add(new LocationEntity(id, sortOrder, name, country, latitude, longitude, timezoneId));
            }
        } finally {
            cursor.close();
            query.o();
        }
        // Capacity is taken from the entity count, since mapping is one to one.
        ArrayList arrayList = new ArrayList(M7.l_2.M(all));
        Iterator<LocationEntity> it = all.iterator();
        while (it.hasNext()) {
            arrayList.add(IntentUtils.toLocationModel(it.next()));
        }
        return M7.j.W(arrayList);
    }
}
