package com.ixvivia.goldenhour.feature.sun.widget.ui.table;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import activity.ActivityInjector;

import app.widget.WidgetConfigActivity;

import android.app.Activity;
import android.os.Bundle;

import com.ixvivia.goldenhour.ui.widget.sun.table.SunTableWidget;

public final class SunTableWidgetConfigureActivity extends WidgetConfigActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    public SavedStateHandleHolder injectedHelper;
    public volatile ActivityComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public SunTableWidgetConfigureActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    @Override
    public final Class getWidgetClass() {
        return SunTableWidget.class;
    }

    /**
     * Double-checked locking: the volatile field and the second null check under the lock mean
     * concurrent callers share one ActivityComponentManager, built at most once.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The helper is fetched only when the application implements GeneratedComponentManager,
        // and its extras are set only when isInvalid() returns true.
        if (getApplication() instanceof GeneratedComponentManager && (injectedHelper = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            injectedHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the holder after destruction; the null check covers runs where onCreate never assigned the
        // helper.
        super.onDestroy();
        SavedStateHandleHolder injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.clear();
        }
    }
}
