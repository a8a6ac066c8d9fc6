package app.convert;

import app.model.alarm.AlarmEvent;

/**
 * Maps a stored reminder alarm to what its pending intent carries.
 */
public final class AlarmInfoMapper {
    private AlarmInfoMapper() {
    }

    public static AlarmInfo toAlarmInfo(AlarmEvent event) {
        return new AlarmInfo(event.id, event.triggerTime, event.title, event.text);
    }
}
