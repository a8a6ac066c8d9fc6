/*
 * Handles its broadcast by setting up crash reporting and dependency injection, logging the
 * received action to analytics, and then starting AppUpdateService under a wake lock.
 */
package com.ixvivia.goldenhour.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.crashlytics.android.Crashlytics;
import com.ixvivia.goldenhour.App;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.analytics.AnalyticsLabels;
import com.ixvivia.goldenhour.service.AppUpdateService;

import javax.inject.Inject;

import io.fabric.sdk.android.Fabric;

public class AppUpdateReceiver extends WakefulBroadcastReceiver {

    @Inject
    Analytics analytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        Fabric.with(context, new Crashlytics());
        // Injection must come before analytics is used on the next line, because the field is null
        // until then.
        App.getInstance().getAppComponent().getInjector().inject(this);

        analytics.logEvent("App", "Receive_Intent", AnalyticsLabels.intentLabel("AppUpdateReceiver", intent.getAction()));
        Intent serviceIntent = new Intent(context, AppUpdateService.class);
        // The new intent carries nothing from the broadcast, and AppUpdateService never reads its
        // intent.
        startWakefulService(context, serviceIntent);
    }
}
