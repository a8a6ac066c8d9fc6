/*
 * Receives a broadcast, checks that neither the context nor the intent is null, and passes both to
 * AndroidUtils.handleAlarm.
 */
package com.ixvivia.goldenhour.scheduler.notification.alarmmanager;

import alarm.AndroidUtils;

import runtime.KotlinIntrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // These checks throw before any alarm handling starts if the framework passes a null
        // argument.
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("intent", intent);
        try {
            AndroidUtils.handleAlarm(context, intent);
        } catch (Exception e) {
            // Failures while handling the alarm are ignored.
        }
    }
}
