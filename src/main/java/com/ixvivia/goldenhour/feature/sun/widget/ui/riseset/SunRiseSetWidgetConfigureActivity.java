package com.ixvivia.goldenhour.feature.sun.widget.ui.riseset;

import activity.ActivityInjector;

import app.widget.WidgetConfigActivity;

import holders.ComponentHolder;

import managers.ComponentManager;

import injection.InjectorHolder;

import android.app.Activity;
import android.os.Bundle;

import com.ixvivia.goldenhour.ui.widget.sun.riseset.SunRiseSetWidget;

/**
 * Configuration screen for the sunrise and sunset widget. Injection setup matches the other
 * activities.
 */
public final class SunRiseSetWidgetConfigureActivity extends WidgetConfigActivity implements ComponentHolder {
    public static final int STABLE;
    public InjectorHolder injectorHolder;
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    static {
        STABLE = 0;
    }

    public SunRiseSetWidgetConfigureActivity() {
        i(new ActivityInjector(this, 1));
    }

    /**
     * Names the widget provider class that this configuration screen is for.
     */
    @Override
    public final Class getWidgetClass() {
        return SunRiseSetWidget.class;
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the injector is created. An injector is kept only for a
        // ComponentHolder application whose injector reports ready.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder && (injectorHolder = getComponentManager().createInjector()).isReady()) {
            injectorHolder.target = d();
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the injector's target so it does not reference the destroyed activity. The holder
        // is null when injection was skipped.
        super.onDestroy();
        InjectorHolder injector = this.injectorHolder;
        if (injector != null) {
            injector.target = null;
        }
    }
}
