/*
 * Supplies injection to a fragment through Hilt's FragmentComponentManager: the host context is
 * wrapped once, layout inflation uses that wrapper, and the component is created on first demand.
 * On the first onAttach, of either overload, the component's placeholderPresenterProvider fills
 * the presenter field. That step casts the instance to TabbedFragment. The injected flag keeps
 * injection to one per instance, and onAttach refuses to reattach to a different activity.
 */
package home;




import app.base.OverlayFragment;

import app.di.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends OverlayFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper injectionContext;
    /**
     * volatile so that a manager built under the lock is fully visible to threads that read it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextChecked;
    /**
     * Set before the component is fetched, so a repeat onAttach of either overload skips
     * injection.
     */
    public boolean injected;
    public final Object componentLock;

    public InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive the wrapper built from this inflater instead of the host's
        // plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            Object localComponentLock = componentLock;
            synchronized (localComponentLock) {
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

    /**
     * Creates the wrapper only while none exists; later calls keep the first wrapper even if the
     * base context changes.
     */
    public final void ensureComponentManager() {
        if (injectionContext == null) {
            injectionContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records a Hilt flag read from this context; getContext consults it when the fragment
            // has no base context.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null, unless contextChecked is true; then the
        // earlier wrapper is returned instead.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return injectionContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper injectionContext = this.injectionContext;
        // A second attach must find the same activity behind the existing wrapper; otherwise
        // checkState throws with this message.
        Preconditions.checkState(
                injectionContext == null || FragmentComponentManager.findActivity(injectionContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Because of the cast to TabbedFragment, any other subclass fails here with
            // ClassCastException.
            Object component = generatedComponent();
            ((TabbedFragment) this).presenter = (PlaceholderFragment) ((FragmentComponent) component).placeholderPresenterProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Duplicates the Activity overload's injection step, so whichever overload runs first
            // does the injection.
            Object component = generatedComponent();
            ((TabbedFragment) this).presenter = (PlaceholderFragment) ((FragmentComponent) component).placeholderPresenterProvider.get();
        }
    }
}
