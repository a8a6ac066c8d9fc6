package adapter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The database's delete-by-id statements joined in one class; kind picks the table: 20 location,
 * 21 task, 22 task_setting. The id binds to the one placeholder.
 */
public final class TaskSettingDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public TaskSettingDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 20:
                return "DELETE FROM location WHERE _id = ?";
            case 21:
                return "DELETE FROM task WHERE _id = ?";
            default:
                return "DELETE FROM task_setting WHERE _id = ?";
        }
    }
}
