package app.data.local;

import Z3.u0_2;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import conversion.SunPhaseMapper;
import entity.SunPhaseEntity;
import persistence.SunPhaseDao;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine body that lists the sun phases to offer, ordered by _id.
 */
public final class GetAllSunPhases extends R7.h_2 implements X7.p_2 {
    public final DorlaVoDataSource this$0;

    public GetAllSunPhases(DorlaVoDataSource dorlaVoDataSource, P7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = dorlaVoDataSource;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        return ((GetAllSunPhases) i((P7.d_2) continuation, coroutineScope)).n(L7.h_2.a);
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new GetAllSunPhases(this.this$0, continuation);
    }

    @Override // R7.h_2
    public final Object n(Object obj) {
        u0_2.x(obj);
        SunPhaseDao dao = this.this$0.dao;
        // Leaves out _id 8 and 10, the rows added by migration variant 2, with equal start and end
        // zeniths. Tasks and settings may still point at them, so GetDorlaVoById can return them.
        D0.q_2 query = D0.q_2.m("SELECT * FROM sun_phase where _id NOT IN (8, 10) ORDER BY _id", 0);
        D0.n_2 database = (GoldenHourDatabase_Impl) dao.database;
        database.b();
        Cursor cursor = database.l(query, null);
        ArrayList<SunPhaseEntity> all;
        try {
            int idIndex = a.a_2.l(cursor, "_id");
            int nameIndex = a.a_2.l(cursor, "name");
            int colorIndex = a.a_2.l(cursor, "color");
            int zenithStartIndex = a.a_2.l(cursor, "zenith_start");
            int zenithEndIndex = a.a_2.l(cursor, "zenith_end");
            // Sized from the cursor's row count so the list does not grow while rows are read.
            all = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                double zenithStart = cursor.getDouble(zenithStartIndex);
                double zenithEnd = cursor.getDouble(zenithEndIndex);
                all.add(new SunPhaseEntity(id, name, color, zenithStart, zenithEnd));
            }
        } finally {
            cursor.close();
            query.o();
        }
        ArrayList arrayList = new ArrayList(M7.l_2.M(all));
        Iterator<SunPhaseEntity> it = all.iterator();
        while (it.hasNext()) {
            arrayList.add(SunPhaseMapper.toDorlaVo(it.next()));
        }
        return M7.j.W(arrayList);
    }
}
