/*
 * Checks the database that DaoProvider builds. On a new file it must hold the seeded Greenwich
 * location and seventeen sun phases. On a hand-built version-4 file it must migrate to version 8,
 * keep the user's rows and rewrite their phase ids. Both tests open the database through
 * DatabaseTestSupport.open, so the builder's seeding and migrations run as they do in the app.
 * tearDown clears the cached instance, so each test's open builds a new one. The rows helper
 * flattens a query into text, so a whole table can be compared with one assertEquals.
 */
package app.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new install's seeds, and the migrations from version 4. */
@RunWith(RobolectricTestRunner.class)
public class GoldenHourDatabaseTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        DatabaseTestSupport.close();
    }

    /**
     * Cells are joined by commas and each row ends in ';'. An empty result gives the empty string,
     * and a NULL cell is appended as the text null.
     */
    private static String rows(SupportSQLiteDatabase db, String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    out.append(i == 0 ? "" : ",").append(cursor.getString(i));
                }
                out.append(';');
            }
        }
        return out.toString();
    }

    @Test
    public void newInstallHoldsTheSeeds() {
        Context context = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = DatabaseTestSupport.open().getOpenHelper().getWritableDatabase();

        // The last column is 1 only when both coordinates are exactly equal, so the doubles are
        // compared in SQL rather than as printed text.
        assertEquals("1,1,Greenwich,United Kingdom,Europe/London,1;", rows(db,
                "SELECT _id, sort_order, name, country, timezone_id, latitude = 51.4768492 AND longitude = -0.0005237 FROM location"));
        try (Cursor cursor = db.query("SELECT _id, name, zenith_start, zenith_end FROM sun_phase ORDER BY _id")) {
            // Seventeen rows, with ids 1 to 17.
            assertEquals(17, cursor.getCount());
            // Size 18 lets each id index the arrays directly; slot 0 stays unused.
            double[][] zeniths = new double[18][];
            String[] names = new String[18];
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                names[id] = cursor.getString(1);
                zeniths[id] = new double[] {cursor.getDouble(2), cursor.getDouble(3)};
                // The mapper looks each name up as a string resource.
                assertNotEquals(names[id], 0, context.getResources().getIdentifier(names[id], "string", context.getPackageName()));
            }
            // Evening phases mirror the morning ones: same name, zeniths swapped.
            for (int id = 1; id <= 7; id++) {
                // The pairs are id 1 with 17 down to id 7 with 11. Ids 8 to 10 fall outside the
                // pairs; 8 and 10 are checked below.
                assertEquals(names[id], names[18 - id]);
                assertEquals(zeniths[id][0], zeniths[18 - id][1], 0);
                assertEquals(zeniths[id][1], zeniths[18 - id][0], 0);
            }
        }
        // Rows 8 and 10 as migration 6 to 7 adds them.
        assertEquals("8,sun_position_sunrise,#FFD700;10,sun_position_sunset,#FFD700;",
                rows(db, "SELECT _id, name, color FROM sun_phase WHERE _id IN (8, 10) AND zenith_start = 90.83333 AND zenith_end = 90.83333"));
    }

    @Test
    public void version4MigratesTo8KeepingItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The databases folder has to exist before openOrCreateDatabase can create the file in it.
        context.getDatabasePath("golden_hour.db").getParentFile().mkdirs();
        // The same file name the builder opens, so open() finds this old file instead of creating
        // one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("golden_hour.db"), null);
        old.execSQL("CREATE TABLE location (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sort_order INTEGER, name TEXT NOT NULL, country TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, timezone_id TEXT NOT NULL)");
        old.execSQL("CREATE TABLE sun_phase (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, color TEXT NOT NULL, zenith_start REAL NOT NULL, zenith_end REAL NOT NULL)");
        old.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type INTEGER NOT NULL, time INTEGER NOT NULL, task_setting_id INTEGER NOT NULL, location_id INTEGER NOT NULL, sun_phase_id INTEGER NOT NULL, title TEXT NOT NULL, message TEXT NOT NULL, state INTEGER)");
        old.execSQL("CREATE TABLE task_setting (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type INTEGER NOT NULL, location_id INTEGER NOT NULL, sun_phase_id INTEGER NOT NULL, name TEXT NOT NULL, monday INTEGER NOT NULL, tuesday INTEGER NOT NULL, wednesday INTEGER NOT NULL, thursday INTEGER NOT NULL, friday INTEGER NOT NULL, saturday INTEGER NOT NULL, sunday INTEGER NOT NULL, enabled INTEGER NOT NULL, notify_before INTEGER NOT NULL)");
        old.execSQL("INSERT INTO location VALUES (1, NULL, 'Oslo', 'Norway', 59.91, 10.75, 'Europe/Oslo'), (2, NULL, 'Lima', 'Peru', -12.05, -77.04, 'America/Lima')");
        // Every id except 8 and 10 gets a row, all with the same name, color and zeniths.
        for (int id : new int[] {1, 2, 3, 4, 5, 6, 7, 9, 11, 12, 13, 14, 15, 16, 17}) {
            old.execSQL("INSERT INTO sun_phase VALUES (?, 'sun_position_day', '#87CEEB', 90, 90)", new Object[] {id});
        }
        // The setting refers to phase 9, has no column between the phase and the name, and has an
        // offset of 15.
        old.execSQL("INSERT INTO task_setting VALUES (1, 2, 2, 9, 'Walk', 1, 0, 1, 0, 1, 0, 0, 1, 15)");
        old.execSQL("INSERT INTO task VALUES (1, 2, 1700000000000, 1, 2, 13, 'Lima', 'Sunset', NULL)");
        // Version 4 on the file is what makes the builder run its migrations from 4 up.
        old.setVersion(4);
        old.close();

        SupportSQLiteDatabase db = DatabaseTestSupport.open().getOpenHelper().getWritableDatabase();

        // The migrations reach version 8.
        assertEquals(8, db.getVersion());
        // The NULL sort orders come out filled with each row's id: 1 and 2.
        assertEquals("1,1,Oslo;2,2,Lima;", rows(db, "SELECT _id, sort_order, name FROM location"));
        // Phase 9 comes out as 8, and a new column holding 0 now follows it. The name, the seven
        // day flags, enabled and the offset of 15 are kept.
        assertEquals("1,2,2,8,0,Walk,1,0,1,0,1,0,0,1,15;", rows(db, "SELECT * FROM task_setting"));
        // Phase 13 comes out as 10, and the NULL state becomes 0.
        assertEquals("1,2,1700000000000,1,2,10,Lima,Sunset,0;", rows(db, "SELECT * FROM task"));
        // Seventeen phases: the fifteen old rows plus the added 8 and 10.
        assertEquals("17", rows(db, "SELECT COUNT(*) FROM sun_phase").replace(";", ""));
        // An empty check means every foreign key, the rewritten phase ids included, points at an
        // existing row.
        assertEquals("", rows(db, "PRAGMA foreign_key_check"));
    }
}
