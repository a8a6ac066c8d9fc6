package com.ixvivia.goldenhour.feature.sun.widget.ui.tile;

import I7.b_2;

import J4.c_2;

import activity.ActivityInjector;

import app.widget.WidgetConfigActivity;

import android.app.Activity;
import android.os.Bundle;

import com.ixvivia.goldenhour.ui.widget.sun.tile.SunTileWidget;

public final class SunTileWidgetConfigureActivity extends WidgetConfigActivity implements b_2 {
    public static final int INITIAL_VALUE;
    public c_2 injectedHelper;
    public volatile G7.b_2 componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public SunTileWidgetConfigureActivity() {
        i(new ActivityInjector(this, 3));
    }

    @Override
    public final Class getWidgetClass() {
        return SunTileWidget.class;
    }

    /**
     * Double-checked locking: the volatile field and the repeated null check inside the lock
     * ensure only one G7.b_2 is ever stored, even with concurrent callers.
     */
    public final G7.b_2 componentManager() {
        if (componentManagerCache == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new G7.b_2((Activity) this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Nothing is fetched unless the application implements b_2; y is assigned only when s() is
        // true.
        if (getApplication() instanceof b_2 && (injectedHelper = componentManager().d()).s()) {
            injectedHelper.y = d();
        }
    }

    @Override
    public final void onDestroy() {
        // Resets y on destroy; skipped when no helper was assigned in onCreate.
        super.onDestroy();
        c_2 injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.y = null;
        }
    }
}
