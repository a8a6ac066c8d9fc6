package com.ixvivia.goldenhour.ui.main;

import inject.InjectionListener;

import state.MainComponent;

import lazy.LazyBinding;

import managers.ActivityComponentManager;

import time.CurrentTime;

import holders.ComponentHolder;

import runtime.KotlinIntrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BannerActivity;

import binding.LayoutBinding;

import factory.BindingFactory;

import app.ui.main.AppUpdateManager;
import app.ui.main.CollectUpdates;
import app.ui.main.HomePagerAdapter;
import app.ui.main.MainPresenterImpl;
import app.ui.main.MainScreen;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import coroutines.CoroutineLauncher;

import navigation.NavigationListener;

import tracking.AnalyticsEvents;

import scopes.CoroutineScopes;

import views.ViewLookup;

import input.VolumeKey;

import databinding.MainBinding;

/**
 * Main screen. The view binding is built lazily from createBinding, and presenter and adapter must
 * be assigned before their getters are called, because those getters throw when the field is still
 * unset.
 */
public final class MainActivity extends BannerActivity implements MainScreen, ComponentHolder {
    public static final int DEFAULT_VALUE;

    public final LazyBinding bindingProvider;

    public volatile ActivityComponentManager activityComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    public HomePagerAdapter adapter;

    public MainPresenterImpl presenter;
    public MainComponent component;
    public final NavigationListener navigationListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainActivity() {
        addContextListener(new InjectionListener(this, 14));
        BindingFactory bindingFactory = new BindingFactory(this, 23);
        bindingProvider = new LazyBinding(bindingFactory);
        navigationListener = new NavigationListener(this, 24);
    }

    /**
     * Double-checked locking: the field is volatile, so a thread that skips the lock still sees a
     * fully built manager. At most one manager is created per activity instance.
     */
    public final ActivityComponentManager getActivityComponent() {
        if (this.activityComponent == null) {
            synchronized (this.lock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager((Activity)this);
                }
            }
        }
        return this.activityComponent;
    }

    public final HomePagerAdapter getAdapter() {
        final HomePagerAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        KotlinIntrinsics.throwUninitialized("adapter");
        throw null;
    }

    public final MainPresenterImpl getPresenter() {
        final MainPresenterImpl presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        KotlinIntrinsics.throwUninitialized("presenter");
        throw null;
    }

    public final MainBinding getBinding() {
        return (MainBinding)this.bindingProvider.getValue();
    }

    /**
     * This calls super.onCreate itself, so onCreate must not call it again. When the application
     * is not a ComponentHolder, component stays null.
     */
    public final void injectDependencies(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getApplication() instanceof ComponentHolder) {
            final MainComponent component = this.getActivityComponent().getMainComponent();
            this.component = component;
            // The activity reference is set only when the component asks for it. onDestroy clears
            // it so the component returned from getRetainedObject does not keep a destroyed
            // activity.
            if (component.needsActivity()) {
                this.component.activity = this.getViewModelExtras();
            }
        }
    }

    @Override
    public final Object getRetainedObject() {
        return this.getActivityComponent().getComponent();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 117 is the request code of the flexible in-app update flow
        if (requestCode == 117 && resultCode != Activity.RESULT_OK) {
            AnalyticsEvents.logEvent(this.getPresenter().analytics, "flex_update_cancelled", null, null, 6);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because it performs super.onCreate and sets up the component before the
        // toolbar, binding and presenter are used.
        injectDependencies(savedInstanceState);

        setSupportActionBar((Toolbar)findViewById(2131296865));

        this.getBinding().navigationView.setOnItemSelectedListener(this.navigationListener);
        // WHEN falls back to the current time in millis. Without the location extra, both values
        // passed to the presenter are null.
        if (this.getIntent().hasExtra("com.ixvivia.goldenhour.LOCATION_ID")) {
            Intent intent = this.getIntent();
            KotlinIntrinsics.checkExpressionNotNull("getIntent(...)", intent);
            long initWhen = intent.getLongExtra("com.ixvivia.goldenhour.WHEN", new CurrentTime().millis);
            int initLocationId = intent.getIntExtra("com.ixvivia.goldenhour.LOCATION_ID", 0);
            this.getPresenter().initialize(initLocationId, initWhen);
        } else {
            this.getPresenter().initialize(null, null);
        }
        // Swiping the pager is disabled, so pages change only programmatically.
        this.getBinding().pager.setUserInputEnabled(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // component is null when the application was not a ComponentHolder.
        if (this.component != null) {
            this.component.activity = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch(keyCode) {
            // KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN are consumed by returning true, so the
            // system volume does not change while this screen handles them.
            case 24: {
                MainPresenterImpl mainPresenter = this.getPresenter();
                AnalyticsEvents.logUserAction(mainPresenter.analytics, "volume_up", null, null, 6);
                mainPresenter.onVolumeKey(VolumeKey.VOLUME_UP);
                handled = true;
                break;
            }
            case 25: {
                MainPresenterImpl mainPresenter = this.getPresenter();
                AnalyticsEvents.logUserAction(mainPresenter.analytics, "volume_down", null, null, 6);
                mainPresenter.onVolumeKey(VolumeKey.VOLUME_DOWN);
                handled = true;
                break;
            }
            default:
                handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUpdateManager updateManager = this.getPresenter().appUpdateManager;
        // Each resume launches a new collection of update results in the update manager's scope.
        CoroutineLauncher.launch(CoroutineScopes.scopeFor(updateManager.scopeOwner), null, new CollectUpdates(updateManager, null), 3);
    }

    @Override
    public final LayoutBinding createBinding() {
        View root = this.getLayoutInflater().inflate(2131492898, null, false);
        int id = 2131296338;
        FrameLayout container = (FrameLayout)ViewLookup.findChildView(root, 2131296338);
        if (container != null) {
            id = 2131296648;
            BottomNavigationView navView = (BottomNavigationView)ViewLookup.findChildView(root, 2131296648);
            if (navView != null) {
                id = 2131296892;
                ViewPager2 pager = (ViewPager2)ViewLookup.findChildView(root, 2131296892);
                if (pager != null) {
                    return new MainBinding((LinearLayout)root, container, navView, pager);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
