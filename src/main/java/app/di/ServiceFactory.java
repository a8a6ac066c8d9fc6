package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.alarm.LocationDao;

import com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator;

/**
 * Builds NotificationGenerator with the reminder scheduler of the provider's component (the
 * factory GoldenHourApplication's GeneratedWorkerFactory finds under the worker's class name).
 */
public final class ServiceFactory extends WorkerFactory {
    public final ServiceProvider provider;

    public ServiceFactory(ServiceProvider provider) {
        this.provider = provider;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        LocationDao tasksInteractor = (LocationDao) provider.container.tasksInteractorProvider.get();
        return new NotificationGenerator(appContext, workerParameters, tasksInteractor);
    }
}
