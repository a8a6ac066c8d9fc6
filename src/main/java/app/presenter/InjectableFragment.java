package app.presenter;

import checks.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.OverlayFragment;
import app.di.FragmentComponent;

import components.ComponentContextWrapper;
import components.ComponentManager;

import injection.ComponentHolder;

import device.DeviceUtils;

/**
 * A fragment that owns its component and injects the GridPresenter once, on first attach. It must
 * be a NotificationView for the casts in onAttach.
 */
public abstract class InjectableFragment extends OverlayFragment implements ComponentHolder {

    public ComponentContextWrapper componentContext;

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasComponentContext;

    public boolean injected = false;

    /**
     * The cloned inflater wraps its context, so views inflated here see the component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking on a volatile field creates at most one ComponentManager and
     * publishes it fully to other threads.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            hasComponentContext = DeviceUtils.isDirectBootContext(super.getContext());
        }
    }

    /**
     * Before attach this returns null unless hasComponentContext is set. Otherwise it always
     * returns the wrapper, never the raw host context.
     */
    @Override
    public final Context getContext() {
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
        // The injected flag keeps injection to one run even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            NotificationViewInjector injector = (NotificationViewInjector) generatedComponent();
            ((NotificationView) this).presenter =
                    (GridPresenter) ((FragmentComponent) injector).presenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        ComponentContextWrapper componentContext = this.componentContext;
        // The first attach passes because componentContext is still null. Later attaches must use
        // the same activity, or checkState throws.
        Preconditions.checkState(
                componentContext == null || ComponentManager.getActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            NotificationViewInjector injector = (NotificationViewInjector) generatedComponent();
            ((NotificationView) this).presenter =
                    (GridPresenter) ((FragmentComponent) injector).presenterProvider.get();
        }
    }
}
