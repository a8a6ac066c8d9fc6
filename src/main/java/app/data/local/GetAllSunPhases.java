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

import conversion.SunPhaseMapper;
import entity.SunPhaseEntity;
import persistence.SunPhaseDao;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetAllSunPhases extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DorlaVoDataSource this$0;

    public GetAllSunPhases(DorlaVoDataSource dorlaVoDataSource, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dorlaVoDataSource;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create copies the captured data source into a new instance, whose invokeSuspend runs to
        // the end and returns the list directly.
        return ((GetAllSunPhases) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetAllSunPhases(this.this$0, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the query is built.
        ResultKt.throwOnFailure(obj);
        SunPhaseDao dao = this.this$0.dao;
        // Leaves out _id 8 and 10, the rows added by migration variant 2, with equal start and end
        // zeniths. Tasks and settings may still point at them, so GetDorlaVoById can return them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sun_phase where _id NOT IN (8, 10) ORDER BY _id", 0);
        RoomDatabase database = (GoldenHourDatabase_Impl) dao.database;
        // Room rejects this blocking read if the thread is inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<SunPhaseEntity> all;
        try {
            // Indexes are looked up by name, so the table's column order does not matter; an
            // absent column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int zenithStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zenith_start");
            int zenithEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zenith_end");
            all = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // name and color become null when the column holds SQL NULL; the zenith values are
                // read as doubles without a NULL check.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                double zenithStart = cursor.getDouble(zenithStartIndex);
                double zenithEnd = cursor.getDouble(zenithEndIndex);
                all.add(new SunPhaseEntity(id, name, color, zenithStart, zenithEnd));
            }
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            cursor.close();
            query.release();
        }
        // Sized to the entity count; zero rows give an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
        Iterator<SunPhaseEntity> it = all.iterator();
        while (it.hasNext()) {
            arrayList.add(SunPhaseMapper.toDorlaVo(it.next()));
        }
        return CollectionsKt.toList(arrayList);
    }
}
