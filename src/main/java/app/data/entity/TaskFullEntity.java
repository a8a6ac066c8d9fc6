package app.data.entity;

/**
 * A scheduled reminder with its setting, location and sun phase.
 */
public final class TaskFullEntity {
    public final TaskRecord task;
    public final TaskSettingFullEntity taskSetting;

    public TaskFullEntity(TaskRecord task, TaskSettingFullEntity taskSetting) {
        this.task = task;
        this.taskSetting = taskSetting;
    }
}
