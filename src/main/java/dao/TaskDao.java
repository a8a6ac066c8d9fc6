package dao;

import androidx.room.RoomDatabase;

import adapter.TaskSettingDeleteStatement;
import adapter.TaskSettingInsertAdapter;

/**
 * DAO of the table `task`; its queries run in the coroutine bodies of app.data.local.
 */
public final class TaskDao {
    public final RoomDatabase database;
    public final TaskSettingInsertAdapter insertionAdapter;
    public final TaskSettingDeleteStatement deletionStatement;

    public TaskDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TaskSettingInsertAdapter(database, 8);
        this.deletionStatement = new TaskSettingDeleteStatement(database, 21);
    }
}
