package app.system;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.convert.AlarmInfo;

import com.ixvivia.goldenhour.scheduler.notification.alarmmanager.NotificationReceiver;

/**
 * Builds the broadcast that a reminder's exact alarm sends to NotificationReceiver: one pending
 * intent per stored task (its id is the request code), so an alarm is cancelled by rebuilding
 * the intent of the same task.
 */
public final class NotificationScheduler {
    public static final String EXTRA_ID = "ixvivia.extra.TASK_ID";
    public static final String EXTRA_TITLE = "ixvivia.extra.TITLE";
    public static final String EXTRA_TEXT = "ixvivia.extra.TEXT";

    public final Context context;
    public final AlarmManager alarmManager;

    public NotificationScheduler(Context context, AlarmManager alarmManager) {
        this.context = context;
        this.alarmManager = alarmManager;
    }

    public final PendingIntent createPendingIntent(AlarmInfo alarmInfo) {
        Intent intent = new Intent(context, NotificationReceiver.class)
                .putExtra(EXTRA_ID, alarmInfo.id)
                .putExtra(EXTRA_TITLE, alarmInfo.title)
                .putExtra(EXTRA_TEXT, alarmInfo.text);
        return PendingIntent.getBroadcast(context, alarmInfo.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
