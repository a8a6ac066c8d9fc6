/*
 * Supplies Room's migration list and a helper that rebuilds a table under a new schema while
 * keeping its rows.
 */
package app.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigrations {
    /**
     * Covers the steps 4→5 through 7→8; the third argument picks the branch that
     * LocationDorlaVoMigration.migrate runs.
     */
    public static final Migration[] MIGRATIONS = {new LocationDorlaVoMigration(4, 5, 0), new LocationDorlaVoMigration(5, 6, 1), new LocationDorlaVoMigration(6, 7, 2), new LocationDorlaVoMigration(7, 8, 3)};

    // Rebuilds a table with a new schema and copies its rows over.
    public static final void recreateTable(SupportSQLiteDatabase db, String table, String createSql) {
        String tempTable = table.concat("_temp");
        db.execSQL("ALTER TABLE `" + table + "` RENAME TO `" + tempTable + "`;");
        db.execSQL(createSql);
        // SELECT * copies by position, so createSql must keep the old table's column order and
        // count.
        db.execSQL("INSERT INTO `" + table + "` SELECT * FROM `" + tempTable + "`;");
        db.execSQL("DROP TABLE `" + tempTable + "`;");
    }
}
