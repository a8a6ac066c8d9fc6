package home;

import Y0.A_2;

import G7.j;

import I7.b_2;

import app.base.OverlayFragment;

import app.di.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Injects the presenter once, from whichever attach callback runs first. The cast to
 * TabbedFragment fails for any other subclass.
 */
public abstract class InjectableFragment extends OverlayFragment implements b_2 {
    public j injectionContext;
    public volatile G7.f_2 componentManager;
    public boolean contextChecked;
    public boolean injected;
    public final Object componentLock;

    public InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater inflater = super.E(savedInstanceState);
        // Views inflated here get the wrapping context instead of the plain one.
        return inflater.cloneInContext(new j(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object b() {
        // componentManager is volatile, so the unlocked first read sees a fully built manager.
        if (componentManager == null) {
            Object localComponentLock = componentLock;
            synchronized (localComponentLock) {
                if (componentManager == null) {
                    componentManager = new G7.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    public final void ensureComponentManager() {
        // The wrapped context is built once and kept for later attaches.
        if (injectionContext == null) {
            injectionContext = new j(super.j(), this);
            contextChecked = l3.b_2.y(super.j());
        }
    }

    @Override
    public final Context j() {
        // With no host context and no earlier check, there is no context to hand out yet.
        if (super.j() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return injectionContext;
    }

    @Override
    public final void x(Activity activity) {
        b0 = true;
        j injectionContext = this.injectionContext;
        // A second attach must come with the same activity as the first.
        A_2.g(
                injectionContext == null || G7.f_2.c(injectionContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        // The flag limits injection to one run, even though both attach paths reach this code.
        if (!injected) {
            injected = true;
            GeneratedComponent component = (GeneratedComponent) b();
            ((TabbedFragment) this).presenter = (PlaceholderFragment) ((FragmentComponent) component).presenterProvider.get();
        }
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            GeneratedComponent component = (GeneratedComponent) b();
            ((TabbedFragment) this).presenter = (PlaceholderFragment) ((FragmentComponent) component).presenterProvider.get();
        }
    }
}
