/*
 * Reads a notification settings list and a DateTime from each intent on the IntentService worker
 * thread. When both are present, it schedules notifications for that day and the next one. If
 * either is missing, it only logs an error.
 */
package com.ixvivia.goldenhour.model.notification;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class SyncNotificationsService extends IntentService {

    private static final String TAG = "SyncNotificationsSrv";

    public SyncNotificationsService() {
        super("SyncNotificationsSrv");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList settings = intent.getParcelableArrayListExtra(
                "EXTRA_NOTIFICATION_SETTINGS");
        DateTime dateTime = (DateTime) intent.getSerializableExtra("EXTRA_DATE");

        if (settings == null) {
            Log.e(TAG, "No NotificationSettings received.");
        } else if (dateTime == null) {
            Log.e(TAG, "No date received.");
        } else {
            // notify if necessary, for the given day and the next one
            for (int i = 0; i <= 1; i++) {
                // The loop runs with i = 0 and then i = 1. For example, a Monday 18:00 date
                // schedules for Monday 18:00 and then Tuesday 18:00.
                NotificationScheduler.scheduleNotifications(this, settings, dateTime.plusDays(i));
            }
        }
    }
}
