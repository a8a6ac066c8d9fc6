/*
 * Holds one task row as final fields that the constructor sets once; the row points at its
 * setting, location and sun phase through the three id fields.
 */
package entity;

/**
 * One row of the table `task`: a scheduled reminder; time is in epoch milliseconds.
 */
public final class Task {
    public final int id;
    public final int type;
    /**
     * This is a long because epoch milliseconds need one: an int tops out at 2^31 ms, about 24.8
     * days.
     */
    public final long time;
    public final int taskSettingId;
    public final int locationId;
    public final int sunPhaseId;
    public final String title;
    public final String message;
    public final int state;

    public Task(int id, int type, long time, int taskSettingId, int locationId, int sunPhaseId, String title, String message, int state) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.taskSettingId = taskSettingId;
        this.locationId = locationId;
        this.sunPhaseId = sunPhaseId;
        this.title = title;
        this.message = message;
        this.state = state;
    }
}
