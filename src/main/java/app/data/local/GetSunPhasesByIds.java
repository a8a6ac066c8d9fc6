/*
 * Loads the sun_phase rows whose _id is in a given array and returns them as models, ordered to
 * follow the request. It first records each requested id's position in a LinkedHashMap. It then
 * builds an IN query with one placeholder per id, drains the cursor into entities and maps them.
 * Last, it sorts the result with a MapOrderComparator built from that map.
 * DorlaVoDataSource.getByIds runs it on the IO dispatcher, and the body never suspends.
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
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import runtime.KotlinIntrinsics;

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

public final class GetSunPhasesByIds extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int[] $dorlaVoIds;
    public final DorlaVoDataSource this$0;

    public GetSunPhasesByIds(int[] dorlaVoIds, DorlaVoDataSource dorlaVoDataSource, Continuation continuation) {
        super(2, continuation);
        this.$dorlaVoIds = dorlaVoIds;
        this.this$0 = dorlaVoDataSource;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((GetSunPhasesByIds) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetSunPhasesByIds(this.$dorlaVoIds, this.this$0, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        List singletonListOf;
        ResultKt.throwOnFailure(obj);
        int[] dorlaVoIds = this.$dorlaVoIds;
        KotlinIntrinsics.checkNotNullParameter("<this>", dorlaVoIds);
        // All three branches give the same boxed list of ids; the empty and single-element cases
        // just take shortcuts.
        int length = dorlaVoIds.length;
        if (length == 0) {
            singletonListOf = CollectionsKt.emptyList();
        } else if (length != 1) {
            ArrayList arrayList = new ArrayList(dorlaVoIds.length);
            for (int dorlaVoId : dorlaVoIds) {
                arrayList.add(Integer.valueOf(dorlaVoId));
            }
            singletonListOf = arrayList;
        } else {
            singletonListOf = CollectionsKt.listOf(dorlaVoIds[0]);
        }
        // Position of each requested id, used to return the results in request order
        Iterable indexingSequence = CollectionsKt.withIndex(singletonListOf);
        // The map capacity comes from the id count through mapCapacity, and is never below 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexingSequence, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it = indexingSequence.iterator();
        while (true) {
            Iterator indexingIterator = it;
            if (!indexingIterator.hasNext()) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
            int index = indexedValue.getIndex();
            int value = ((Number) indexedValue.getValue()).intValue();
            // For ids [5, 2, 7] the map becomes {5=0, 2=1, 7=2}. A repeated id keeps its last
            // index, so [3, 3] maps 3 to 1.
            linkedHashMap.put(new Integer(value), new Integer(index));
        }
        SunPhaseDao dao = this.this$0.dao;
        int[] ids = Arrays.copyOf(dorlaVoIds, dorlaVoIds.length);
        StringBuilder builder = new StringBuilder("SELECT * FROM sun_phase where _id IN (");
        // Adds one ? per id, separated by commas: three ids give "IN (?,?,?)" and a count of 3.
        int count = ids.length;
        for (int position = 0; position < count; position++) {
            builder.append("?");
            if (position < count - 1) {
                builder.append(",");
            }
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        int argIndex = 1;
        // Placeholders are 1-based, so the first id binds to position 1, the second to 2, and so
        // on.
        for (int id : ids) {
            query.bindLong(argIndex, id);
            argIndex++;
        }
        RoomDatabase database = (GoldenHourDatabase_Impl) dao.database;
        // Room throws if this blocking read runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<SunPhaseEntity> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int zenithStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zenith_start");
            int zenithEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zenith_end");
            list = new ArrayList<>(cursor.getCount());
            // Rows come back in whatever order the database yields. Ids with no row are simply
            // absent, and an id requested twice still matches its row once.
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
            query.release();
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<SunPhaseEntity> it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList2.add(SunPhaseMapper.toDorlaVo(it2.next()));
        }
        // Sorted with a comparator over the id-to-position map. For a request of [5, 2, 7] with
        // all three rows present, the result lists 5, then 2, then 7.
        return CollectionsKt.sortedWith(arrayList2, new MapOrderComparator(linkedHashMap, 1));
    }
}
