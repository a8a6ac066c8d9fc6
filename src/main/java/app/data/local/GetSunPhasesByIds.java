package app.data.local;

import Z3.u0_2;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import conversion.SunPhaseMapper;
import entity.SunPhaseEntity;
import persistence.SunPhaseDao;
import sorting.MapOrderComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Coroutine body that fetches sun phases for the given ids and returns them in the order of the
 * request.
 */
public final class GetSunPhasesByIds extends R7.h_2 implements X7.p_2 {
    public final int[] $dorlaVoIds;
    public final DorlaVoDataSource this$0;

    public GetSunPhasesByIds(int[] dorlaVoIds, DorlaVoDataSource dorlaVoDataSource, P7.d_2 continuation) {
        super(2, continuation);
        this.$dorlaVoIds = dorlaVoIds;
        this.this$0 = dorlaVoDataSource;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        return ((GetSunPhasesByIds) i((P7.d_2) continuation, coroutineScope)).n(L7.h_2.a);
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new GetSunPhasesByIds(this.$dorlaVoIds, this.this$0, continuation);
    }

    @Override // R7.h_2
    public final Object n(Object obj) {
        List singletonListOf;
        u0_2.x(obj);
        int[] dorlaVoIds = this.$dorlaVoIds;
        Y7.h_2.e("<this>", dorlaVoIds);
        int length = dorlaVoIds.length;
        // Boxes the ids into a list. Zero and one element take their own shortcuts, and longer
        // arrays are copied element by element.
        if (length == 0) {
            singletonListOf = M7.s_2.x;
        } else if (length != 1) {
            ArrayList arrayList = new ArrayList(dorlaVoIds.length);
            for (int dorlaVoId : dorlaVoIds) {
                arrayList.add(Integer.valueOf(dorlaVoId));
            }
            singletonListOf = arrayList;
        } else {
            singletonListOf = l2.d_2.r(dorlaVoIds[0]);
        }
        // Position of each requested id, used to return the results in request order
        M7.w_2 indexingSequence = new M7.w_2(new A5.h_2((Iterable) singletonListOf, 6), 0);
        // Capacity never drops below 16.
        int mapCapacity = M7.y_2.P(M7.l_2.M(indexingSequence));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it = indexingSequence.iterator();
        while (true) {
            M7.x_2 indexingIterator = (M7.x_2) it;
            if (!indexingIterator.y.hasNext()) {
                break;
            }
            M7.v_2 indexedValue = (M7.v_2) indexingIterator.next();
            int index = indexedValue.a;
            int value = ((Number) indexedValue.b).intValue();
            // A repeated id keeps its last position. For example, ids [5, 3, 5] give {5=2, 3=1}.
            linkedHashMap.put(new Integer(value), new Integer(index));
        }
        SunPhaseDao dao = this.this$0.dao;
        int[] ids = Arrays.copyOf(dorlaVoIds, dorlaVoIds.length);
        StringBuilder builder = new StringBuilder("SELECT * FROM sun_phase where _id IN (");
        int count = ids.length;
        // One placeholder per id, so three ids give "IN (?,?,?)".
        for (int position = 0; position < count; position++) {
            builder.append("?");
            if (position < count - 1) {
                builder.append(",");
            }
        }
        D0.q_2 query = D0.q_2.m(builder.append(")").toString(), count);
        // Placeholders are numbered from 1, matching the order of ids.
        int argIndex = 1;
        for (int id : ids) {
            query.i(id, argIndex);
            argIndex++;
        }
        D0.n_2 database = (GoldenHourDatabase_Impl) dao.database;
        database.b();
        Cursor cursor = database.l(query, null);
        ArrayList<SunPhaseEntity> list;
        try {
            int idIndex = a.a_2.l(cursor, "_id");
            int nameIndex = a.a_2.l(cursor, "name");
            int colorIndex = a.a_2.l(cursor, "color");
            int zenithStartIndex = a.a_2.l(cursor, "zenith_start");
            int zenithEndIndex = a.a_2.l(cursor, "zenith_end");
            list = new ArrayList<>(cursor.getCount());
            // An id with no stored row produces no entry, so the result can be shorter than the
            // request.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                double zenithStart = cursor.getDouble(zenithStartIndex);
                double zenithEnd = cursor.getDouble(zenithEndIndex);
                list.add(new SunPhaseEntity(id, name, color, zenithStart, zenithEnd));
            }
        } finally {
            cursor.close();
            query.o();
        }
        ArrayList arrayList2 = new ArrayList(M7.l_2.M(list));
        Iterator<SunPhaseEntity> it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList2.add(SunPhaseMapper.toDorlaVo(it2.next()));
        }
        // Rows come back from SQLite in its own order, so they are sorted here against
        // linkedHashMap.
        return M7.j.U(arrayList2, new MapOrderComparator(linkedHashMap, 1));
    }
}
