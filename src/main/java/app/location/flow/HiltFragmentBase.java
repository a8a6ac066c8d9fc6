/*
 * Adds Hilt injection to a map overlay fragment. A lazily built FragmentComponentManager supplies
 * the generated component. A wrapped context is made on first need and returned by getContext, and
 * the layout inflater is cloned onto that same wrapper. Both onAttach overloads create the wrapper
 * and, on the first attach only, take a MapPresenter from the component's provider and store it in
 * the MapFragment subclass. The cast in that step requires the concrete instance to be a
 * MapFragment.
 */
package app.location.flow;

import app.base.OverlayFragment;
import app.di.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends OverlayFragment implements GeneratedComponentManagerHolder {
    public final Object componentLock;
    /**
     * Volatile so that the double-checked creation in componentManager() never gives another
     * thread a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper hiltContext;
    /**
     * Copied from Hilt's getContext-fix flag. When true, getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    public boolean contextReady;
    public boolean injected;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle outState) {
        LayoutInflater inflater = super.onGetLayoutInflater(outState);
        // Inflates through a clone that carries the wrapped context, so inflated views see the
        // same context that getContext() returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock and again inside it, so two threads racing here still
        // create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initializeContext() {
        // The wrapper is built once per instance and later attaches reuse it, which is why
        // onAttach(Activity) first checks that the activity has not changed.
        if (this.hiltContext == null) {
            Context baseContext = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled and no base context, null is returned instead of the old wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeContext();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.hiltContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // meaning the fragment is being attached to a second activity.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Inject the presenter only once
        if (!this.injected) {
            // The flag is set before the lookup, so the presenter is injected once even though
            // both onAttach overloads run this block.
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ((MapFragment) this).presenter = (MapPresenter) component.mapPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Same one-time injection as in onAttach(Activity). Whichever attach callback runs first
        // performs it.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ((MapFragment) this).presenter = (MapPresenter) component.mapPresenterProvider.get();
        }
    }
}
