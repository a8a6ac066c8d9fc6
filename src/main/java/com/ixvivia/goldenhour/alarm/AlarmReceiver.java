/*
 * Forwards each alarm broadcast to AlarmService while holding a wake lock, so the device stays
 * awake until the service has handled it.
 */
package com.ixvivia.goldenhour.alarm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.ixvivia.goldenhour.log.Logger;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(TAG, "onReceive");

        Intent serviceIntent = new Intent(context, AlarmService.class);
        // Only the extras are copied; the action and data of the broadcast are not carried over.
        serviceIntent.putExtras(intent);
        startWakefulService(context, serviceIntent);
    }
}
