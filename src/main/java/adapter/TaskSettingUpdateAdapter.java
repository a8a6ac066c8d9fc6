/*
 * Room update adapter for two tables chosen by the constructor's kind: 1 writes location, and any
 * other value writes task_setting. Each query sets every column, _id included, from the entity. It
 * finds the row by the same _id, bound once more after the columns, so the row keeps its id; for
 * example, a location binds 1 to 7 through EntityBinding and then its id at 8.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.LocationEntity;
import entity.TaskSetting;

/**
 * The database's update adapters joined in one class; kind picks the table: 1 location,
 * 3 task_setting. Every column is written and the row is found by its _id.
 */
public final class TaskSettingUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public TaskSettingUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (this.kind == 1) {
            return "UPDATE OR ABORT `location` SET `_id` = ?,`sort_order` = ?,`name` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`timezone_id` = ? WHERE `_id` = ?";
        }
        return "UPDATE OR ABORT `task_setting` SET `_id` = ?,`type` = ?,`location_id` = ?,`sun_phase_id` = ?,`use_end_time` = ?,`name` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ?,`enabled` = ?,`notify_before` = ? WHERE `_id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // The WHERE placeholder follows the seven location columns, hence index 8; for
        // task_setting it follows fifteen columns, hence 16.
        if (this.kind == 1) {
            LocationEntity location = (LocationEntity) entity;
            EntityBinding.bindLocation(statement, location);
            statement.bindLong(8, location.id);
            return;
        }
        TaskSetting setting = (TaskSetting) entity;
        EntityBinding.bindTaskSetting(statement, setting);
        statement.bindLong(16, setting.id);
    }
}
