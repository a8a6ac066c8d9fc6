package app.data.local;

import Z3.u0_2;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import conversion.SunPhaseMapper;
import entity.SunPhaseEntity;
import persistence.SunPhaseDao;

/**
 * Coroutine body that loads a single sun phase by id and maps it.
 */
public final class GetDorlaVoById extends R7.h_2 implements X7.p_2 {
    public final DorlaVoDataSource this$0;
    public final int $dorlaVoId;

    public GetDorlaVoById(DorlaVoDataSource dorlaVoDataSource, int dorlaVoId, P7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = dorlaVoDataSource;
        this.$dorlaVoId = dorlaVoId;
    }

    @Override // X7.p_2
    public final Object c(Object obj, Object continuation) {
        g8.v_2 coroutineScope = (g8.v_2) obj;
        return ((GetDorlaVoById) i((P7.d_2) continuation, coroutineScope)).n(L7.h_2.a);
    }

    @Override // R7.h_2
    public final P7.d_2 i(P7.d_2 continuation, Object obj) {
        return new GetDorlaVoById(this.this$0, this.$dorlaVoId, continuation);
    }

    @Override // R7.h_2
    public final Object n(Object obj) {
        u0_2.x(obj);
        SunPhaseDao dao = this.this$0.dao;
        D0.q_2 query = D0.q_2.m("SELECT * FROM sun_phase where _id = ?", 1);
        query.i(this.$dorlaVoId, 1);
        D0.n_2 database = (GoldenHourDatabase_Impl) dao.database;
        database.b();
        // Stays null when no row matches, and in that case null is what reaches toDorlaVo.
        SunPhaseEntity dorlaVoEntity = null;
        Cursor cursor = database.l(query, null);
        try {
            int idIndex = a.a_2.l(cursor, "_id");
            int nameIndex = a.a_2.l(cursor, "name");
            int colorIndex = a.a_2.l(cursor, "color");
            int zenithStartIndex = a.a_2.l(cursor, "zenith_start");
            int zenithEndIndex = a.a_2.l(cursor, "zenith_end");
            // _id is the primary key, so at most one row matches, and only the first row is read.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                double zenithStart = cursor.getDouble(zenithStartIndex);
                double zenithEnd = cursor.getDouble(zenithEndIndex);
                dorlaVoEntity = new SunPhaseEntity(id, name, color, zenithStart, zenithEnd);
            }
        } finally {
            cursor.close();
            query.o();
        }
        return SunPhaseMapper.toDorlaVo(dorlaVoEntity);
    }
}
