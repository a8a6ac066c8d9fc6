/*
 * Loads every task tied to one location as model objects, as a coroutine body. invokeSuspend binds
 * the location id into a four-table join and builds a TaskWithDetails for each row. It then maps
 * each one through AndroidUtils.toModel into a new list. invoke creates a fresh instance with
 * create and starts it with Unit. Nothing suspends, so the list is returned directly.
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
import kotlin.collections.CollectionsKt;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import dao.TaskDao;
import entity.LocationEntity;
import entity.SunPhaseEntity;
import entity.Task;
import entity.TaskSetting;
import entity.TaskWithDetails;
import util.AndroidUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadTasksByLocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskRepository source;
    public final int locationId;

    public LoadTasksByLocation(TaskRepository taskRepository, int locationId, Continuation continuation) {
        super(2, continuation);
        this.source = taskRepository;
        this.locationId = locationId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The list from invokeSuspend is handed straight back to the caller.
        return ((LoadTasksByLocation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Only the repository and location id are copied into the
        // new instance.
        return new LoadTasksByLocation(this.source, this.locationId, continuation);
    }

    // Loads every task of the given location, joined with its setting, location and sun phase.
    @Override
    public final Object invokeSuspend(Object result) {
        Task task;
        ResultKt.throwOnFailure(result);
        TaskDao taskDao = this.source.dao;
        // The filter is on location._id, which the join ties to task_setting.location_id, so tasks
        // are chosen by their setting's location rather than by task.location_id. Inner joins drop
        // any task missing a setting, location or sun phase row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT\n                task._id AS task__id,\n                task.type AS task_type,\n                task.time AS task_time,\n                task.task_setting_id AS task_task_setting_id,\n                task.location_id AS task_location_id,\n                task.sun_phase_id AS task_sun_phase_id,\n                task.title AS task_title,\n                task.message AS task_message,\n                task.state AS task_state,\n                task_setting._id AS task_setting__id,\n                task_setting.type AS task_setting_type,\n                task_setting.location_id AS task_setting_location_id,\n                task_setting.sun_phase_id AS task_setting_sun_phase_id,\n                task_setting.use_end_time AS task_setting_use_end_time,\n                task_setting.name AS task_setting_name,\n                task_setting.monday AS task_setting_monday,\n                task_setting.tuesday AS task_setting_tuesday,\n                task_setting.wednesday AS task_setting_wednesday,\n                task_setting.thursday AS task_setting_thursday,\n                task_setting.friday AS task_setting_friday,\n                task_setting.saturday AS task_setting_saturday,\n                task_setting.sunday AS task_setting_sunday,\n                task_setting.enabled AS task_setting_enabled,\n                task_setting.notify_before AS task_setting_notify_before,\n                task_setting.location_id AS location__id,\n                location.sort_order AS location_sort_order,\n                location.name AS location_name,\n                location.country AS location_country,\n                location.latitude AS location_latitude,\n                location.longitude AS location_longitude,\n                location.timezone_id AS location_timezone_id,\n                task_setting.sun_phase_id AS sun_phase__id,\n                sun_phase.name AS sun_phase_name,\n                sun_phase.color AS sun_phase_color,\n                sun_phase.zenith_start AS sun_phase_zenith_start,\n                sun_phase.zenith_end AS sun_phase_zenith_end\n            FROM task\n                JOIN task_setting AS task_setting ON task_setting._id = task.task_setting_id\n                JOIN location AS location ON location._id = task_setting.location_id\n                JOIN sun_phase AS sun_phase ON sun_phase._id = task_setting.sun_phase_id\n             WHERE location._id = ?", 1);
        // Fills the single placeholder. The query was acquired with a bind count of 1 to match.
        query.bindLong(1, this.locationId);
        RoomDatabase roomDatabase = (GoldenHourDatabase_Impl) taskDao.database;
        // Fails fast inside a suspending Room transaction, since this query blocks the calling
        // thread.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query, null);
        ArrayList arrayList;
        try {
            // Presized to the row count so the loop below does not need to grow the list.
            arrayList = new ArrayList(cursor.getCount());
            // Columns are read by their position in the SELECT list.
            while (cursor.moveToNext()) {
                task = new Task(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.getInt(8));
                // Integer day and flag columns become booleans by a nonzero test, so a stored 1
                // means true.
                arrayList.add(new TaskWithDetails(task, new TaskSetting(cursor.getInt(9), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13) != 0, cursor.isNull(14) ? null : cursor.getString(14), cursor.getInt(15) != 0, cursor.getInt(16) != 0, cursor.getInt(17) != 0, cursor.getInt(18) != 0, cursor.getInt(19) != 0, cursor.getInt(20) != 0, cursor.getInt(21) != 0, cursor.getInt(22) != 0, cursor.getInt(23)), new LocationEntity(cursor.getInt(24), cursor.getInt(25), cursor.isNull(26) ? null : cursor.getString(26), cursor.isNull(27) ? null : cursor.getString(27), cursor.getDouble(28), cursor.getDouble(29), cursor.isNull(30) ? null : cursor.getString(30)), new SunPhaseEntity(cursor.getInt(31), cursor.isNull(32) ? null : cursor.getString(32), cursor.isNull(33) ? null : cursor.getString(33), cursor.getDouble(34), cursor.getDouble(35))));
            }
        } finally {
            // Cursor and pooled query are freed in finally, even if a column read throws partway
            // through.
            cursor.close();
            query.release();
        }
        // collectionSizeOrDefault returns the list's own size because it is a Collection, and 10
        // is only the fallback for other iterables. With 4 rows, for example, the capacity is 4.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Mapping keeps the cursor's row order.
            arrayList2.add(AndroidUtils.toModel((TaskWithDetails) it.next()));
        }
        // Returns a list copy of the mapped models. An empty input gives an empty list.
        return CollectionsKt.toList(arrayList2);
    }
}
