package addnotification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.notification.channel.ChannelManager;
import app.selection.AddNotificationPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The notification-settings chip of the add screen (kind 0; ActionClickListener kind 13): opens the
 * system settings of the reminders' channel, which is created first so that its page exists.
 */
public final class ChipClickAction implements Function0<Unit> {
    public final Object presenter;
    public final int kind;

    public ChipClickAction(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        openChannelSettings((Activity) ((AddNotificationPresenter) this.presenter).view);
        return Unit.INSTANCE;
    }

    /** Also the edit screen's chip (editnotification.ActionTarget). */
    public static void openChannelSettings(Activity activity) {
        new ChannelManager(activity.getApplicationContext()).createChannels();
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())
                    .putExtra(Settings.EXTRA_CHANNEL_ID, ChannelManager.SUN_CHANNEL_ID);
        } else {
            // Before channels the app's details page holds its notification switch.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
