package entity;

/**
 * A task joined with its setting, location and sun phase (the SELECT aliases carry the prefixes
 * task_, task_setting_, location_ and sun_phase_).
 */
public final class TaskWithDetails {
    public final Task task;
    public final TaskSetting taskSetting;
    public final LocationEntity location;
    public final SunPhaseEntity sunPhase;

    public TaskWithDetails(Task task, TaskSetting taskSetting, LocationEntity location, SunPhaseEntity sunPhase) {
        this.task = task;
        this.taskSetting = taskSetting;
        this.location = location;
        this.sunPhase = sunPhase;
    }
}
