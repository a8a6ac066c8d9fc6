/*
 * Supplies the retained lifecycle and a builder for activity components. It holds the singleton
 * component, the saved-state holder and one RetainedLifecycleImpl. Each activityComponentBuilder()
 * call returns a builder that pairs a given activity with this component and the singleton.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import di.ActivityComponent;

/**
 * Hilt's activity-retained component: kept by Hilt's ActivityRetainedComponentManager in a
 * ViewModel across configuration changes; builds the activity component of each activity instance.
 */
public final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final SingletonComponent singletonComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created with the component and returned unchanged by getActivityRetainedLifecycle, so every
     * caller registers on the same lifecycle object.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponent(SingletonComponent singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder on each call; activity() must come before build(), or the activity
        // component is made with a null activity.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Every activity component built here shares this retained component and the
                // singleton one, so objects cached in them survive across the activity instances
                // that use this builder.
                return new ActivityComponent(singletonComponent, RetainedComponent.this, activity);
            }
        };
    }
}
