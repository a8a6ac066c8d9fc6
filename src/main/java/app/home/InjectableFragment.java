/*
 * Base fragment that ties an OverlayFragment into Hilt by hand: it lazily creates one
 * FragmentComponentManager, wraps the fragment's context and layout inflater so views can reach
 * the fragment component, and on the first attach pulls a HomePresenter from the component into
 * the subclass. The first onAttach call, whichever overload runs, sets the injected flag, so the
 * presenter is assigned only once per instance. Injection casts this to MoonFragment, so any other
 * subclass fails with a ClassCastException at attach.
 */
package app.home;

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

public abstract class InjectableFragment extends OverlayFragment implements GeneratedComponentManagerHolder {

    /**
     * volatile plus the second null check under componentLock in componentManager() means at most
     * one manager is created, even if two threads ask at once.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper fragmentContext;
    public boolean useParentContext;

    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public FragmentComponentManager componentManager() {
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
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initializeContext() {
        if (fragmentContext == null) {
            fragmentContext =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(),
                            this
                    );

            // Captured together with the wrapper and never refreshed, since initializeContext does
            // nothing once fragmentContext is set.
            useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        initializeContext();
        return fragmentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach is accepted only for the same Activity the existing wrapper was built
        // from; otherwise checkArgument throws with the message shown.
        Preconditions.checkArgument(
                fragmentContext == null ||
                        FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );

        initializeContext();
        if (!injected) {
            injected = true;

            InjectableFragment_GeneratedInjector injector =
                    ((InjectableFragment_GeneratedInjector) generatedComponent());

            ((MoonFragment) this).presenter =
                    (HomePresenter) ((FragmentComponent) injector).homePresenterProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();
        if (!injected) {
            injected = true;

            InjectableFragment_GeneratedInjector injector =
                    ((InjectableFragment_GeneratedInjector) generatedComponent());

            ((MoonFragment) this).presenter =
                    (HomePresenter) ((FragmentComponent) injector).homePresenterProvider.get();
        }
    }
}
