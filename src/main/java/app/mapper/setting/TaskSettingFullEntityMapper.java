package app.mapper.setting;

import app.data.entity.TaskSettingFullEntity;
import app.model.setting.NotificationRecord;
import app.sun2.SunEventMapper;
import app.util2.LocationResultMapper;

import model.TaskSettingModel;

/**
 * Maps a stored reminder setting, with its place and sun phase, to the reminder the scheduler
 * and the screens use.
 */
public final class TaskSettingFullEntityMapper {
    public final SunEventMapper dorlaVoMapper;

    public TaskSettingFullEntityMapper(SunEventMapper dorlaVoMapper) {
        this.dorlaVoMapper = dorlaVoMapper;
    }

    public final NotificationRecord map(TaskSettingFullEntity entity) {
        TaskSettingModel setting = entity.taskSetting;
        return new NotificationRecord(setting.id, LocationResultMapper.toGeoLocation(entity.location), dorlaVoMapper.toUiModel(entity.sunPhase), setting.useEndTime, setting.name, setting.monday, setting.tuesday, setting.wednesday, setting.thursday, setting.friday, setting.saturday, setting.sunday, setting.enabled, setting.notifyBefore);
    }
}
