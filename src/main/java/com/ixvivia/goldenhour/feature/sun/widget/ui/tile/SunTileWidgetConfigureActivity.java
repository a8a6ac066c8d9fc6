package com.ixvivia.goldenhour.feature.sun.widget.ui.tile;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import activity.ActivityInjector;

import app.widget.WidgetConfigActivity;

import android.app.Activity;
import android.os.Bundle;

import com.ixvivia.goldenhour.ui.widget.sun.tile.SunTileWidget;

public final class SunTileWidgetConfigureActivity extends WidgetConfigActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    public SavedStateHandleHolder injectedHelper;
    public volatile ActivityComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public SunTileWidgetConfigureActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 3));
    }

    @Override
    public final Class getWidgetClass() {
        return SunTileWidget.class;
    }

    /**
     * Double-checked locking: the volatile field and the repeated null check inside the lock
     * ensure only one ActivityComponentManager is ever stored, even with concurrent callers.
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
        // Nothing is fetched unless the application implements GeneratedComponentManager; the
        // extras are set only when the holder isInvalid().
        if (getApplication() instanceof GeneratedComponentManager && (injectedHelper = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            injectedHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the holder on destroy; skipped when no helper was assigned in onCreate.
        super.onDestroy();
        SavedStateHandleHolder injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.clear();
        }
    }
}
