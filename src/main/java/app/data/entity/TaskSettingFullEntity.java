/*
 * Bundles one reminder setting with its location and sun phase into a single value; the
 * constructor sets the three final fields, and TaskFullEntity pairs it with a TaskRecord.
 */
package app.data.entity;

import app.data.SunEventEntity;

import domain.LocationModel;

import model.TaskSettingModel;

/**
 * A reminder setting with its location and sun phase.
 */
public final class TaskSettingFullEntity {
    public final TaskSettingModel taskSetting;
    public final LocationModel location;
    public final SunEventEntity sunPhase;

    public TaskSettingFullEntity(TaskSettingModel taskSetting, LocationModel location, SunEventEntity sunPhase) {
        this.taskSetting = taskSetting;
        this.location = location;
        this.sunPhase = sunPhase;
    }
}
