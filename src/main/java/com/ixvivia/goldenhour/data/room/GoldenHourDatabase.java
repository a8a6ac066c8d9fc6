/*
 * Maps the parent class's four DAO getters onto abstract accessors, which GoldenHourDatabase_Impl
 * fills with DAOs it builds once and then reuses. Each getter is final, so a subclass can change
 * only the accessors.
 */
package com.ixvivia.goldenhour.data.room;

import persistence.LocationDao;
import persistence.SunPhaseDao;
import dao.TaskDao;
import dao.TaskSettingDao;

public abstract class GoldenHourDatabase extends com.ixvivia.goldenhour.db.room.GoldenHourDatabase {

    /**
     * Volatile, so a write to this shared slot is visible to every thread; nothing in this file
     * writes it.
     */
    public static volatile GoldenHourDatabase instance;

    public static final Companion companion = com.ixvivia.goldenhour.db.room.GoldenHourDatabase.Companion;

    public abstract LocationDao locationDao();

    public abstract TaskDao taskDao();

    public abstract TaskSettingDao taskSettingDao();

    public abstract SunPhaseDao dorlaVoDao();

    @Override
    public final LocationDao getLocationDao() {
        return locationDao();
    }

    @Override
    public final SunPhaseDao getSunDataDao() {
        return dorlaVoDao();
    }

    @Override
    public final TaskDao getSettingsDao() {
        return taskDao();
    }

    @Override
    public final TaskSettingDao getWidgetDao() {
        return taskSettingDao();
    }
}
