package app.ringtone;

import android.content.Context;

/**
 * Holds the application context with which the settings page looks up the title of the chosen
 * notification sound (RingtoneManager).
 */
public final class RingtoneHelper {
    public final Context context;

    public RingtoneHelper(Context context) {
        this.context = context;
    }
}
