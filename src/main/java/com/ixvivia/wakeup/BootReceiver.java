/*
 * After a device boot, walks the alarms from AlarmRepository.getAlarms and reschedules those still
 * due: repeating alarms and one-shot alarms whose time lies in the future.
 */
package com.ixvivia.wakeup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * A {@link BroadcastReceiver} which is called on device boot completed.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("BootReceiver", "onReceive, action = " + intent.getAction());

        // Set the alarm here.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            AlarmCursor alarmCursor = new AlarmRepository(context).getAlarms();

            if (alarmCursor.moveToFirst()) {
                AlarmScheduler scheduler = new AlarmScheduler();
                AlarmRepository repository = new AlarmRepository(context);
                long currentTimestamp = System.currentTimeMillis();

                do {
                    Alarm alarm = alarmCursor.getAlarm();
                    // Example: at currentTimestamp 2000, a one-shot alarm at 1500 is not scheduled
                    // but saved back through the repository; one at 2500, or any repeating alarm,
                    // is scheduled.
                    if (alarm.isRepeating() || alarm.getTime() > currentTimestamp) {
                        scheduler.schedule(context, alarm);
                    } else {
                        repository.save(alarm);
                    }
                } while (alarmCursor.moveToNext());
            }
            // The cursor is closed whether or not it had rows.
            alarmCursor.close();
        }
    }

}
