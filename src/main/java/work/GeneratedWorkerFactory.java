package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * The WorkerFactory the app hands to WorkManager: maps a worker's class name to the provider of
 * the factory that builds it with its dependencies (for NotificationGenerator, app.di's
 * ServiceFactory). A class it does not know is left to WorkManager's default factory.
 */
public final class GeneratedWorkerFactory extends WorkerFactory {
    public final Map<String, ? extends Provider<?>> workerFactories;

    public GeneratedWorkerFactory(Map<String, ? extends Provider<?>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<?> provider = workerFactories.get(workerClassName);
        if (provider == null) {
            return null;
        }
        return ((WorkerFactory) provider.get()).createWorker(appContext, workerClassName, workerParameters);
    }
}
