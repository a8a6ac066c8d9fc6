/*
 * Gives a fragment a dependency-injection context and injects its presenter once when attached.
 * componentContext wraps the base context on first need; it backs getContext and the layout
 * inflater. componentManager is created lazily under componentLock. Both onAttach overloads set up
 * the context and, guarded by injected, fetch a GridPresenter from the generated component into
 * the NotificationView subclass. A subclass that is not a NotificationView fails on attach.
 */
package app.presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.OverlayFragment;
import app.di.FragmentComponent;

public abstract class InjectableFragment extends OverlayFragment implements GeneratedComponentManagerHolder {

    /**
     * Created once and never replaced, so it stays tied to the first context the fragment was
     * attached with.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled as read at initialization. When
     * true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean hasComponentContext;

    /**
     * Makes injection happen once, even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component wrapper as their context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // creates the wrapper if needed.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException if the component or the fragment is not of the
            // expected type.
            NotificationViewInjector injector = (NotificationViewInjector) generatedComponent();
            ((NotificationView) this).presenter =
                    (GridPresenter) ((FragmentComponent) injector).gridPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The wrapper keeps the first activity. Reattaching to a different activity would leave it
        // stale, so this check fails fast instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            NotificationViewInjector injector = (NotificationViewInjector) generatedComponent();
            ((NotificationView) this).presenter =
                    (GridPresenter) ((FragmentComponent) injector).gridPresenterProvider.get();
        }
    }
}
