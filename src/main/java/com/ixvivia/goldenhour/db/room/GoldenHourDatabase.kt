/*
 * Declares the Room database with four DAOs and hands out one shared instance. It is built on
 * first request with migrations, a destructive fallback and a creation callback.
 */
package com.ixvivia.goldenhour.db.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.local.DatabaseMigrations
import persistence.LocationDao
import persistence.SunPhaseDao as DorlaVoDao
import dao.TaskDao
import dao.TaskSettingDao

abstract class GoldenHourDatabase : RoomDatabase() {

    abstract fun getLocationDao(): LocationDao

    abstract fun getSunDataDao(): DorlaVoDao

    abstract fun getSettingsDao(): TaskDao

    abstract fun getWidgetDao(): TaskSettingDao

    // Fills in the default rows when the database file is first created.
    private class CreateCallback(
        private val context: Context,
    ) : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // Location defaults are built from the context and inserted before the DorlaVoDao
            // defaults. Each call runs one raw SQL statement on the new database.
            db.execSQL(LocationDao.defaultInsertSql(context))
            db.execSQL(DorlaVoDao.defaultInsertSql())
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: GoldenHourDatabase? = null

        fun getDatabase(context: Context): GoldenHourDatabase? {
            if (INSTANCE == null) {
                synchronized(GoldenHourDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }

            return INSTANCE
        }

        private fun buildDatabase(context: Context): GoldenHourDatabase {
            // Uses the application context so the singleton does not keep a shorter-lived context
            // alive. Room builds the subclass whose generated GoldenHourDatabase_Impl is in data.room.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                com.ixvivia.goldenhour.data.room.GoldenHourDatabase::class.java,
                "golden_hour.db"
            )
            // Registered migrations handle known version steps.
            // fallbackToDestructiveMigrationFrom(3) lets Room drop and recreate the tables, losing
            // their data, when upgrading from version 3 without a matching path.
            builder.addMigrations(*DatabaseMigrations.MIGRATIONS)
            builder.fallbackToDestructiveMigrationFrom(3)
            builder.addCallback(CreateCallback(context.applicationContext))
            return builder.build()
        }
    }
}
