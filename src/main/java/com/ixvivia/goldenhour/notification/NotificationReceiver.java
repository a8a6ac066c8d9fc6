/*
 * Forwards each notification broadcast to NotificationService while holding a wake lock, so the
 * device stays awake until the service has handled it.
 */
package com.ixvivia.goldenhour.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.ixvivia.goldenhour.log.Logger;

public class NotificationReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(TAG, "onReceive");

        Intent serviceIntent = new Intent(context, NotificationService.class);
        // Only the extras are copied; the broadcast's action is not carried over.
        serviceIntent.putExtras(intent);
        startWakefulService(context, serviceIntent);
    }
}
