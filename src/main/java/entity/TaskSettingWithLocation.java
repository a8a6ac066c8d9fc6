package entity;

/**
 * A task setting joined with its location and sun phase.
 */
public final class TaskSettingWithLocation {
    public final TaskSetting taskSetting;
    public final LocationEntity location;
    public final SunPhaseEntity sunPhase;

    public TaskSettingWithLocation(TaskSetting taskSetting, LocationEntity location, SunPhaseEntity sunPhase) {
        this.taskSetting = taskSetting;
        this.location = location;
        this.sunPhase = sunPhase;
    }
}
