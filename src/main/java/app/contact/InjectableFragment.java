package app.contact;

import G7.j;

import Y0.A_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.OverlayFragment;
import app.di.FragmentComponent;

public abstract class InjectableFragment extends OverlayFragment implements I7.b_2 {

    public j contextWrapper;
    public volatile G7.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final LayoutInflater E(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.E(savedInstanceState);
        return layoutInflater.cloneInContext(new j(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // instance, and the lock makes sure only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new G7.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new j(super.j(), this);
            contextReady = l3.b_2.y(super.j());
        }
    }

    @Override
    public final Context j() {
        // Before attach this returns null unless contextReady is set; otherwise the wrapper is
        // built on first use.
        if (super.j() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void x(Activity activity) {
        // marks the attach callback as called
        b0 = true;
        // The check runs before ensureContextWrapper because that method never replaces an
        // existing wrapper, so a second attach to another activity must be caught here.
        A_2.g(
                contextWrapper == null || G7.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        // Both x and y call this, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((ContactFragment) this).presenter = (ContactPresenter) ((FragmentComponent) ((ActivityComponent) b())).contactPresenterProvider.get();
        }
    }
}
