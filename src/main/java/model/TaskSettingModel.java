/*
 * Immutable carrier of one reminder setting's fifteen values, in the order Preconditions.toEntity
 * passes them to TaskSetting; a field added here must be added to that call too.
 */
package model;

/**
 * A reminder setting as the data source takes and hands it on (one task_setting row).
 */
public final class TaskSettingModel {
    public final int id;
    public final int type;
    public final int locationId;
    public final int sunPhaseId;
    public final boolean useEndTime;
    public final String name;
    /**
     * Seven weekday flags, Monday through Sunday, kept in the same order as the constructor's
     * parameters and the toEntity call.
     */
    public final boolean monday;
    public final boolean tuesday;
    public final boolean wednesday;
    public final boolean thursday;
    public final boolean friday;
    public final boolean saturday;
    public final boolean sunday;
    public final boolean enabled;
    /**
     * A plain int with no range check here; any limits on it are left to whoever builds the model.
     */
    public final int notifyBefore;

    public TaskSettingModel(int id, int type, int locationId, int sunPhaseId, boolean useEndTime, String name, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, boolean enabled, int notifyBefore) {
        this.id = id;
        this.type = type;
        this.locationId = locationId;
        this.sunPhaseId = sunPhaseId;
        this.useEndTime = useEndTime;
        this.name = name;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.enabled = enabled;
        this.notifyBefore = notifyBefore;
    }
}
