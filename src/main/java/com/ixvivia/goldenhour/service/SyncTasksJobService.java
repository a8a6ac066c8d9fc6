/*
 * Runs a Firebase JobDispatcher job that chains syncRepository's task sync with its notification
 * scheduling and reports the job finished when the chain completes or fails. onStartJob returns at
 * once while that work runs asynchronously.
 */
package com.ixvivia.goldenhour.service;

import com.crashlytics.android.Crashlytics;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.ixvivia.goldenhour.App;
import com.ixvivia.goldenhour.analytics.Analytics;
import com.ixvivia.goldenhour.analytics.AnalyticsLabels;
import com.ixvivia.goldenhour.domain.interactor.SyncRepository;
import com.ixvivia.goldenhour.log.Logger;

import javax.inject.Inject;

import io.fabric.sdk.android.Fabric;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SyncTasksJobService extends JobService {

    private static final String TAG = "SyncTasksJobService";

    @Inject
    SyncRepository syncRepository;

    @Inject
    Analytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Injection in onCreate fills syncRepository and analytics before onStartJob can use them.
        App.getInstance().getAppComponent().getInjector().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "onDestroy()");
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.log(TAG, "onStartJob() started");
        analytics.logEvent("Notification", "Start_Job", AnalyticsLabels.serviceLabel("SyncTasksJobService"));

        syncRepository.syncTasks()
                .b(syncRepository.scheduleNotifications())
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(() -> {
                            Logger.log(TAG, "onStartJob() completed");
                            // Passing false for needsReschedule tells the dispatcher not to run
                            // this job again.
                            jobFinished(jobParameters, false);
                        },
                        throwable -> {
                            // An error is sent to analytics and the job is still finished without
                            // a retry, so the dispatcher is not left waiting.
                            analytics.logException(throwable, false);
                            throwable.printStackTrace();
                            Logger.log(TAG, "onStartJob() error");
                            jobFinished(jobParameters, false);
                        });

        Logger.log(TAG, "onStartJob() finished");
        // Returning true tells the dispatcher the work is still running, so the job stays active
        // until one of the callbacks above calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
