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

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import conversion.SunPhaseMapper;
import entity.SunPhaseEntity;
import persistence.SunPhaseDao;

public final class GetDorlaVoById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DorlaVoDataSource this$0;
    public final int $dorlaVoId;

    public GetDorlaVoById(DorlaVoDataSource dorlaVoDataSource, int dorlaVoId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dorlaVoDataSource;
        this.$dorlaVoId = dorlaVoId;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A new instance is made for each call through create, carrying the same data source and
        // id.
        return ((GetDorlaVoById) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetDorlaVoById(this.this$0, this.$dorlaVoId, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SunPhaseDao dao = this.this$0.dao;
        // The query has one placeholder, so it is acquired with one argument slot and the id is
        // bound at position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sun_phase where _id = ?", 1);
        query.bindLong(1, this.$dorlaVoId);
        RoomDatabase database = (GoldenHourDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        // Stays null when no row matches, and in that case null is what reaches toDorlaVo.
        SunPhaseEntity dorlaVoEntity = null;
        Cursor cursor = database.query(query, null);
        try {
            // Column indexes are resolved by name; if one is missing this throws, and the finally
            // still frees the cursor and the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int zenithStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zenith_start");
            int zenithEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zenith_end");
            // _id is the primary key, so at most one row matches and only the first is read.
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
            // Returns the pooled query to Room, after which it must not be used.
            query.release();
        }
        return SunPhaseMapper.toDorlaVo(dorlaVoEntity);
    }
}
