/*
 * Coroutine body that loads every task of one task setting, joined with that setting, its location
 * and its sun phase, and returns them converted to models. create copies the captured repository
 * and setting id into a new instance bound to a completion, and invoke runs that instance with
 * Unit. invokeSuspend binds the id into a four-table join and reads each row by fixed column
 * position into Task, TaskSetting, LocationEntity and SunPhaseEntity, wrapped in TaskWithDetails.
 * After the cursor is closed, it maps each record through AndroidUtils.toModel into a List.
 */
package app.data.local;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import util.AndroidUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import dao.TaskDao;
import entity.LocationEntity;
import entity.SunPhaseEntity;
import entity.Task;
import entity.TaskSetting;
import entity.TaskWithDetails;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskRepository repository;
    /**
     * Id of the task setting whose tasks are loaded; it is bound as the query's only argument.
     */
    public final int taskSettingId;

    public TaskListLoader(final TaskRepository $repository, final int $tskSettingId, final Continuation $completion) {
        super(2, $completion);
        this.repository = $repository;
        this.taskSettingId = $tskSettingId;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TaskListLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TaskListLoader(this.repository, this.taskSettingId, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        final TaskDao taskDao = this.repository.dao;
        // The SELECT puts task columns at 0-8, task_setting at 9-23, location at 24-30 and
        // sun_phase at 31-35. The reads below depend on this order, so adding or moving a column
        // shifts every later index. The inner joins drop any task whose setting, location or sun
        // phase row is missing.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT\n                task._id AS task__id,\n                task.type AS task_type,\n                task.time AS task_time,\n                task.task_setting_id AS task_task_setting_id,\n                task.location_id AS task_location_id,\n                task.sun_phase_id AS task_sun_phase_id,\n                task.title AS task_title,\n                task.message AS task_message,\n                task.state AS task_state,\n                task_setting._id AS task_setting__id,\n                task_setting.type AS task_setting_type,\n                task_setting.location_id AS task_setting_location_id,\n                task_setting.sun_phase_id AS task_setting_sun_phase_id,\n                task_setting.use_end_time AS task_setting_use_end_time,\n                task_setting.name AS task_setting_name,\n                task_setting.monday AS task_setting_monday,\n                task_setting.tuesday AS task_setting_tuesday,\n                task_setting.wednesday AS task_setting_wednesday,\n                task_setting.thursday AS task_setting_thursday,\n                task_setting.friday AS task_setting_friday,\n                task_setting.saturday AS task_setting_saturday,\n                task_setting.sunday AS task_setting_sunday,\n                task_setting.enabled AS task_setting_enabled,\n                task_setting.notify_before AS task_setting_notify_before,\n                task_setting.location_id AS location__id,\n                location.sort_order AS location_sort_order,\n                location.name AS location_name,\n                location.country AS location_country,\n                location.latitude AS location_latitude,\n                location.longitude AS location_longitude,\n                location.timezone_id AS location_timezone_id,\n                task_setting.sun_phase_id AS sun_phase__id,\n                sun_phase.name AS sun_phase_name,\n                sun_phase.color AS sun_phase_color,\n                sun_phase.zenith_start AS sun_phase_zenith_start,\n                sun_phase.zenith_end AS sun_phase_zenith_end\n            FROM task\n                JOIN task_setting AS task_setting ON task_setting._id = task.task_setting_id\n                JOIN location AS location ON location._id = task_setting.location_id\n                JOIN sun_phase AS sun_phase ON sun_phase._id = task_setting.sun_phase_id\n             WHERE task_setting._id = ?", 1);
        // Binds the setting id to the single ? placeholder, at position 1.
        query.bindLong(1, this.taskSettingId);
        final RoomDatabase database = (GoldenHourDatabase_Impl)taskDao.database;
        // Room rejects calls on the main thread; TaskRepository.loadTasksBySetting runs this on
        // the IO dispatcher.
        database.assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        final ArrayList list;
        try {
            // Presizes the list to the row count; an empty result gives an empty list, not null.
            list = new ArrayList<TaskWithDetails>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int taskId = cursor.getInt(0);
                final int taskType = cursor.getInt(1);
                final long taskTime = cursor.getLong(2);
                final int taskTaskSettingId = cursor.getInt(3);
                final int taskLocationId = cursor.getInt(4);
                final int taskDorlaVoId = cursor.getInt(5);
                String taskTitle;
                // Title and message may be NULL, so each is checked before reading; the integer
                // and time columns are read without a null check.
                if (cursor.isNull(6)) {
                    taskTitle = null;
                }
                else {
                    taskTitle = cursor.getString(6);
                }
                String taskMessage;
                if (cursor.isNull(7)) {
                    taskMessage = null;
                }
                else {
                    taskMessage = cursor.getString(7);
                }
                // Column 8, task.state, is read inline as the last constructor argument.
                final Task task = new Task(taskId, taskType, taskTime, taskTaskSettingId, taskLocationId, taskDorlaVoId, taskTitle, taskMessage, cursor.getInt(8));
                final int settingId = cursor.getInt(9);
                final int settingType = cursor.getInt(10);
                final int settingLocationId = cursor.getInt(11);
                final int settingDorlaVoId = cursor.getInt(12);
                // SQLite stores booleans as integers, so any nonzero value maps to true: 1 gives
                // true and 0 gives false.
                final boolean useEndTime = cursor.getInt(13) != 0;
                String settingName;
                if (cursor.isNull(14)) {
                    settingName = null;
                }
                else {
                    settingName = cursor.getString(14);
                }
                final boolean monday = cursor.getInt(15) != 0;
                final boolean tuesday = cursor.getInt(16) != 0;
                final boolean wednesday = cursor.getInt(17) != 0;
                final boolean thursday = cursor.getInt(18) != 0;
                final boolean friday = cursor.getInt(19) != 0;
                final boolean saturday = cursor.getInt(20) != 0;
                final boolean sunday = cursor.getInt(21) != 0;
                final boolean enabled = cursor.getInt(22) != 0;
                final int notifyBefore = cursor.getInt(23);
                // Passes the seven weekday flags Monday through Sunday in query order, then
                // enabled and notify_before; the argument order must match the columns read above.
                final TaskSetting taskSetting = new TaskSetting(settingId, settingType, settingLocationId, settingDorlaVoId, useEndTime, settingName, monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled, notifyBefore);
                // Column 24 comes from task_setting.location_id, not location._id; the join
                // condition makes the two equal.
                final int locationId = cursor.getInt(24);
                final int locationSortOrder = cursor.getInt(25);
                String locationName;
                if (cursor.isNull(26)) {
                    locationName = null;
                }
                else {
                    locationName = cursor.getString(26);
                }
                String locationCountry;
                if (cursor.isNull(27)) {
                    locationCountry = null;
                }
                else {
                    locationCountry = cursor.getString(27);
                }
                // Latitude and longitude at 28 and 29 are read as doubles without a null check;
                // the timezone id at 30 is nullable.
                final LocationEntity locationEntity = new LocationEntity(locationId, locationSortOrder, locationName, locationCountry, cursor.getDouble(28), cursor.getDouble(29), cursor.isNull(30) ? null : cursor.getString(30));
                // Like the location id, column 31 is task_setting.sun_phase_id, which equals
                // sun_phase._id through the join.
                final int dorlaVoId = cursor.getInt(31);
                String dorlaVoName;
                if (cursor.isNull(32)) {
                    dorlaVoName = null;
                }
                else {
                    dorlaVoName = cursor.getString(32);
                }
                String dorlaVoColor;
                if (cursor.isNull(33)) {
                    dorlaVoColor = null;
                }
                else {
                    dorlaVoColor = cursor.getString(33);
                }
                // Zenith start and end at 34 and 35 are read inline as doubles.
                final SunPhaseEntity dorlaVoEntity = new SunPhaseEntity(dorlaVoId, dorlaVoName, dorlaVoColor, cursor.getDouble(34), cursor.getDouble(35));
                list.add(new TaskWithDetails(task, taskSetting, locationEntity, dorlaVoEntity));
            }
        }
        finally {
            // Frees the cursor and the pooled query even when a read throws; the mapping below
            // runs only after the cursor is closed.
            cursor.close();
            query.release();
        }
        // list is a Collection, so collectionSizeOrDefault returns its size and the target list is
        // presized to match.
        final ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator<TaskWithDetails> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each joined record becomes a model in cursor order; the query has no ORDER BY, so
            // that order is whatever SQLite returns.
            list2.add(AndroidUtils.toModel(iterator.next()));
        }
        // toList copies the mapped records into a new read-only List, which becomes the
        // coroutine's result.
        final List unmodifiable = CollectionsKt.toList(list2);
        return unmodifiable;
    }
}
