/*
 * Adds Hilt injection to a fragment. The component manager is created once, lazily, under a lock.
 * The host context is wrapped once in a component-aware ContextWrapper, which getContext and the
 * layout inflater both hand out. On attach, the wrapper is made first and then the fragment is
 * injected, so the ContactFragment's presenter comes from the generated component's provider
 * before any view is created.
 */
package app.contact;



import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.OverlayFragment;
import app.di.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends OverlayFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    /**
     * volatile lets the double-checked lock in componentManager() publish a fully constructed
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, and both can run for one attach, so this flag
     * keeps the provider from being asked twice.
     */
    public boolean injected = false;
    /**
     * Holds the flag check's result; getContext uses it to decide whether the wrapper may still be
     * returned once the base context is null.
     */
    public boolean contextReady;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper context makes views inflated by this fragment see
        // the component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager while this one waited.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first made, so it reflects the context present at
            // that attach.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, contextReady is still false and the base context is null, so
        // callers get null rather than a wrapper around nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // marks the attach callback as called
        super.onAttach(activity);
        // A wrapper left over from an earlier attach must belong to the same activity; a different
        // one fails the check with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the provider call, so a throwing provider is not retried on a
            // later attach.
            injected = true;
            ((ContactFragment) this).presenter = (ContactPresenter) ((FragmentComponent) generatedComponent()).contactPresenterProvider.get();
        }
    }
}
