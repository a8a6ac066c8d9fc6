package app.location.flow;

import Y0.A_2;

import app.base.OverlayFragment;
import app.di.FragmentComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base fragment that wraps its context and injects the presenter. Injection casts this to
 * MapFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltFragmentBase extends OverlayFragment implements I7.b_2 {
    public final Object componentLock;
    public volatile G7.f_2 componentManager;
    public G7.j hiltContext;
    public boolean contextReady;
    public boolean injected;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater E(Bundle outState) {
        LayoutInflater inflater = super.E(outState);
        // Inflates through a clone that carries the wrapped context, so inflated views see the
        // same context that j() returns.
        return inflater.cloneInContext(new G7.j(inflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking creates componentManager only once; the field is volatile so
        // other threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new G7.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void initializeContext() {
        // Wraps the base context only once. Later calls keep the first wrapper even if the base
        // context changes.
        if (this.hiltContext == null) {
            Context baseContext = super.j();
            this.hiltContext = new G7.j(baseContext, this);
            this.contextReady = l3.b_2.y(super.j());
        }
    }

    @Override
    public final Context j() {
        // Returns null before the fragment has a context, unless contextReady was already set.
        if (super.j() == null && !this.contextReady) {
            return null;
        }
        initializeContext();
        return this.hiltContext;
    }

    @Override
    public final void x(Activity activity) {
        this.b0 = true;
        G7.j currentContext = this.hiltContext;
        // A second attach with a different Activity fails here, because the wrapper is bound to
        // the first context.
        A_2.g(currentContext == null || G7.f_2.c(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Inject the presenter only once
        if (!this.injected) {
            // The flag is set before the lookup, so the presenter is injected once even though
            // both x and y run this block.
            this.injected = true;
            FragmentComponent component = (FragmentComponent) b();
            ((MapFragment) this).presenter = (MapPresenter) ((FragmentComponentImpl) component).mapPresenterProvider.get();
        }
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        initializeContext();
        // Same one-time injection as in x. Whichever attach callback runs first performs it.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) b();
            ((MapFragment) this).presenter = (MapPresenter) ((FragmentComponentImpl) component).mapPresenterProvider.get();
        }
    }
}
