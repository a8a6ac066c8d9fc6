/*
 * Hosts the main screen. It builds the view binding lazily through bindingProvider, hooks the
 * bottom navigation view to navigationListener and disables swiping on the pager. Startup intent
 * extras, volume keys, activity results and resume events all go to a MainPresenterImpl. The Hilt
 * ActivityComponentManager is created once, on first use under a lock, and componentManager,
 * generatedComponent and injectDependencies all share it. onCreate must call injectDependencies
 * before anything else, because that is where super.onCreate runs. The adapter and presenter
 * fields must be assigned before their getters are used, or those getters throw.
 */
package com.ixvivia.goldenhour.ui.main;

import activity.ActivityInjector;

import com.ixvivia.goldenhour.R;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import runtime.KotlinIntrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BannerActivity;

import app.contact.ProviderDispatcher;

import app.ui.main.AppUpdateManager;
import app.ui.main.CollectUpdatesKt;
import app.ui.main.HomePagerAdapter;
import app.ui.main.MainPresenterImpl;
import app.ui.main.MainScreen;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.NavigationListener;

import analytics.Analytics;

import app.input.VolumeKey;

import app.mainbinding.MainBinding;

public final class MainActivity extends BannerActivity implements MainScreen, GeneratedComponentManagerHolder {
    public static final int DEFAULT_VALUE;

    /**
     * Memoizes the binding: the ProviderDispatcher is the initializer, so the binding is built on
     * the first getValue call and the same instance is returned afterwards.
     */
    public final Lazy bindingProvider;

    /**
     * Volatile so that a thread which sees a non-null value through the unlocked check also sees a
     * fully constructed manager; lock guards the one-time creation.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    public HomePagerAdapter adapter;

    public MainPresenterImpl presenter;
    public SavedStateHandleHolder component;
    /**
     * Created once in the constructor and installed on the bottom navigation view in onCreate.
     */
    public final NavigationListener navigationListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainActivity() {
        // Registered in the constructor so the listener is attached before any lifecycle callback
        // of this activity runs.
        addOnContextAvailableListener(new ActivityInjector(this, 14));
        ProviderDispatcher bindingFactory = new ProviderDispatcher(this, 23);
        bindingProvider = LazyKt.lazy(bindingFactory);
        navigationListener = new NavigationListener(this, 24);
    }

    /**
     * Double-checked creation. The outer check avoids taking the lock once the manager exists. The
     * inner check stops a thread that was waiting on the lock from creating a second manager after
     * another thread has already made one.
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

    @Override
    public final ActivityComponentManager componentManager() {
        return this.getActivityComponent();
    }

    /**
     * Returns the adapter, or throws through throwUninitialized while the field is still null; the
     * trailing throw null is never reached.
     */
    public final HomePagerAdapter getAdapter() {
        final HomePagerAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        KotlinIntrinsics.throwUninitialized("adapter");
        throw null;
    }

    /**
     * onCreate, onKeyDown, onResume and onActivityResult all go through this getter, so each of
     * them throws if presenter has not been assigned yet.
     */
    public final MainPresenterImpl getPresenter() {
        final MainPresenterImpl presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        KotlinIntrinsics.throwUninitialized("presenter");
        throw null;
    }

    /** The main screen's binding (ToolbarActivity.getBinding() is the untyped one it comes from). */
    public final MainBinding getBinding2() {
        return (MainBinding)this.bindingProvider.getValue();
    }

    /**
     * This calls super.onCreate itself, so onCreate must not call it again. When the application
     * is not a GeneratedComponentManager, component stays null.
     */
    public final void injectDependencies(final Bundle bundle) {
        super.onCreate(bundle);
        // Only an application that is a GeneratedComponentManager supplies a component; otherwise
        // this step is skipped and component stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder component = this.getActivityComponent().getSavedStateHandleHolder();
            this.component = component;
            // The activity reference is set only when the component asks for it. onDestroy clears
            // it so the retained component does not keep a destroyed
            // activity.
            if (component.isInvalid()) {
                this.component.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getActivityComponent().generatedComponent();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 117 is the request code of the flexible in-app update flow
        if (requestCode == 117 && resultCode != Activity.RESULT_OK) {
            // Any result other than RESULT_OK counts as a cancellation here, including
            // RESULT_CANCELED and any custom failure code.
            Analytics.logEvent(this.getPresenter().analytics, "flex_update_cancelled", null, null, 6);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must be the first step, because it performs the super.onCreate call and sets up the
        // component before the views and presenter are touched.
        injectDependencies(savedInstanceState);

        setSupportActionBar((Toolbar)findViewById(R.id.app_toolbar));

        this.getBinding2().navigationView.setOnItemSelectedListener(this.navigationListener);
        // The location extra decides the path, and the time extra falls back to the current time.
        // Example: an intent with LOCATION_ID 5 and no WHEN calls initialize(5, now in millis). An
        // intent without LOCATION_ID calls initialize(null, null) even if it carries WHEN.
        if (this.getIntent().hasExtra("com.ixvivia.goldenhour.LOCATION_ID")) {
            Intent intent = this.getIntent();
            KotlinIntrinsics.checkExpressionNotNull("getIntent(...)", intent);
            long initWhen = intent.getLongExtra("com.ixvivia.goldenhour.WHEN", System.currentTimeMillis());
            int initLocationId = intent.getIntExtra("com.ixvivia.goldenhour.LOCATION_ID", 0);
            this.getPresenter().initialize(initLocationId, initWhen);
        } else {
            this.getPresenter().initialize(null, null);
        }
        // Turns off swipe and other user input on the pager, so pages change only through code.
        this.getBinding2().pager.setUserInputEnabled(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // component is null when the application was not a GeneratedComponentManager.
        if (this.component != null) {
            this.component.clear();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // 24 and 25 are Android's KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN. Returning true
        // consumes the press, so the system does not also change the volume. Every other key goes
        // to the superclass.
        switch(keyCode) {
            case 24: {
                MainPresenterImpl mainPresenter = this.getPresenter();
                Analytics.logEvent(mainPresenter.analytics, "volume_up", null, null, 6);
                mainPresenter.onVolumeKey(VolumeKey.VOLUME_UP);
                handled = true;
                break;
            }
            case 25: {
                MainPresenterImpl mainPresenter = this.getPresenter();
                Analytics.logEvent(mainPresenter.analytics, "volume_down", null, null, 6);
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
        // Runs on every resume, not only on the first creation, so the update manager is driven
        // each time the screen comes back to the foreground.
        CollectUpdatesKt.collectUpdates(updateManager);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent. Each required child is looked up in turn, and id always holds
        // the one being tried, so the exception names the first missing view. Example: if the
        // container and navigation view exist but the pager does not, id is view_pager when the
        // throw runs.
        View root = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.main_banner_container;
        FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(root, R.id.main_banner_container);
        if (container != null) {
            id = R.id.main_bottom_navigation;
            BottomNavigationView navView = (BottomNavigationView)ViewBindings.findChildViewById(root, R.id.main_bottom_navigation);
            if (navView != null) {
                id = R.id.view_pager;
                ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(root, R.id.view_pager);
                if (pager != null) {
                    return new MainBinding((LinearLayout)root, container, navView, pager);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
