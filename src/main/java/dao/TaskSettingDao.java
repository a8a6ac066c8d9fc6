/*
 * Reads one task_setting row by its _id through Room. findById borrows a pooled query, binds the
 * id, runs it on database and builds a TaskSetting from the first row. It releases the cursor and
 * the query on every exit. The insert, update and delete members are held but not used by
 * findById.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import adapter.TaskSettingDeleteStatement;
import adapter.TaskSettingInsertAdapter;
import adapter.TaskSettingUpdateAdapter;

import entity.TaskSetting;

/**
 * DAO of the table `task_setting`. GoldenHourDatabase_Impl wires its members; the coroutine
 * bodies of app.data.local run the queries.
 */
public final class TaskSettingDao {
    public RoomDatabase database;
    public TaskSettingInsertAdapter insertAdapter;
    public TaskSettingUpdateAdapter updateAdapter;
    public TaskSettingDeleteStatement deleteStatement;

    /**
     * Returns null when no row has this id.
     */
    public TaskSetting findById(int id) {
        // The query comes from Room's shared pool with room for one argument, so the finally block
        // must hand it back with release.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task_setting WHERE _id = ?", 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query, null);
        try {
            // An empty result gives null, and if several rows match only the first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are looked up by name, so their order in the table doesn't matter. Flag
            // columns stored as integers are true for any nonzero value: monday 1 gives true and 0
            // gives false.
            return new TaskSetting(cursor.getInt(column(cursor, "_id")), cursor.getInt(column(cursor, "type")),
                    cursor.getInt(column(cursor, "location_id")), cursor.getInt(column(cursor, "sun_phase_id")),
                    cursor.getInt(column(cursor, "use_end_time")) != 0, cursor.getString(column(cursor, "name")),
                    cursor.getInt(column(cursor, "monday")) != 0, cursor.getInt(column(cursor, "tuesday")) != 0,
                    cursor.getInt(column(cursor, "wednesday")) != 0, cursor.getInt(column(cursor, "thursday")) != 0,
                    cursor.getInt(column(cursor, "friday")) != 0, cursor.getInt(column(cursor, "saturday")) != 0,
                    cursor.getInt(column(cursor, "sunday")) != 0, cursor.getInt(column(cursor, "enabled")) != 0,
                    cursor.getInt(column(cursor, "notify_before")));
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * getColumnIndexOrThrow throws when a column is missing, so a schema mismatch fails at once
     * instead of reading index -1.
     */
    private static int column(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
