/*
 * Coroutine body that loads every task setting of type 2, joined with its location and sun phase.
 * invokeSuspend runs one fixed query with no arguments and reads each row by column position into
 * TaskSetting, LocationEntity and SunPhaseEntity, wrapped in TaskSettingWithLocation. After the
 * cursor is closed, it passes each record through CoroutineUtils.success into a new List. create
 * and invoke let TaskSettingRepository.loadAllWithLocation run it on the IO dispatcher.
 */
package app.data.local;


import encoding.session.CoroutineUtils;
import kotlin.ResultKt;

import android.database.Cursor;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import dao.TaskSettingDao;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import entity.LocationEntity;
import entity.SunPhaseEntity;
import entity.TaskSetting;
import entity.TaskSettingWithLocation;
import kotlin.collections.CollectionsKt;

public final class TaskSettingsWithLocationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskSettingRepository repository;

    public TaskSettingsWithLocationLoader(final TaskSettingRepository $repository, final Continuation $completion) {
        super(2, $completion);
        this.repository = $repository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TaskSettingsWithLocationLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TaskSettingsWithLocationLoader(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        final TaskSettingDao dao = this.repository.dao;
        // Columns 0-14 are task_setting, 15-21 are location and 22-26 are sun_phase. Each read
        // below uses these positions, so changing the SELECT means renumbering every later index.
        // The inner joins leave out any setting whose location or sun phase row is missing, and
        // the type filter is fixed in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT\n                task_setting._id AS task_setting__id,\n                task_setting.type AS task_setting_type,\n                task_setting.location_id AS task_setting_location_id,\n                task_setting.sun_phase_id AS task_setting_sun_phase_id,\n                task_setting.use_end_time AS task_setting_use_end_time,\n                task_setting.name AS task_setting_name,\n                task_setting.monday AS task_setting_monday,\n                task_setting.tuesday AS task_setting_tuesday,\n                task_setting.wednesday AS task_setting_wednesday,\n                task_setting.thursday AS task_setting_thursday,\n                task_setting.friday AS task_setting_friday,\n                task_setting.saturday AS task_setting_saturday,\n                task_setting.sunday AS task_setting_sunday,\n                task_setting.enabled AS task_setting_enabled,\n                task_setting.notify_before AS task_setting_notify_before,\n                task_setting.location_id AS location__id,\n                location.sort_order AS location_sort_order,\n                location.name AS location_name,\n                location.country AS location_country,\n                location.latitude AS location_latitude,\n                location.longitude AS location_longitude,\n                location.timezone_id AS location_timezone_id,\n                task_setting.sun_phase_id AS sun_phase__id,\n                sun_phase.name AS sun_phase_name,\n                sun_phase.color AS sun_phase_color,\n                sun_phase.zenith_start AS sun_phase_zenith_start,\n                sun_phase.zenith_end AS sun_phase_zenith_end\n            FROM task_setting\n                JOIN location AS location ON location._id = task_setting.location_id\n                JOIN sun_phase AS sun_phase ON sun_phase._id = task_setting.sun_phase_id\n            WHERE task_setting.type = 2\n            ", 0);
        final RoomDatabase database = (GoldenHourDatabase_Impl)dao.database;
        // Room throws on the main thread; the repository's withContext on the IO dispatcher avoids
        // that.
        database.assertNotMainThread();
        final Cursor cursor = database.query(query, null);
        final ArrayList list;
        try {
            // Presized from the row count; with no type-2 settings the result is an empty list.
            list = new ArrayList<TaskSettingWithLocation>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int settingId = cursor.getInt(0);
                final int settingType = cursor.getInt(1);
                final int settingLocationId = cursor.getInt(2);
                final int settingDorlaVoId = cursor.getInt(3);
                // Integer flags become booleans by comparing with zero: 1 gives true, 0 gives
                // false, and any other nonzero value also gives true.
                final boolean useEndTime = cursor.getInt(4) != 0;
                String settingName;
                // The name is nullable and is checked before reading; the id and flag columns are
                // read directly.
                if (cursor.isNull(5)) {
                    settingName = null;
                }
                else {
                    settingName = cursor.getString(5);
                }
                final boolean monday = cursor.getInt(6) != 0;
                final boolean tuesday = cursor.getInt(7) != 0;
                final boolean wednesday = cursor.getInt(8) != 0;
                final boolean thursday = cursor.getInt(9) != 0;
                final boolean friday = cursor.getInt(10) != 0;
                final boolean saturday = cursor.getInt(11) != 0;
                final boolean sunday = cursor.getInt(12) != 0;
                final boolean enabled = cursor.getInt(13) != 0;
                // Column 14, notify_before, is read inline as the last constructor argument. The
                // enabled flag at 13 is passed through whether true or false, since the query does
                // not filter on it.
                final TaskSetting taskSetting = new TaskSetting(settingId, settingType, settingLocationId, settingDorlaVoId, useEndTime, settingName, monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled, cursor.getInt(14));
                // Column 15 is task_setting.location_id, which equals location._id through the
                // join, so the entity's id matches the setting's location id.
                final int locationId = cursor.getInt(15);
                final int locationSortOrder = cursor.getInt(16);
                String locationName;
                if (cursor.isNull(17)) {
                    locationName = null;
                }
                else {
                    locationName = cursor.getString(17);
                }
                String locationCountry;
                if (cursor.isNull(18)) {
                    locationCountry = null;
                }
                else {
                    locationCountry = cursor.getString(18);
                }
                // Latitude at 19 and longitude at 20 are read as doubles; the timezone id at 21
                // may be NULL.
                final LocationEntity locationEntity = new LocationEntity(locationId, locationSortOrder, locationName, locationCountry, cursor.getDouble(19), cursor.getDouble(20), cursor.isNull(21) ? null : cursor.getString(21));
                // Column 22 is task_setting.sun_phase_id, which equals sun_phase._id through the
                // join.
                final int dorlaVoId = cursor.getInt(22);
                String dorlaVoName;
                if (cursor.isNull(23)) {
                    dorlaVoName = null;
                }
                else {
                    dorlaVoName = cursor.getString(23);
                }
                String dorlaVoColor;
                if (cursor.isNull(24)) {
                    dorlaVoColor = null;
                }
                else {
                    dorlaVoColor = cursor.getString(24);
                }
                // Zenith start and end at 25 and 26 are read inline when building the
                // SunPhaseEntity.
                list.add(new TaskSettingWithLocation(taskSetting, locationEntity, new SunPhaseEntity(dorlaVoId, dorlaVoName, dorlaVoColor, cursor.getDouble(25), cursor.getDouble(26))));
            }
        }
        finally {
            // Freed in finally, so the cursor closes and the query returns to Room's pool even if
            // a read throws.
            cursor.close();
            query.release();
        }
        // list is a Collection, so collectionSizeOrDefault returns its size; 10 would be used only
        // for a non-collection.
        final ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator<TaskSettingWithLocation> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each record is passed through CoroutineUtils.success in cursor order; the query has
            // no ORDER BY.
            list2.add(CoroutineUtils.success(iterator.next()));
        }
        // toList copies the records into a new read-only List, which becomes the coroutine's
        // result.
        final List unmodifiable = CollectionsKt.toList(list2);
        return unmodifiable;
    }
}
