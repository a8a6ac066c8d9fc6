package encoding.session;

import app.data.entity.TaskSettingFullEntity;

import conversion.SunPhaseMapper;

import entity.TaskSetting;
import entity.TaskSettingWithLocation;

import mapping.IntentUtils;

import model.TaskSettingModel;

/**
 * Maps task_setting rows to the models the task-setting data source hands on.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Returns null when setting is null (no row matched).
     */
    public static TaskSettingModel success(TaskSetting setting) {
        if (setting == null) {
            return null;
        }
        return new TaskSettingModel(setting.id, setting.type, setting.locationId, setting.sunPhaseId, setting.useEndTime, setting.name, setting.monday, setting.tuesday, setting.wednesday, setting.thursday, setting.friday, setting.saturday, setting.sunday, setting.enabled, setting.notifyBefore);
    }

    public static TaskSettingFullEntity success(TaskSettingWithLocation row) {
        return new TaskSettingFullEntity(success(row.taskSetting), IntentUtils.toLocationModel(row.location), SunPhaseMapper.toDorlaVo(row.sunPhase));
    }
}
