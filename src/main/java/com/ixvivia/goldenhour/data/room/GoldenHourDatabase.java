package com.ixvivia.goldenhour.data.room;

import D0.n_2;

import dao.LocationDao;
import dao.SunPhaseDao;
import dao.TaskDao;
import dao.TaskSettingDao;

import shared.Companion;

/**
 * Abstract database base class exposing one accessor per DAO; the generated subclass builds each
 * one.
 */
public abstract class GoldenHourDatabase extends n_2 {

    /**
     * Shared instance; volatile so a write on one thread is visible to readers on others.
     */
    public static volatile GoldenHourDatabase instance;

    public static final Companion companion = new Companion(1);

    public abstract LocationDao locationDao();

    public abstract TaskDao taskDao();

    public abstract TaskSettingDao taskSettingDao();

    public abstract SunPhaseDao dorlaVoDao();
}
