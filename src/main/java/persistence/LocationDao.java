package persistence;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import adapter.TaskSettingDeleteStatement;
import adapter.TaskSettingInsertAdapter;
import adapter.TaskSettingUpdateAdapter;

import entity.LocationEntity;

/**
 * DAO of the table `location`. GoldenHourDatabase_Impl wires its members; the coroutine bodies
 * of app.data.local run the inserts, updates, deletes and the full list.
 */
public final class LocationDao {
    public RoomDatabase database;
    public TaskSettingInsertAdapter insertionAdapter;
    public TaskSettingUpdateAdapter updateAdapter;
    public TaskSettingDeleteStatement deleteStatement;

    /**
     * The location row of a new install, the same one migration 5 to 6 seeds into an empty table.
     */
    public static String defaultInsertSql(Context context) {
        return "INSERT INTO location (`_id`, `sort_order`, `name`, `country`, `latitude`, `longitude`, `timezone_id`) VALUES (1, 1, 'Greenwich', 'United Kingdom', 51.4768492, -0.0005237, 'Europe/London')";
    }

    /**
     * Returns null when no row has this id.
     */
    public LocationEntity getById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE _id = ?", 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new LocationEntity(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "_id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sort_order")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "country")),
                    cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "latitude")),
                    cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "longitude")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "timezone_id")));
        } finally {
            cursor.close();
            query.release();
        }
    }
}
