/*
 * One Migration class covers four schema steps, and variant chooses which SQL runs for its step.
 * Room calls migrate once per step, in version order, as listed in DatabaseMigrations.MIGRATIONS.
 * The branches rebuild tables with NOT NULL columns, seed a location, add sun_phase rows and
 * repoint references to them, or add a column to task_setting.
 */
package app.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class LocationDorlaVoMigration extends Migration {
    public final int variant;

    public LocationDorlaVoMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override // Migration
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                // Fills sort_order from _id before the rebuild, because the new location table
                // requires it NOT NULL and copying NULLs would fail.
                db.execSQL("UPDATE `location` SET sort_order = _id");
                DatabaseMigrations.recreateTable(db, "location", "CREATE TABLE `location` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort_order` INTEGER NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timezone_id` TEXT NOT NULL)");
                DatabaseMigrations.recreateTable(db, "sun_phase", "CREATE TABLE `sun_phase` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `zenith_start` REAL NOT NULL, `zenith_end` REAL NOT NULL)");
                // Same reason as sort_order: state becomes NOT NULL, so NULL states are set to 0
                // before the rows are copied.
                db.execSQL("UPDATE `task` SET state = 0 WHERE state IS NULL");
                // The rebuilt task table cascades deletes from task_setting, location and
                // sun_phase; task_setting cascades from location and sun_phase.
                DatabaseMigrations.recreateTable(db, "task", "CREATE TABLE `task` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `task_setting_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `sun_phase_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `state` INTEGER NOT NULL, FOREIGN KEY(`task_setting_id`) REFERENCES `task_setting`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`location_id`) REFERENCES `location`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sun_phase_id`) REFERENCES `sun_phase`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                DatabaseMigrations.recreateTable(db, "task_setting", "CREATE TABLE `task_setting` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `sun_phase_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `notify_before` INTEGER NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `location`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sun_phase_id`) REFERENCES `sun_phase`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                return;
            case 1:
                // Inserts one row with _id 1 only when location is empty, so a database that
                // already has locations is left unchanged.
                db.execSQL("INSERT INTO location (`_id`, `sort_order`, `name`, `country`, `latitude`, `longitude`, `timezone_id`)\nSELECT 1, 1, \"Greenwich\", \"United Kingdom\", 51.4768492, -0.0005237, \"Europe/London\"\nWHERE NOT EXISTS (SELECT * FROM location)");
                return;
            case 2:
                // Adds rows with the fixed ids 8 and 10; the insert fails on a primary key
                // conflict if either id already exists.
                db.execSQL("INSERT INTO sun_phase\n    (_id, name, color, zenith_start, zenith_end)\nVALUES\n    (8, 'sun_position_sunrise', '#FFD700', 90.83333, 90.83333),\n    (10, 'sun_position_sunset', '#FFD700', 90.83333, 90.83333)");
                // Tasks and settings that pointed at 9 move to 8, and those at 13 move to 10; rows
                // 9 and 13 themselves stay.
                db.execSQL("UPDATE task\nSET sun_phase_id = 8\nWHERE sun_phase_id = 9");
                db.execSQL("UPDATE task\nSET sun_phase_id = 10\nWHERE sun_phase_id = 13");
                db.execSQL("UPDATE task_setting\nSET sun_phase_id = 8\nWHERE sun_phase_id = 9");
                db.execSQL("UPDATE task_setting\nSET sun_phase_id = 10\nWHERE sun_phase_id = 13");
                return;
            default:
                // The table is built by hand rather than through recreateTable, because the added
                // use_end_time column would break the by-position copy that SELECT * does.
                db.execSQL("CREATE TABLE `task_setting_temp` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `sun_phase_id` INTEGER NOT NULL, `use_end_time` INTEGER NOT NULL, `name` TEXT NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `notify_before` INTEGER NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `location`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sun_phase_id`) REFERENCES `sun_phase`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Existing settings get use_end_time 0, and every other column is copied by name.
                db.execSQL("INSERT INTO task_setting_temp\n    (_id, type, location_id, sun_phase_id, use_end_time, name, monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled, notify_before)\nSELECT\n    _id, type, location_id, sun_phase_id, 0 AS use_end_time, name, monday, tuesday, wednesday, thursday, friday, saturday, sunday, enabled, notify_before\nFROM task_setting");
                db.execSQL("DROP TABLE `task_setting`;");
                // The rename comes after the drop, so the name task_setting is free by then.
                db.execSQL("ALTER TABLE `task_setting_temp` RENAME TO `task_setting`;");
                return;
        }
    }
}
