package di;

import entrypoint.EntryPoint;

import javax.inject.Provider;

/**
 * The app's singleton component as the boot receiver reads it (its daily-work scheduler
 * provider); the dependency graph's component, which GoldenHourApplication hands out, is this
 * class once the graph is in the build.
 */
public class ActivityComponent implements EntryPoint {
    public final Provider<?> dailyWorkSchedulerProvider;

    public ActivityComponent(Provider<?> dailyWorkSchedulerProvider) {
        this.dailyWorkSchedulerProvider = dailyWorkSchedulerProvider;
    }
}
