package app.settings;

import G7.f_2;
import G7.j;

import Y0.A_2;

import Y7.h_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.Analytics;
import app.config.AppConfig;
import app.di.FragmentComponent;
import app.di.SingletonComponent;
import app.remoteconfig.SettingsInteractor;
import app.presentation.SettingsPresenter;
import app.ringtone.RingtoneHelper;

import k0.z_2;

import t0.r_2;

/**
 * Abstract base that builds its component lazily and injects the presenter into SettingsFragment
 * when attached. The cast in injectFragment means only SettingsFragment can extend it.
 */
public abstract class HiltFragment extends r_2 implements I7.b_2 {
    public j componentContext;
    public boolean hasBaseContext;
    /**
     * Volatile so that a thread reading the field outside the lock sees a fully built instance.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater E(Bundle bundle) {
        LayoutInflater inflater = super.E(bundle);
        return inflater.cloneInContext(
                new j(inflater, this)
        );
    }

    public final void initComponentContext() {
        // Built once and reused. The base-context flag is captured at the same moment.
        if (componentContext == null) {
            componentContext = new j(super.j(), this);
            hasBaseContext = l3.b_2.y(super.j());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking: the unlocked check is the fast path, and the second check inside
        // the lock keeps two threads from each creating a manager.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }

        return componentManager.b();
    }

    public final void injectFragment() {
        // Both attach overloads call this, so the flag makes injection run only once per instance.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless b() returns a FragmentComponent and this is a
            // SettingsFragment.
            SettingsFragmentInjector injector = (SettingsFragmentInjector) b();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            SingletonComponent singletonComponent = fragmentComponent.singletonComponent;
            Analytics analytics = (Analytics) singletonComponent.analyticsProvider.get();
            AppConfig config = (AppConfig) singletonComponent.appConfigProvider.get();
            SettingsArguments navigator = (SettingsArguments) fragmentComponent.settingsArgumentsProvider.get();
            SettingsInteractor interactor = (SettingsInteractor) singletonComponent.settingsInteractorProvider.get();
            RingtoneHelper ringtoneHelper = (RingtoneHelper) singletonComponent.ringtoneHelperProvider.get();
            z_2 fragment = fragmentComponent.fragment;
            h_2.e("fragment", fragment);
            h_2.e("analytics", analytics);
            h_2.e("config", config);
            h_2.e("navigator", navigator);
            h_2.e("interactor", interactor);
            h_2.e("ringtoneHelper", ringtoneHelper);
            settingsFragment.presenter = new SettingsPresenter((SettingsFragment) fragment, analytics, navigator, interactor, ringtoneHelper);
        }
    }

    @Override
    public final Context j() {
        // Returns null only when there is no base context and none was recorded earlier.
        if (super.j() == null && !hasBaseContext) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final void x(Activity activity) {
        this.b0 = true;
        j wrapper = componentContext;
        // The wrapper is only compared when it already exists, so the first attach always passes.
        A_2.g(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void y(Context context) {
        super.y(context);
        initComponentContext();
        injectFragment();
    }
}
