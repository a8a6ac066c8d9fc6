package app.convert;

/**
 * What the alarm of one stored reminder carries: the task id (the pending intent's request code),
 * when it fires, and the notification's title and text.
 */
public final class AlarmInfo {
    public final int id;
    public final long triggerTime;
    public final String title;
    public final String text;

    public AlarmInfo(int id, long triggerTime, String title, String text) {
        this.id = id;
        this.triggerTime = triggerTime;
        this.title = title;
        this.text = text;
    }
}
