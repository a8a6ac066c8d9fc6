package com.ixvivia.goldenhour.data.room;

import C0.i_2;

import D0.j;

import Z0.o_2;

import android.content.Context;

import dao.LocationDao;
import dao.SunPhaseDao;
import dao.TaskDao;
import dao.TaskSettingDao;

import h1.h_2;
import h1.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoldenHourDatabase_Impl extends GoldenHourDatabase {
  public volatile LocationDao _locationDao;

  public volatile TaskDao _taskDao;

  public volatile TaskSettingDao _taskSettingDao;

  public volatile SunPhaseDao _dorlaVoDao;

  @Override
  public final j d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all four table names; both maps stay empty because no table has shadow tables or
    // views.
    return new j(this, _shadowTablesMap, _viewTables, "location","sun_phase","task","task_setting");
  }

  @Override
  public final I0.d_2 e(final D0.b_2 config) {
    final i_2 _openCallback = new i_2(config, new o_2(this), "fd5f3c28be592a0a9950643cecb29f58", "1dffbb37e8ad44b781ca7ed880fadf2b");
    final Context _context = config.a;
    final I0.b_2 _sqliteConfig = new I0.b_2(_context, config.b, _openCallback, false, false);
    // The helper is built by the configured factory, so the file name and callback both come from
    // config.
    return config.c.i(_sqliteConfig);
  }

  @Override
  public final List f(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final Set h() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map i() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
    _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
    _typeConvertersMap.put(TaskSettingDao.class, Collections.emptyList());
    _typeConvertersMap.put(SunPhaseDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          final LocationDao _dao = new LocationDao();
          _dao.database = this;
          _dao.insertionAdapter = new h1.b_2(this, 7);
          _dao.deletionOrUpdateAdapter = new q_2(this, 1);
          _dao.sharedStatement = new h_2(this, 20);
          // Publish to the volatile field only after every member is wired, so fast-path readers
          // never see a half-built DAO.
          _locationDao = _dao;
        }
        return _locationDao;
      }
    }
  }

  @Override
  public final TaskDao taskDao() {
    // Same double-checked pattern as locationDao.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public final TaskSettingDao taskSettingDao() {
    // Same double-checked pattern; the field is assigned only after the DAO is fully wired.
    if (_taskSettingDao != null) {
      return _taskSettingDao;
    } else {
      synchronized(this) {
        if(_taskSettingDao == null) {
          final TaskSettingDao _dao = new TaskSettingDao();
          _dao.database = this;
          _dao.insertionAdapter = new h1.b_2(this, 9);
          // constructed but not stored
          new q_2(this, 3);
          _dao.sharedStatement = new h_2(this, 22);
          _taskSettingDao = _dao;
        }
        return _taskSettingDao;
      }
    }
  }

  @Override
  public final SunPhaseDao dorlaVoDao() {
    // Same double-checked pattern as locationDao.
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
}
