/*
 * Hilt fragment for the about tab. On attach it wraps its context for the fragment component and
 * injects the presenter once; inflateBinding builds the view from fragment_about, and
 * onViewCreated wires the beta button to the presenter's onJoinBetaGroupClicked through a
 * debounced click. The component manager is created lazily under a lock and shared by
 * generatedComponent and inject, so injection has to happen on attach, before onViewCreated reads
 * presenter.
 */
package app.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.OverlayFragment;
import app.binding2.ScrollButtonBinding;
import app.contact.ProviderDispatcher;
import app.di.FragmentComponent;
import app.locations.ui.ClickActionHandler;
import app.maps.MapsUtils;

import com.google.android.material.button.MaterialButton;
import com.ixvivia.goldenhour.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import runtime.KotlinIntrinsics;

/**
 * The about tab of the support screen (a Hilt fragment: its presenter is injected on attach). Its
 * button opens the beta-testing page.
 */
public final class AboutView extends OverlayFragment implements GeneratedComponentManagerHolder {
    public AboutPresenter presenter;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean getContextFixDisabled;
    public boolean injected = false;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // Inflated with no parent; the NestedScrollView is the binding's root and the button is
        // looked up among its children.
        View view = inflater.inflate(R.layout.fragment_about, null, false);
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.join_beta_button);
        // If the layout lacks join_beta_button, this fails here with the resource's name rather
        // than later on a null.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.join_beta_button)));
        }
        return new ScrollButtonBinding((NestedScrollView) view, button);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        // Only inject on attach sets presenter; if it is still null here, this path ends in a
        // throw.
        AboutPresenter aboutPresenter = presenter;
        if (aboutPresenter == null) {
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
        // Targets onJoinBetaGroupClicked on this presenter; ProviderDispatcher passes it to the
        // debounced click.
        ClickActionHandler action = new ClickActionHandler(0, aboutPresenter, AboutPresenter.class,
                "onJoinBetaGroupClicked", "onJoinBetaGroupClicked()V", 0, 13);
        MapsUtils.setDebouncedOnClick(((ScrollButtonBinding) binding).button, new ProviderDispatcher(action, 0));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters obtained from this fragment carry the component's context wrapper, so views
        // inflated here see the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Created once, with double-checked locking. */
    @Override
    public final FragmentComponentManager componentManager() {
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

    private void initializeComponentContext() {
        // Built once per fragment; later attaches keep the first wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Unless the fix is disabled, a detached fragment reports a null context instead of the
        // old wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must be to the same activity the wrapper was built from, because the
        // wrapper is never rebuilt.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void inject() {
        // Both onAttach overloads can run on one attach, and the flag keeps injection to a single
        // time.
        if (!injected) {
            injected = true;
            presenter = (AboutPresenter) ((FragmentComponent) generatedComponent()).aboutPresenterProvider.get();
        }
    }
}
