package com.ixvivia.goldenhour.feature.sun.widget.ui.table;

import I7.b_2;

import J4.c_2;

import activity.ActivityInjector;

import app.widget.WidgetConfigActivity;

import android.app.Activity;
import android.os.Bundle;

import com.ixvivia.goldenhour.ui.widget.sun.table.SunTableWidget;

public final class SunTableWidgetConfigureActivity extends WidgetConfigActivity implements b_2 {
    public static final int INITIAL_VALUE;
    public c_2 injectedHelper;
    public volatile G7.b_2 componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public SunTableWidgetConfigureActivity() {
        i(new ActivityInjector(this, 2));
    }

    @Override
    public final Class getWidgetClass() {
        return SunTableWidget.class;
    }

    /**
     * Double-checked locking: the volatile field and the second null check under the lock mean
     * concurrent callers share one G7.b_2, built at most once.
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
        // The helper is fetched only when the application implements b_2, and y is set only when
        // s() returns true.
        if (getApplication() instanceof b_2 && (injectedHelper = componentManager().d()).s()) {
            injectedHelper.y = d();
        }
    }

    @Override
    public final void onDestroy() {
        // Clears y after destruction; the null check covers runs where onCreate never assigned the
        // helper.
        super.onDestroy();
        c_2 injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.y = null;
        }
    }
}
