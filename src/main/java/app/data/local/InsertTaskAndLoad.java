/*
 * Inserts a task and then reads it back with its related rows, as a coroutine body. invokeSuspend
 * copies the TaskRecord fields into a Task entity and inserts it in its own transaction through
 * the DAO's insertion adapter. It then runs one four-table join keyed on the returned row id and
 * maps the single row, if there is one, through AndroidUtils.toModel. invoke builds a fresh
 * instance with create and starts it with Unit. All the work is blocking and never suspends.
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

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import dao.TaskDao;
import entity.LocationEntity;
import entity.SunPhaseEntity;
import entity.Task;
import entity.TaskSetting;
import entity.TaskWithDetails;
import app.data.entity.TaskRecord;
import util.AndroidUtils;

public final class InsertTaskAndLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskRecord taskRecord;
    public final TaskRepository source;

    public InsertTaskAndLoad(TaskRecord taskRecord, TaskRepository taskRepository, Continuation continuation) {
        super(2, continuation);
        this.taskRecord = taskRecord;
        this.source = taskRepository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The value from invokeSuspend is returned as is, so the loaded model reaches the caller.
        return ((InsertTaskAndLoad) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Only the captured record and repository carry over.
        return new InsertTaskAndLoad(this.taskRecord, this.source, continuation);
    }

    // Inserts the task, then loads it back joined with its setting, location and sun phase.
    @Override
    public final Object invokeSuspend(Object result) {
        Task task;
        // Rethrows if the resumed result is a failure. With the Unit passed from invoke it does
        // nothing.
        ResultKt.throwOnFailure(result);
        TaskRecord taskRecord = this.taskRecord;
        int type = taskRecord.type;
        int dorlaVoId = taskRecord.dorlaVoId;
        String title = taskRecord.title;
        // Arguments follow the Task constructor order. dorlaVoId takes the sixth slot, the same
        // slot the load below fills from task.sun_phase_id.
        task = new Task(taskRecord.id, type, taskRecord.time, taskRecord.taskSettingId, taskRecord.locationId, dorlaVoId, title, taskRecord.message, taskRecord.state);
        TaskDao taskDao = this.source.dao;
        RoomDatabase roomDatabase = (GoldenHourDatabase_Impl) taskDao.database;
        // Fails fast if a suspending Room transaction is active, because the insert and query here
        // are blocking calls.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        long insertedId;
        try {
            // insertAndReturnId yields the new row id, which the query below uses to find the same
            // row again.
            insertedId = taskDao.insertionAdapter.insertAndReturnId(task);
            // Without this call, endTransaction would roll the insert back. If the insert throws,
            // the rollback happens and nothing is read.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // The query comes from Room's pool with one bind argument and is released in the finally
        // block. Because all three joins are inner joins, a task whose setting, location or sun
        // phase row is missing produces no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT\n                task._id AS task__id,\n                task.type AS task_type,\n                task.time AS task_time,\n                task.task_setting_id AS task_task_setting_id,\n                task.location_id AS task_location_id,\n                task.sun_phase_id AS task_sun_phase_id,\n                task.title AS task_title,\n                task.message AS task_message,\n                task.state AS task_state,\n                task_setting._id AS task_setting__id,\n                task_setting.type AS task_setting_type,\n                task_setting.location_id AS task_setting_location_id,\n                task_setting.sun_phase_id AS task_setting_sun_phase_id,\n                task_setting.use_end_time AS task_setting_use_end_time,\n                task_setting.name AS task_setting_name,\n                task_setting.monday AS task_setting_monday,\n                task_setting.tuesday AS task_setting_tuesday,\n                task_setting.wednesday AS task_setting_wednesday,\n                task_setting.thursday AS task_setting_thursday,\n                task_setting.friday AS task_setting_friday,\n                task_setting.saturday AS task_setting_saturday,\n                task_setting.sunday AS task_setting_sunday,\n                task_setting.enabled AS task_setting_enabled,\n                task_setting.notify_before AS task_setting_notify_before,\n                task_setting.location_id AS location__id,\n                location.sort_order AS location_sort_order,\n                location.name AS location_name,\n                location.country AS location_country,\n                location.latitude AS location_latitude,\n                location.longitude AS location_longitude,\n                location.timezone_id AS location_timezone_id,\n                task_setting.sun_phase_id AS sun_phase__id,\n                sun_phase.name AS sun_phase_name,\n                sun_phase.color AS sun_phase_color,\n                sun_phase.zenith_start AS sun_phase_zenith_start,\n                sun_phase.zenith_end AS sun_phase_zenith_end\n            FROM task\n                JOIN task_setting AS task_setting ON task_setting._id = task.task_setting_id\n                JOIN location AS location ON location._id = task_setting.location_id\n                JOIN sun_phase AS sun_phase ON sun_phase._id = task_setting.sun_phase_id\n             WHERE task._id = ?", 1);
        query.bindLong(1, (int) insertedId);
        RoomDatabase roomDatabase2 = (GoldenHourDatabase_Impl) taskDao.database;
        roomDatabase2.assertNotSuspendingTransaction();
        // Stays null when the join returns no row, and is then passed to toModel as null.
        TaskWithDetails taskWithDetails = null;
        Cursor cursor = roomDatabase2.query(query, null);
        try {
            // Columns are read by their position in the SELECT list.
            if (cursor.moveToFirst()) {
                Task task2 = new Task(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.getInt(8));
                // Columns 13 and 15 to 22 are integers turned into booleans, where any nonzero
                // value is true. For example, a stored monday of 1 gives true and 0 gives false.
                TaskSetting taskSetting = new TaskSetting(cursor.getInt(9), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13) != 0, cursor.isNull(14) ? null : cursor.getString(14), cursor.getInt(15) != 0, cursor.getInt(16) != 0, cursor.getInt(17) != 0, cursor.getInt(18) != 0, cursor.getInt(19) != 0, cursor.getInt(20) != 0, cursor.getInt(21) != 0, cursor.getInt(22) != 0, cursor.getInt(23));
                // The location id is read from task_setting.location_id, which the join makes
                // equal to location._id.
                LocationEntity locationEntity = new LocationEntity(cursor.getInt(24), cursor.getInt(25), cursor.isNull(26) ? null : cursor.getString(26), cursor.isNull(27) ? null : cursor.getString(27), cursor.getDouble(28), cursor.getDouble(29), cursor.isNull(30) ? null : cursor.getString(30));
                taskWithDetails = new TaskWithDetails(task2, taskSetting, locationEntity, new SunPhaseEntity(cursor.getInt(31), cursor.isNull(32) ? null : cursor.getString(32), cursor.isNull(33) ? null : cursor.getString(33), cursor.getDouble(34), cursor.getDouble(35)));
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so both are
            // freed even if reading a column throws.
            cursor.close();
            query.release();
        }
        return AndroidUtils.toModel(taskWithDetails);
    }
}
