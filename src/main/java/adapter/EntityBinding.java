/*
 * Writes each entity's fields into a prepared statement at placeholders 1 onward, in the column
 * order of the insert and update queries of TaskSettingInsertAdapter and TaskSettingUpdateAdapter.
 * Both adapters call these methods from their bind, and the update adapter then binds the WHERE
 * _id after the last column.
 */
package adapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import entity.LocationEntity;
import entity.Task;
import entity.TaskSetting;

/**
 * Binds an entity's columns, in table order from index 1, for the insert and update adapters.
 */
final class EntityBinding {
    private EntityBinding() {
    }

    /**
     * Seven placeholders; in the location update the caller binds the WHERE _id as the eighth.
     */
    static void bindLocation(SupportSQLiteStatement statement, LocationEntity location) {
        statement.bindLong(1, location.id);
        statement.bindLong(2, location.sortOrder);
        statement.bindString(3, location.name);
        statement.bindString(4, location.country);
        statement.bindDouble(5, location.latitude);
        statement.bindDouble(6, location.longitude);
        statement.bindString(7, location.timezoneId);
    }

    /**
     * Nine placeholders matching the task insert's column list; among these adapters only the
     * insert adapter's kind 8 calls this.
     */
    static void bindTask(SupportSQLiteStatement statement, Task task) {
        statement.bindLong(1, task.id);
        statement.bindLong(2, task.type);
        statement.bindLong(3, task.time);
        statement.bindLong(4, task.taskSettingId);
        statement.bindLong(5, task.locationId);
        statement.bindLong(6, task.sunPhaseId);
        statement.bindString(7, task.title);
        statement.bindString(8, task.message);
        statement.bindLong(9, task.state);
    }

    static void bindTaskSetting(SupportSQLiteStatement statement, TaskSetting setting) {
        statement.bindLong(1, setting.id);
        statement.bindLong(2, setting.type);
        statement.bindLong(3, setting.locationId);
        statement.bindLong(4, setting.sunPhaseId);
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; for example, enabled
        // true binds 1 at index 14.
        statement.bindLong(5, setting.useEndTime ? 1 : 0);
        statement.bindString(6, setting.name);
        statement.bindLong(7, setting.monday ? 1 : 0);
        statement.bindLong(8, setting.tuesday ? 1 : 0);
        statement.bindLong(9, setting.wednesday ? 1 : 0);
        statement.bindLong(10, setting.thursday ? 1 : 0);
        statement.bindLong(11, setting.friday ? 1 : 0);
        statement.bindLong(12, setting.saturday ? 1 : 0);
        statement.bindLong(13, setting.sunday ? 1 : 0);
        statement.bindLong(14, setting.enabled ? 1 : 0);
        // Index 15 is the last column, so the task_setting update puts its WHERE _id at 16.
        statement.bindLong(15, setting.notifyBefore);
    }
}
