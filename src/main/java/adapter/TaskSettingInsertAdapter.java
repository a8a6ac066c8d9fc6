/*
 * Room insert adapter that serves three tables from one class: the kind given at construction
 * picks both the SQL in createQuery and the binder in bind, so the two switches must stay in step.
 * Kind 7 is location, 8 is task, and any other value is task_setting. Each query starts with
 * nullif(?, 0) on _id, so an entity whose id is 0 is inserted with NULL and SQLite picks the
 * rowid.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.LocationEntity;
import entity.Task;
import entity.TaskSetting;

/**
 * The database's insert adapters joined in one class; kind picks the table: 7 location, 8 task,
 * 9 task_setting. An id of 0 becomes NULL, so SQLite assigns the next one.
 */
public final class TaskSettingInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed per instance; bind's cast throws ClassCastException if an entity does not match the
     * kind's table.
     */
    public final int kind;

    public TaskSettingInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 7:
                // With INSERT OR ABORT, a conflict such as a duplicate _id aborts the statement
                // and throws.
                return "INSERT OR ABORT INTO `location` (`_id`,`sort_order`,`name`,`country`,`latitude`,`longitude`,`timezone_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 8:
                return "INSERT OR ABORT INTO `task` (`_id`,`type`,`time`,`task_setting_id`,`location_id`,`sun_phase_id`,`title`,`message`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `task_setting` (`_id`,`type`,`location_id`,`sun_phase_id`,`use_end_time`,`name`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`enabled`,`notify_before`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 7:
                EntityBinding.bindLocation(statement, (LocationEntity) entity);
                return;
            case 8:
                EntityBinding.bindTask(statement, (Task) entity);
                return;
            default:
                EntityBinding.bindTaskSetting(statement, (TaskSetting) entity);
        }
    }
}
