package app.mapper.task;

import app.data.entity.TaskFullEntity;
import app.data.entity.TaskRecord;
import app.mapper.setting.TaskSettingFullEntityMapper;
import app.model.alarm.AlarmEvent;

/**
 * Maps a stored reminder task, with its setting, to the alarm it stands for.
 */
public final class TaskFullEntityMapper {
    public final TaskSettingFullEntityMapper settingsMapper;

    public TaskFullEntityMapper(TaskSettingFullEntityMapper settingsMapper) {
        this.settingsMapper = settingsMapper;
    }

    public final AlarmEvent map(TaskFullEntity entity) {
        TaskRecord task = entity.task;
        return new AlarmEvent(task.id, settingsMapper.map(entity.taskSetting), task.type, task.time, task.title, task.message, task.state);
    }
}
