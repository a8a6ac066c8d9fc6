/*
 * Shows a screen whose layout comes from createBinding and, on a first creation only, adds a
 * TabbedFragment to the support container with false passed under the SHOW_TOOLBAR argument key.
 * The Hilt wiring is shared by all methods: the constructor registers an ActivityInjector,
 * componentManager lazily builds one ActivityComponentManager that generatedComponent and
 * initCreate both use, and onDestroy clears the saved-state holder that initCreate may have
 * stored.
 */
package com.ixvivia.goldenhour.feature.supportproject.ui.supportproject;

import app.base.ToolbarActivity;

import com.ixvivia.goldenhour.R;
import home.TabbedFragment;

import activity.ActivityInjector;

import shared.SupportProjectBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The support-project screen: it holds the tabbed fragment (About and Contact) under its own
 * toolbar.
 */
public final class SupportProjectActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_VALUE;
    /**
     * Assigned only in initCreate and only when the application implements
     * GeneratedComponentManager; it stays null otherwise, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder injectedHelper;
    /**
     * Volatile so that a reference written inside the lock is fully visible to threads that read
     * it through the unlocked first check in componentManager.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;
    static {
        INITIAL_VALUE = 0;
    }

    public SupportProjectActivity() {
        // The listener runs once the activity's context becomes available, which ComponentActivity
        // signals during its own onCreate, so injection happens as part of creation.
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before the early return below, so the saved-state holder setup also happens on
        // recreation, when bundle is non-null.
        initCreate(bundle);
        // After a recreation the fragment manager has restored the fragment already; adding it
        // again would stack a second one in the container.
        if (bundle != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle args = new Bundle();
        // The fragment receives false under this key in its arguments, which survive recreation
        // along with the fragment.
        args.putBoolean("com.ixvivia.goldenhour.SHOW_TOOLBAR", false);
        Fragment fragment = new TabbedFragment();
        fragment.setArguments(args);
        // The container id must match the FrameLayout that createBinding requires; both use
        // R.id.support_container.
        transaction.add(R.id.support_container, fragment, null);
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Copies the field to a local so the null check and the clear call act on the same
        // reference.
        SavedStateHandleHolder injectedHelper = this.injectedHelper;
        if (injectedHelper != null) {
            injectedHelper.clear();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and without attaching; the root is later cast to
        // CoordinatorLayout, so the layout's root must be of that type.
        View view = getLayoutInflater().inflate(R.layout.activity_support_project, null, false);
        FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.support_container);
        // A layout lacking support_container fails here at creation with the resource name in the
        // message, rather than later when the fragment transaction runs.
        if (layout == null) {
            String resourceName = view.getResources().getResourceName(R.id.support_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SupportProjectBinding((CoordinatorLayout) view, layout, 10, false);
    }

    /**
     * Double-checked locking: only the first callers enter the lock, and the second null check
     * stops two of them from each building a manager.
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

    public final void initCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager && (injectedHelper = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            injectedHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
