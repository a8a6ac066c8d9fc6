/*
 * Handles its broadcast by setting up crash reporting and injection and logging the received
 * action. Inside onReceive it then calls BootTasks to reschedule notifications and, after that,
 * alarms.
 */
package com.ixvivia.goldenhour.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.ixvivia.goldenhour.App;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.analytics.AnalyticsLabels;
import com.ixvivia.goldenhour.domain.interactor.BootTasks;

import javax.inject.Inject;

import io.fabric.sdk.android.Fabric;

public class BootReceiver extends BroadcastReceiver {

    @Inject
    Analytics analytics;

    @Inject
    BootTasks bootTasks;

    @Override
    public void onReceive(Context context, Intent intent) {
        Fabric.with(context, new Crashlytics());
        // This fills both analytics and bootTasks, which are null until this call, so it has to
        // come before either is used.
        App.getInstance().getAppComponent().getInjector().inject(this);

        analytics.logEvent("App", "Receive_Intent", AnalyticsLabels.intentLabel("BootReceiver", intent.getAction()));

        bootTasks.rescheduleNotifications();
        bootTasks.rescheduleAlarms();
    }
}
