package app.data.entity;

/**
 * A scheduled reminder as the data source takes and hands it on (one task row; time in epoch
 * milliseconds).
 */
public final class TaskRecord {
    public final int id;
    public final int type;
    public final long time;
    public final int taskSettingId;
    public final int locationId;
    public final int dorlaVoId;
    public final String title;
    public final String message;
    public final int state;

    public TaskRecord(int id, int type, long time, int taskSettingId, int locationId, int dorlaVoId, String title, String message, int state) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.taskSettingId = taskSettingId;
        this.locationId = locationId;
        this.dorlaVoId = dorlaVoId;
        this.title = title;
        this.message = message;
        this.state = state;
    }
}
