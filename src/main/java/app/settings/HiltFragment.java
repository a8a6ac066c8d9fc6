/*
 * Base preference fragment that connects a settings screen to a Hilt fragment component. It wraps
 * the fragment's context and its layout inflater in a component context, and it creates the
 * component manager lazily under a lock. Both onAttach overloads call initComponentContext()
 * before injectFragment(), so getContext() returns the wrapper from the first attach on.
 * injectFragment() gets analytics, config, settings arguments, the interactor and the ringtone
 * helper from the generated component and builds a SettingsPresenter on the SettingsFragment
 * subclass. The injected flag limits this to one run per instance.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import analytics.Analytics;
import config.AppConfig;
import app.di.FragmentComponent;
import app.di.SingletonComponent;
import app.remoteconfig.SettingsInteractor;
import app.presentation.SettingsPresenter;
import app.ringtone.RingtoneHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import runtime.KotlinIntrinsics;

public abstract class HiltFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
    /**
     * Built once from the base context and then reused; getContext() returns it and
     * onAttach(Activity) checks it.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the Hilt flag check; when true, getContext() returns the wrapper even after the base
     * context has become null.
     */
    public boolean hasBaseContext;
    /**
     * Volatile, so the unlocked first null check in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the lookups run, so a later attach skips injection even if the first
     * attempt threw partway through.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component context, so views inflated through it get the
        // wrapped context instead of the plain one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    public final void initComponentContext() {
        // The body runs only while the wrapper is null, so the wrapper and the flag are fixed at
        // the first attach and never rebuilt.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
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

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless generatedComponent() returns a FragmentComponent and this is a
            // SettingsFragment.
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            SingletonComponent singletonComponent = fragmentComponent.singletonComponent;
            // Each dependency comes from a provider. All of them are on the singleton component
            // except the settings arguments, which come from the fragment component.
            Analytics analytics = (Analytics) singletonComponent.analytics.get();
            AppConfig config = (AppConfig) singletonComponent.appConfig.get();
            SettingsArguments navigator = (SettingsArguments) fragmentComponent.settingsArgumentsProvider.get();
            SettingsInteractor interactor = (SettingsInteractor) singletonComponent.settingsInteractor.get();
            RingtoneHelper ringtoneHelper = (RingtoneHelper) singletonComponent.ringtoneHelperProvider.get();
            Fragment fragment = fragmentComponent.fragment;
            // The null checks run only after every provider has been read, so a missing value
            // fails here, before any presenter is assigned.
            KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
            KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
            KotlinIntrinsics.checkNotNullParameter("config", config);
            KotlinIntrinsics.checkNotNullParameter("navigator", navigator);
            KotlinIntrinsics.checkNotNullParameter("interactor", interactor);
            KotlinIntrinsics.checkNotNullParameter("ringtoneHelper", ringtoneHelper);
            // The presenter receives the component's fragment cast to SettingsFragment, not this
            // instance directly.
            settingsFragment.presenter = new SettingsPresenter((SettingsFragment) fragment, analytics, navigator, interactor, ringtoneHelper);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is absent and the fix flag is off; in every
        // other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The check passes on the first attach, when there is no wrapper yet, and on a repeat
        // attach to the same activity. A different activity means the fragment was retained, and
        // checkState then throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // Same order as the Activity overload (context wrapper, then injection), but without the
        // retained-fragment check.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
}
