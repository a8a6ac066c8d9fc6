/*
 * Concrete database behind GoldenHourDatabase. Each DAO accessor builds its DAO once per database
 * instance under the instance lock. The nested open delegate creates, drops, validates and opens
 * the four tables location, sun_phase, task_setting and task. createOpenHelper wires that delegate
 * into RoomOpenHelper and the builder's SQLite factory, so the delegate's table work runs when the
 * helper opens the file. The invalidation tracker watches the same four tables, and clearAllTables
 * empties them in one transaction.
 */
package com.ixvivia.goldenhour.data.room;

import adapter.TaskSettingDeleteStatement;
import adapter.TaskSettingInsertAdapter;
import adapter.TaskSettingUpdateAdapter;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import persistence.LocationDao;
import persistence.SunPhaseDao;
import dao.TaskDao;
import dao.TaskSettingDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoldenHourDatabase_Impl extends GoldenHourDatabase {
  // Volatile, so the unlocked null check in an accessor sees a DAO that another thread finished
  // publishing under the lock.
  public volatile LocationDao _locationDao;

  public volatile TaskDao _taskDao;

  public volatile TaskSettingDao _taskSettingDao;

  public volatile SunPhaseDao _dorlaVoDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views; observers are told about writes to any of these four
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "location","sun_phase","task","task_setting");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper calls the delegate's hooks as the file is created, opened, migrated or
    // validated, and checks the schema identity stored in the file against the two strings.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new GoldenHourOpenDelegate(this), "fd5f3c28be592a0a9950643cecb29f58", "1dffbb37e8ad44b781ca7ed880fadf2b");
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so a row deleted partway through the transaction
      // cannot fail on a constraint; by commit all four tables are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Children are deleted before parents: task refers to task_setting, location and sun_phase,
      // and task_setting refers to location and sun_phase.
      _db.execSQL("DELETE FROM `task`");
      _db.execSQL("DELETE FROM `task_setting`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `sun_phase`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so a failed DELETE rolls the whole clear back instead of leaving the
      // database partly emptied.
      super.endTransaction();
      // A full WAL checkpoint followed by VACUUM shrinks the file; VACUUM is skipped while an
      // outer transaction is still open because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto-migrations here and no required specs below; schema upgrades depend on whatever
    // migrations the builder supplies.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    // Each DAO maps to an empty list, meaning none of them needs a type converter handed to the
    // builder.
    _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
    _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
    _typeConvertersMap.put(TaskSettingDao.class, Collections.emptyList());
    _typeConvertersMap.put(SunPhaseDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final LocationDao locationDao() {
    // Double-checked lazy init: once the DAO is built, this read skips the lock; the second check
    // under the lock stops two threads from building two DAOs.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          final LocationDao _dao = new LocationDao();
          // The DAO is fully wired before it is stored in _locationDao, so a thread on the
          // unlocked path never sees it half set. taskSettingDao uses the same three adapter
          // classes, and only the int passed to each constructor tells them apart.
          _dao.database = this;
          _dao.insertionAdapter = new TaskSettingInsertAdapter(this, 7);
          _dao.updateAdapter = new TaskSettingUpdateAdapter(this, 1);
          _dao.deleteStatement = new TaskSettingDeleteStatement(this, 20);
          _locationDao = _dao;
        }
        return _locationDao;
      }
    }
  }

  @Override
  public final TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          // Same double-checked pattern; TaskDao receives the database through its constructor.
          _taskDao = new TaskDao(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public final TaskSettingDao taskSettingDao() {
    if (_taskSettingDao != null) {
      return _taskSettingDao;
    } else {
      synchronized(this) {
        if(_taskSettingDao == null) {
          final TaskSettingDao _dao = new TaskSettingDao();
          _dao.database = this;
          _dao.insertAdapter = new TaskSettingInsertAdapter(this, 9);
          _dao.updateAdapter = new TaskSettingUpdateAdapter(this, 3);
          _dao.deleteStatement = new TaskSettingDeleteStatement(this, 22);
          _taskSettingDao = _dao;
        }
        return _taskSettingDao;
      }
    }
  }

  @Override
  public final SunPhaseDao dorlaVoDao() {
    if (_dorlaVoDao != null) {
      return _dorlaVoDao;
    } else {
      synchronized(this) {
        if(_dorlaVoDao == null) {
          _dorlaVoDao = new SunPhaseDao(this);
        }
        return _dorlaVoDao;
      }
    }
  }

  /**
   * Creates, opens and checks the version-8 schema for RoomOpenHelper, and runs the builder's
   * callbacks (the seed rows of a new install come from one).
   */
  static final class GoldenHourOpenDelegate extends RoomOpenHelper.Delegate {
    private final GoldenHourDatabase_Impl database;

    GoldenHourOpenDelegate(GoldenHourDatabase_Impl database) {
      super(8);
      this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
      // IF NOT EXISTS turns each statement into a no-op for a table that already exists. Every
      // foreign key cascades on delete: removing a location or sun_phase row removes its
      // task_setting and task rows, and removing a task_setting row removes its tasks, but only
      // while foreign_keys is on (see onOpen).
      db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort_order` INTEGER NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timezone_id` TEXT NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `sun_phase` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `zenith_start` REAL NOT NULL, `zenith_end` REAL NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `task_setting` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `sun_phase_id` INTEGER NOT NULL, `use_end_time` INTEGER NOT NULL, `name` TEXT NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `notify_before` INTEGER NOT NULL, FOREIGN KEY(`location_id`) REFERENCES `location`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sun_phase_id`) REFERENCES `sun_phase`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `task_setting_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `sun_phase_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `state` INTEGER NOT NULL, FOREIGN KEY(`task_setting_id`) REFERENCES `task_setting`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`location_id`) REFERENCES `location`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sun_phase_id`) REFERENCES `sun_phase`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
      // Drops children before parents, then tells each builder callback that the data was
      // destroyed.
      db.execSQL("DROP TABLE IF EXISTS `task`");
      db.execSQL("DROP TABLE IF EXISTS `task_setting`");
      db.execSQL("DROP TABLE IF EXISTS `location`");
      db.execSQL("DROP TABLE IF EXISTS `sun_phase`");
      if (database.mCallbacks != null) {
        for (RoomDatabase.Callback callback : database.mCallbacks) {
          callback.onDestructiveMigration(db);
        }
      }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
      // RoomOpenHelper calls this after createAllTables, so callbacks can already insert into the
      // new tables.
      if (database.mCallbacks != null) {
        for (RoomDatabase.Callback callback : database.mCallbacks) {
          callback.onCreate(db);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
      // Stored first so the invalidation tracker and the callbacks below work through this
      // connection.
      database.mDatabase = db;
      db.execSQL("PRAGMA foreign_keys = ON");
      // The tracker is set up on this connection before any callback can write.
      database.internalInitInvalidationTracker(db);
      if (database.mCallbacks != null) {
        for (RoomDatabase.Callback callback : database.mCallbacks) {
          callback.onOpen(db);
        }
      }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // Shared by task and task_setting, which both reference location and sun_phase in the same
      // way.
      TableInfo.ForeignKey toLocation = foreignKey("location", "location_id");
      TableInfo.ForeignKey toSunPhase = foreignKey("sun_phase", "sun_phase_id");
      TableInfo[] expected = {
          table("location", new String[] {"sort_order", "INTEGER", "name", "TEXT", "country", "TEXT", "latitude", "REAL", "longitude", "REAL", "timezone_id", "TEXT"}),
          table("sun_phase", new String[] {"name", "TEXT", "color", "TEXT", "zenith_start", "REAL", "zenith_end", "REAL"}),
          table("task", new String[] {"type", "INTEGER", "time", "INTEGER", "task_setting_id", "INTEGER", "location_id", "INTEGER", "sun_phase_id", "INTEGER", "title", "TEXT", "message", "TEXT", "state", "INTEGER"},
              foreignKey("task_setting", "task_setting_id"), toLocation, toSunPhase),
          table("task_setting", new String[] {"type", "INTEGER", "location_id", "INTEGER", "sun_phase_id", "INTEGER", "use_end_time", "INTEGER", "name", "TEXT", "monday", "INTEGER", "tuesday", "INTEGER", "wednesday", "INTEGER", "thursday", "INTEGER", "friday", "INTEGER", "saturday", "INTEGER", "sunday", "INTEGER", "enabled", "INTEGER", "notify_before", "INTEGER"},
              toLocation, toSunPhase)};
      for (TableInfo table : expected) {
        // TableInfo.read gets the stored columns, foreign keys and indices for the table. The
        // first table that differs from what is expected fails validation with both descriptions,
        // and RoomOpenHelper reports that as an error.
        TableInfo found = TableInfo.read(db, table.name);
        if (!table.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, table.name + "\n Expected:\n" + table + "\n Found:\n" + found);
        }
      }
      return new RoomOpenHelper.ValidationResult(true, null);
    }

    // columns holds name/type pairs after the `_id` primary key; every column is NOT NULL.
    private static TableInfo table(String name, String[] columns, TableInfo.ForeignKey... foreignKeys) {
      HashMap<String, TableInfo.Column> map = new HashMap<String, TableInfo.Column>();
      // _id takes primary-key position 1 and every other column gets 0, meaning it is not part of
      // the key. For example, {"name","TEXT","color","TEXT"} yields the columns _id, name and
      // color. The array must have even length, or columns[i + 1] goes out of bounds.
      map.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      for (int i = 0; i < columns.length; i += 2) {
        map.put(columns[i], new TableInfo.Column(columns[i], columns[i + 1], true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      }
      // No index is expected on any table.
      return new TableInfo(name, map, new HashSet<TableInfo.ForeignKey>(Arrays.asList(foreignKeys)), new HashSet<TableInfo.Index>());
    }

    private static TableInfo.ForeignKey foreignKey(String table, String column) {
      // Matches the DDL: ON DELETE CASCADE, ON UPDATE NO ACTION, with the given column pointing at
      // the target table's _id.
      return new TableInfo.ForeignKey(table, "CASCADE", "NO ACTION", Arrays.asList(column), Arrays.asList("_id"));
    }
  }
}
