/*
 * Drives the reminder edit screen by wiring its views to an EditNotificationPresenter. The
 * constructor registers an ActivityInjector and a lazily built NotificationBinding. onCreate runs
 * the superclass setup through injectDependencies, then reads the presenter, which must already be
 * set. It gives the presenter's view, expected to be this activity, the ad banner, title, click
 * and text handlers and weekday buttons. It then starts four loader coroutines in the lifecycle
 * scope. The delete menu item starts a NotificationDeleter the same way, and onDestroy clears the
 * saved-state holder made during setup.
 */
package com.ixvivia.goldenhour.feature.notifications.ui.edit;

import activity.ActivityInjector;

import adevents.AdListener;

import analytics.Analytics;

import app.base.BannerActivity;
import app.base.OverlayActivity;
import app.contact.ProviderDispatcher;
import app.home.ActionHandler;
import app.maps.MapsUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.ixvivia.goldenhour.R;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import editnotification.ActionTarget;
import editnotification.EditNotificationPresenter;
import editnotification.EditNotificationView;
import editnotification.LocationLoader;
import editnotification.NotificationDeleter;
import editnotification.NotificationFilters;
import editnotification.SunPhaseLoader;
import editnotification.TimeLoader;

import app.ui.handlers.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ads.PresenterCallback;

import navigation.NavigationController;

import app.notificationbinding.NotificationBinding;

import runtime.KotlinIntrinsics;

import toggle.DayToggleListener;

import handlers.TextChangeHandler;

import textwatch.TextChangeWatcher;

