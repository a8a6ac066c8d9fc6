/*
 * Handles an alarm forwarded by AlarmReceiver on the IntentService worker thread: it stores the
 * Alarm extra, runs the AlarmAction named by its action class, and releases the wake lock.
 */
package com.ixvivia.wakeup;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

/**
 * An {@link IntentService} which is started when alarm is fired.
 */
public class AlarmService extends IntentService {

    public AlarmService() {
        super("AlarmService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("AlarmService", "onHandleIntent");

        Alarm alarm = intent.getParcelableExtra("com.ixvivia.wakeup.EXTRA_ALARM");
        // Even without an alarm, the wakeful intent must be completed, or the wake lock taken by
        // AlarmReceiver stays held.
        if (alarm == null) {
            Log.e("AlarmService", "alarm extra is null");
            AlarmReceiver.completeWakefulIntent(intent);
            return;
        }

        new AlarmRepository(this).save(alarm);

        AlarmAction action = AlarmActionFactory.create(alarm.getActionClass());
        if (action != null) {
            action.perform(this, intent);
        } else {
            Log.i("AlarmService", "not able to get new instance for class " + alarm.getActionClass());
        }

        AlarmReceiver.completeWakefulIntent(intent);
    }

}
