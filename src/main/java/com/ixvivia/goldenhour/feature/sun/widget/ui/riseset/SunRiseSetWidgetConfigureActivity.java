/*
 * Reports SunRiseSetWidget as the widget class to its WidgetConfigActivity base and adds the Hilt
 * plumbing around it. The component manager is created lazily under a lock, onCreate prepares the
 * saved-state holder, and onDestroy clears it again.
 */
package com.ixvivia.goldenhour.feature.sun.widget.ui.riseset;

import activity.ActivityInjector;

import app.widget.WidgetConfigActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.os.Bundle;

import com.ixvivia.goldenhour.ui.widget.sun.riseset.SunRiseSetWidget;

public final class SunRiseSetWidgetConfigureActivity extends WidgetConfigActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE;
    public SavedStateHandleHolder injectorHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    static {
        STABLE = 0;
    }

    public SunRiseSetWidgetConfigureActivity() {
        // Registered before onCreate, so the injector is dispatched from within the superclass
        // onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    @Override
    public final Class getWidgetClass() {
        return SunRiseSetWidget.class;
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field ensures that only one
        // ActivityComponentManager is created, even with concurrent first calls.
        if (componentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the injector is created. An injector is kept only for a
        // GeneratedComponentManager application whose holder is not yet set up.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager && (injectorHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            injectorHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; it is null when onCreate never fetched a holder, as with
        // an application that is not a GeneratedComponentManager.
        SavedStateHandleHolder injector = this.injectorHolder;
        if (injector != null) {
            injector.clear();
        }
    }
}
