/*
 * Handles the intents that AlarmReceiver starts, one at a time on the IntentService worker thread:
 * each non-null intent goes to a new AlarmScheduler, and then the wake lock the receiver took is
 * released.
 */
package com.ixvivia.goldenhour.alarm;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvivia.goldenhour.log.Logger;

public class AlarmService extends IntentService {

    private static final String TAG = "AlarmService";

    private final BroadcastReceiver intentLogger = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(TAG, "AlarmService received intent " + intent.getAction());
        }
    };

    public AlarmService() {
        // The name passed to super names the IntentService worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.log(TAG, "onHandleIntent");

        // A null intent is logged and ignored, so neither the scheduler nor completeWakefulIntent
        // is ever called with null.
        if (intent == null) {
            Logger.log(TAG, "intent is null");
            return;
        }

        new AlarmScheduler().handleIntent(this, intent);
        // releases the wake lock taken by AlarmReceiver
        AlarmReceiver.completeWakefulIntent(intent);
    }
}
