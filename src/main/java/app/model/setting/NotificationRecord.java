package app.model.setting;

import app.location.GeoLocation;
import app.solar.DorlaVo;

/**
 * A reminder setting as the scheduler and the reminder screens use it: its place, its sun phase,
 * whether it fires at the phase's end, its title, its weekdays, whether it is on, and how many
 * minutes before the phase it fires.
 */
public final class NotificationRecord {
    public final int id;
    public final GeoLocation location;
    public final DorlaVo dorlaVo;
    public final boolean useEndTime;
    public final String customTitle;
    public final boolean monday;
    public final boolean tuesday;
    public final boolean wednesday;
    public final boolean thursday;
    public final boolean friday;
    public final boolean saturday;
    public final boolean sunday;
    public final boolean enabled;
    public final int offsetMinutes;

    public NotificationRecord(int id, GeoLocation location, DorlaVo dorlaVo, boolean useEndTime, String customTitle, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, boolean enabled, int offsetMinutes) {
        this.id = id;
        this.location = location;
        this.dorlaVo = dorlaVo;
        this.useEndTime = useEndTime;
        this.customTitle = customTitle;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.enabled = enabled;
        this.offsetMinutes = offsetMinutes;
    }
}
