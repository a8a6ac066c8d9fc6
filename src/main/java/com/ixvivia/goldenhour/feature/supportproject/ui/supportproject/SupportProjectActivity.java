package com.ixvivia.goldenhour.feature.supportproject.ui.supportproject;

import I7.b_2;

import J4.c_2;

import app.base.ToolbarActivity;

import home.TabbedFragment;

import activity.ActivityInjector;

import k0.T_2;
import k0.z_2;

import shared.SupportProjectBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SupportProjectActivity extends ToolbarActivity implements b_2 {
    public static final int INITIAL_VALUE;
    public c_2 injectedHelper;
    public volatile G7.b_2 componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public SupportProjectActivity() {
        i(new ActivityInjector(this, 5));
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // initCreate runs super.onCreate and the helper setup before the fragment transaction, so
        // that setup is done before the fragment is added.
        initCreate(bundle);
        T_2 fragmentManager = l();
        fragmentManager.getClass();
        k0.a_2 transaction = new k0.a_2(fragmentManager);
        Bundle args = new Bundle();
        // The fragment gets SHOW_TOOLBAR false in its arguments; this activity extends
        // ToolbarActivity.
        args.putBoolean("com.ixvivia.goldenhour.SHOW_TOOLBAR", false);
        z_2 fragment = new TabbedFragment();
        fragment.U(args);
        // The container id must match the FrameLayout that createBinding requires; both use
        // 2131296409.
        transaction.f(2131296409, fragment, null, 1);
        transaction.d(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.y = null;
        }
    }

    @Override
    public final R0.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131492903, null, false);
        // The layout must contain the container frame; a null lookup fails creation with that
        // view's resource name in the message.
        FrameLayout layout = (FrameLayout) u3.b_2.f(view, 2131296409);
        if (layout == null) {
            String resourceName = view.getResources().getResourceName(2131296409);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SupportProjectBinding((CoordinatorLayout) view, layout, 10, false);
    }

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

    public final void initCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2 && (injectedHelper = componentManager().d()).s()) {
            injectedHelper.y = d();
        }
    }
}
