/*
 * Passes each non-null intent started by NotificationReceiver to a new NotificationScheduler on
 * the IntentService worker thread, then releases the receiver's wake lock.
 */
package com.ixvivia.goldenhour.notification;

import android.app.IntentService;
import android.content.Intent;

import com.ixvivia.goldenhour.log.Logger;

public class NotificationService extends IntentService {

    private static final String TAG = "NotificationService";

    public NotificationService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.log(TAG, "onHandleIntent");

        // Null intents are logged and skipped before any scheduling or wake-lock release.
        if (intent == null) {
            Logger.log(TAG, "intent is null");
            return;
        }

        new NotificationScheduler().handleIntent(this, intent);
        // releases the wake lock taken by NotificationReceiver
        NotificationReceiver.completeWakefulIntent(intent);
    }
}
