package app.notification.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ixvivia.goldenhour.R;

/**
 * Creates the notification channel that the sun-phase reminders are posted on.
 */
public final class ChannelManager {
    public static final String SUN_CHANNEL_ID = "com.ixvivia.goldenhour.sun_notifications";

    public final Context context;

    public ChannelManager(Context context) {
        this.context = context;
    }

    /**
     * Creating a channel that exists already changes nothing, so this may run before each use.
     */
    public final void createChannels() {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(SUN_CHANNEL_ID, context.getString(R.string.notification_channel_sun), NotificationManager.IMPORTANCE_DEFAULT);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