import app.weekday.WeekdayButtonsHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditNotificationActivity extends BannerActivity implements EditNotificationView, GeneratedComponentManager<Object> {
    /** The reminder to edit (its id, an int extra). */
    public static final String EXTRA_NOTIFICATION_ID = "ixvivia.extra.NOTIFICATION_ID";
    public static final int defaultFlag;
    /**
     * Assigned in injectDependencies only when the application is a GeneratedComponentManager; it
     * stays null otherwise, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder injectorHolder;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads; read it through that method rather than directly.
     */
    public volatile ActivityComponentManager componentManager;
    public NavigationController navigator;
    public EditNotificationPresenter presenter;
    /**
     * Set in onCreate when the weekday row is inflated, so it is null before then.
     */
    public WeekdayButtonsHolder weekdayButtons;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * The first getValue call builds the NotificationBinding, and every later call, including each
     * getBinding in onCreate, returns that same instance.
     */
    public final Lazy bindingLazy;
    public final DayToggleListener selectionListener;

    static {
        defaultFlag = 0;
    }

    public EditNotificationActivity() {
        // Registered before onCreate: ComponentActivity dispatches context-available listeners
        // from its own onCreate, which here runs inside injectDependencies, so whatever the
        // injector sets is in place when onCreate reads the presenter.
        addOnContextAvailableListener(new ActivityInjector(this, 16));
        ProviderDispatcher bindingInitializer = new ProviderDispatcher(this, 29);
        bindingLazy = LazyKt.lazy(bindingInitializer);
        selectionListener = new DayToggleListener(this, 2);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps two threads that both saw null from creating two managers.
        if (componentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final NotificationBinding getBinding() {
        return (NotificationBinding) bindingLazy.getValue();
    }

    public final void injectDependencies(Bundle savedInstanceState) {
        // This is the only superclass onCreate call on this path, so onCreate must call this
        // method first and must not call super itself.
        super.onCreate(savedInstanceState);
        // The holder is fetched only for a GeneratedComponentManager application, because the
        // assignment sits inside the condition; extras are set only while that holder reports
        // itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (injectorHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            injectorHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: the superclass onCreate runs here, and the injection listener fires
        // during it.
        injectDependencies(savedInstanceState);
        EditNotificationPresenter presenter = this.presenter;
        // Fails fast with an uninitialized-property exception if nothing set the presenter; the
        // throw null after it is never reached.
        if (presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // With ads disabled, neither loadAd nor setBannerShown runs, so the banner keeps whatever
        // state the base class gives it.
        boolean showAds = presenter.adsConfig.isAdsEnabled();
        // The view is cast below to BannerActivity and to EditNotificationActivity, so it must be
        // this activity type or the casts throw ClassCastException.
        EditNotificationView view = presenter.view;
        if (showAds) {
            Analytics analytics = presenter.analytics;
            AdListener adListener = new AdListener(analytics);
            BannerActivity bannerActivity = (BannerActivity) view;
            bannerActivity.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adListener);
            bannerActivity.setBannerShown(true);
        }
        EditNotificationActivity activity = (EditNotificationActivity) view;
        activity.setTitle(R.string.edit_notification_title);
        // The chip acts as a button: it cannot be checked, it shows its icon, and clicks go to an
        // ActionTarget built on the presenter.
        activity.getBinding().chip.setCheckable(false);
        activity.getBinding().chip.setChipIconVisible(true);
        ActionTarget chipAction = new ActionTarget(presenter, 0);
        activity.getBinding().chip.setOnClickListener(new ActionClickListener(chipAction, 14));
        // Routes each text change in the name field to presenter.setName through TextChangeHandler
        // and TextChangeWatcher.
        PresenterCallback setName = new PresenterCallback(1, presenter, EditNotificationPresenter.class,
                "setName", "setName(Ljava/lang/String;)V", 0, 11);
        TextView nameInput = activity.getBinding().nameInput;
        TextChangeHandler nameCallback = new TextChangeHandler(setName, 19);
        nameInput.addTextChangedListener(new TextChangeWatcher(nameCallback));
        ActionHandler onSaveClick = new ActionHandler(0, presenter, EditNotificationPresenter.class,
                "onSaveClick", "onSaveClick()V", 0, 7);
        // Save, location, time and dorlaVo clicks each go through MapsUtils.setDebouncedOnClick to
        // the matching no-argument presenter method.
        MapsUtils.setDebouncedOnClick(activity.getBinding().saveButton, new ProviderDispatcher(onSaveClick, 25));
        ActionHandler onSelectLocationClick = new ActionHandler(0, presenter,
                EditNotificationPresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 8);
        MapsUtils.setDebouncedOnClick(activity.getBinding().locationButton, new ProviderDispatcher(onSelectLocationClick, 26));
        ActionHandler onSelectNotificationTimeClick = new ActionHandler(0, presenter,
                EditNotificationPresenter.class, "onSelectNotificationTimeClick", "onSelectNotificationTimeClick()V",
                0, 9);
        MapsUtils.setDebouncedOnClick(activity.getBinding().timeButton, new ProviderDispatcher(onSelectNotificationTimeClick, 27));
        ActionHandler onSelectDorlaVoClick = new ActionHandler(0, presenter,
                EditNotificationPresenter.class, "onSelectDorlaVoClick", "onSelectDorlaVoClick()V", 0, 10);
        MapsUtils.setDebouncedOnClick(activity.getBinding().dorlaVoButton, new ProviderDispatcher(onSelectDorlaVoClick, 28));
        EditNotificationActivity hostActivity = (EditNotificationActivity) view;
        LinearLayout layout = hostActivity.getBinding().weekdaysLayout;
        DayToggleListener listener = hostActivity.selectionListener;
        // The weekday buttons are built from the presenter's weekdays value as it stands here.
        // Later selections are reported through the selectionListener created in the constructor.
        // They exist before the loaders start: the reminder's loader sets their checks.
        int weekdays = presenter.weekdays;
        (hostActivity.weekdayButtons = new WeekdayButtonsHolder(layout, weekdays, listener)).inflateWeekdayButtons();
        // All four loaders run in the lifecycle scope of the presenter's view, so they are
        // cancelled when that lifecycle is destroyed; they are launched independently, and nothing
        // here orders their completion.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationLoader(presenter, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeLoader(presenter, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SunPhaseLoader(presenter, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationFilters(presenter, null));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        KotlinIntrinsics.checkNotNullParameter("menu", menu);
        // Inflates menu_edit_location into the given menu, then returns the superclass result,
        // which decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_edit_location, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy; it is null when injectDependencies never fetched a
        // holder.
        SavedStateHandleHolder injector = this.injectorHolder;
        if (injector != null) {
            injector.clear();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        KotlinIntrinsics.checkNotNullParameter("menuItem", menuItem);
        boolean result;
        // Only action_delete is handled here: it logs a notification_delete event, starts
        // NotificationDeleter in the view's lifecycle scope and returns true to consume the tap.
        // Any other item goes to the superclass.
        if (menuItem.getItemId() == R.id.action_delete) {
            EditNotificationPresenter presenter = this.presenter;
            if (presenter == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            Analytics.logEvent(presenter.analytics, "notification_delete", null, null, 6);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(presenter.view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new NotificationDeleter(presenter, null));
            result = true;
        } else {
            result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }

    @Override
    public final ViewBinding createBinding() {
        // Builds the NotificationBinding from this activity's own layout inflater.
        return NotificationBinding.inflate(getLayoutInflater());
    }
}
