package app.model.alarm;

import app.model.setting.NotificationRecord;

/**
 * One reminder alarm of a setting: its task id (0 before it is stored), the setting, the task
 * type (2 for a reminder), when it fires (epoch milliseconds), the notification's title and
 * text, and the task state.
 */
public final class AlarmEvent {
    public final int id;
    public final NotificationRecord settings;
    public final int kind;
    public final long triggerTime;
    public final String title;
    public final String text;
    public final int flags;

    public AlarmEvent(int id, NotificationRecord settings, int kind, long triggerTime, String title, String text, int flags) {
        this.id = id;
        this.settings = settings;
        this.kind = kind;
        this.triggerTime = triggerTime;
        this.title = title;
        this.text = text;
        this.flags = flags;
    }
}
