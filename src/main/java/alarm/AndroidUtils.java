package alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.notification.channel.ChannelManager;
import app.system.NotificationScheduler;

import com.ixvivia.goldenhour.R;

/**
 * Delivers a reminder when its alarm goes off.
 */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    /**
     * Posts the reminder notification with the title and text the alarm's intent carries, on the
     * sun-notifications channel, under the task's id; a tap opens the app.
     */
    public static void handleAlarm(Context context, Intent intent) {
        new ChannelManager(context).createChannels();
        int id = intent.getIntExtra(NotificationScheduler.EXTRA_ID, 0);
        String text = intent.getStringExtra(NotificationScheduler.EXTRA_TEXT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ChannelManager.SUN_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(intent.getStringExtra(NotificationScheduler.EXTRA_TITLE))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }
}
