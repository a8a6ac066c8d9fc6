/*
 * Receives the fired alarm broadcast and hands all its extras to AlarmService through
 * startWakefulService, which holds a wake lock until AlarmService calls completeWakefulIntent.
 */
package com.ixvivia.wakeup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

/**
 * A {@link WakefulBroadcastReceiver} which is called when alarm is fired.
 */
public class AlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlarmReceiver", "onReceive");

        Intent serviceIntent = new Intent(context, AlarmService.class);
        serviceIntent.putExtras(intent);

        startWakefulService(context, serviceIntent);
    }

}
