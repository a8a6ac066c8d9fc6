/*
 * Adds Hilt dependency injection to a fragment by hand. It wraps the fragment's context and layout
 * inflater in a component-aware wrapper, builds a single FragmentComponentManager on first use,
 * and injects fields when the fragment attaches. Both onAttach overloads build the wrapper first
 * and then inject. Because inject fills the navigator and presenter fields of LocationsFragment
 * there, those fields are set before any view callback runs.
 */
package app.locations.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.OverlayFragment;
import app.di.FragmentComponent;

import navigation.NavigationController;

public abstract class BaseHiltFragment extends OverlayFragment implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock and read without it; volatile lets the unlocked null check
     * in componentManager see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injected = false;
    public boolean hasContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation of the component manager.
        if(this.componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized(componentLock) {
                if(this.componentManager == null) {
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

    /**
     * Builds the wrapper only once; hasContext is read from the same base context at that moment
     * and later lets getContext answer even when the base context is null.
     */
    public final void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if(!this.injected) {
            // Set before the lookups, so a repeated onAttach through either overload injects
            // nothing again.
            this.injected = true;
            BaseHiltFragment_GeneratedInjector injector = (BaseHiltFragment_GeneratedInjector)this.generatedComponent();
            LocationsFragment locationsFragment = (LocationsFragment)this;
            FragmentComponent fragmentComponent = (FragmentComponent)injector;
            // The navigator comes from the singleton component's provider and the presenter from
            // the fragment component's own provider.
            locationsFragment.navigator = (NavigationController)fragmentComponent.singletonComponent.navigatorProvider.get();
            locationsFragment.presenter = (NotificationChannelPresenter2)fragmentComponent.notificationChannelPresenterProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null unless hasContext was set; otherwise the wrapper
        // is built on demand and returned.
        if(super.getContext() == null && !this.hasContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to this same activity, so attaching again to a different
        // activity fails here before injection.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
