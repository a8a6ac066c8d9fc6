package app.locations.ui;

import preconditions.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.OverlayFragment;
import di.FragmentComponent;

import managers.ComponentContextWrapper;
import managers.ComponentManager;
import generated.ComponentHolder;

import fragmentfix.DeviceUtils;

import navigation.NavigationController;

/**
 * Only LocationsFragment may extend this class: inject casts this to it, so any other subclass
 * throws ClassCastException there.
 */
public abstract class BaseHiltFragment extends OverlayFragment implements ComponentHolder {
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentContext;
    public boolean injected = false;
    public boolean hasContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around this fragment, so they
        // reach its component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager.
        if(this.componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized(componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.hasContext = DeviceUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if(!this.injected) {
            // Set before the fields are filled, so the second attach callback never injects twice.
            this.injected = true;
            BaseHiltFragment_GeneratedInjector injector = (BaseHiltFragment_GeneratedInjector)this.generatedComponent();
            LocationsFragment locationsFragment = (LocationsFragment)this;
            FragmentComponent fragmentComponent = (FragmentComponent)injector;
            locationsFragment.navigator = (NavigationController)fragmentComponent.appComponent.navigatorProvider.get();
            locationsFragment.presenter = (NotificationChannelPresenter2)fragmentComponent.presenterProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so this returns null unless hasContext was set.
        if(super.getContext() == null && !this.hasContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        ComponentContextWrapper componentContext = this.componentContext;
        // Throws if the fragment is attached to a different activity than the one its wrapped
        // context came from.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
