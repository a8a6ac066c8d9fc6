/*
 * Reacts to a broadcast by asking SyncScheduler to run a sync ten seconds from now.
 */
package com.ixvivia.goldenhour.model.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.joda.time.DateTime;

public class TimeChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "TimeChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is only logged and never checked, so every broadcast delivered here triggers
        // the same scheduling.
        Log.d(TAG, "onReceive, action = " + intent.getAction());
        // schedule a sync 10 seconds from now
        SyncScheduler.scheduleSync(context, DateTime.now().plusSeconds(10));
    }
}
