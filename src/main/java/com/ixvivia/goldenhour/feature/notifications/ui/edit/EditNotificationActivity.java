package com.ixvivia.goldenhour.feature.notifications.ui.edit;

import activity.ActivityInjector;

import ads.AdEventLogger;

import analytics.Analytics;

import app.base.BannerActivity;
import app.base.OverlayActivity;

import binding.ViewBinding;

import clicks.ClickUtils;

import common.AnalyticsEvents;

import coroutines.CoroutineBuilders;

import editnotification.ActionTarget;
import editnotification.EditNotificationPresenter;
import editnotification.EditNotificationView;
import editnotification.LocationLoader;
import editnotification.NotificationDeleter;
import editnotification.NotificationFilters;
import editnotification.SunPhaseLoader;
import editnotification.TimeLoader;
import editnotification.ViewClickAdapter;

import app.ui.handlers.ActionClickListener;

import holders.ComponentHolder;

import injection.InjectorHolder;

import lambdas.ActivityLambda;

import lazy.LazyValue;

import managers.ComponentManager;

import methodrefs.PresenterMethodReference;

import actionrefs.PresenterActionReference;

import navigation.NavigationController;

import notificationbinding.EditNotificationBinding;

import runtime.KotlinIntrinsics;

import scopes.CoroutineScopes;

import selection.SelectionListener;

import textinput.TextChangeCallback;

import textwatch.TextWatcherAdapter;

import app.weekday.WeekdayButtonsHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Screen for editing one notification. The presenter drives every field, and the banner is shown
 * only when ads are enabled.
 */
public final class EditNotificationActivity extends BannerActivity implements EditNotificationView, ComponentHolder {
    public static final int STABLE;
    public InjectorHolder injectorHolder;
    public volatile ComponentManager componentManager;
    public NavigationController navigationController;
    public EditNotificationPresenter presenter;
    public WeekdayButtonsHolder weekdayButtons;
    public final Object lock = new Object();
    public boolean injected = false;
    public final LazyValue bindingLazy;
    public final SelectionListener selectionListener;

    static {
        STABLE = 0;
    }

    public EditNotificationActivity() {
        i(new ActivityInjector(this, 16));
        ActivityLambda bindingInitializer = new ActivityLambda(this, 29);
        bindingLazy = new LazyValue(bindingInitializer);
        selectionListener = new SelectionListener(this, 2);
    }

    /**
     * Double-checked locking creates at most one ComponentManager per activity. The field is
     * volatile so the unlocked first check sees a manager written by another thread.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final EditNotificationBinding getBinding() {
        return (EditNotificationBinding) bindingLazy.getValue();
    }

    /**
     * super.onCreate runs first. An injector is kept only when the application is a
     * ComponentHolder and the new injector reports ready, otherwise injectorHolder stays null.
     */
    public final void injectDependencies(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder && (injectorHolder = getComponentManager().createInjector()).isReady()) {
            injectorHolder.target = d();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection has to finish before the presenter is read. A presenter that is still unset
        // fails fast with an uninitialized-property exception, not a later NullPointerException.
        injectDependencies(savedInstanceState);
        EditNotificationPresenter presenter = this.presenter;
        if (presenter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        boolean showAds = presenter.adsConfig.isAdsEnabled();
        EditNotificationView view = presenter.view;
        // The banner is loaded and made visible only when ads are enabled. Otherwise neither call
        // is made.
        if (showAds) {
            Analytics analytics = presenter.analytics;
            AdEventLogger adListener = new AdEventLogger(analytics);
            BannerActivity bannerActivity = (BannerActivity) view;
            bannerActivity.loadBanner("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adListener);
            bannerActivity.setBannerVisible(true);
        }
        ((OverlayActivity) view).setUpViews();
        EditNotificationActivity activity = (EditNotificationActivity) view;
        // The chip is not checkable, so a click runs the presenter action without toggling any
        // checked state.
        activity.getBinding().chip.setCheckable(false);
        activity.getBinding().chip.setChipIconVisible(true);
        ActionTarget chipAction = new ActionTarget(presenter, 0);
        activity.getBinding().chip.setOnClickListener(new ActionClickListener(chipAction, 14));
        PresenterMethodReference setName = new PresenterMethodReference(1, presenter, EditNotificationPresenter.class,
                "setName", "setName(Ljava/lang/String;)V", 0, 11);
        TextView nameInput = activity.getBinding().nameInput;
        TextChangeCallback nameCallback = new TextChangeCallback(setName, 19);
        // Every text change passes the current name to the presenter's setName, including an empty
        // string when the field is cleared.
        nameInput.addTextChangedListener(new TextWatcherAdapter(nameCallback));
        PresenterActionReference onSaveClick = new PresenterActionReference(0, presenter, EditNotificationPresenter.class,
                "onSaveClick", "onSaveClick()V", 0, 7);
        ClickUtils.setOnClick(activity.getBinding().saveButton, new ViewClickAdapter(onSaveClick, 0));
        PresenterActionReference onSelectLocationClick = new PresenterActionReference(0, presenter,
                EditNotificationPresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 8);
        ClickUtils.setOnClick(activity.getBinding().locationButton, new ViewClickAdapter(onSelectLocationClick, 1));
        PresenterActionReference onSelectNotificationTimeClick = new PresenterActionReference(0, presenter,
                EditNotificationPresenter.class, "onSelectNotificationTimeClick", "onSelectNotificationTimeClick()V",
                0, 9);
        ClickUtils.setOnClick(activity.getBinding().timeButton, new ViewClickAdapter(onSelectNotificationTimeClick, 2));
        PresenterActionReference onSelectDorlaVoClick = new PresenterActionReference(0, presenter,
                EditNotificationPresenter.class, "onSelectDorlaVoClick", "onSelectDorlaVoClick()V", 0, 10);
        ClickUtils.setOnClick(activity.getBinding().dorlaVoButton, new ViewClickAdapter(onSelectDorlaVoClick, 3));
        // The four loaders start independently in the view's coroutine scope. No ordering between
        // them is enforced, so each must cope with the others not having finished.
        CoroutineBuilders.launch(CoroutineScopes.scopeFor(view), null, new LocationLoader(presenter, null), 3);
        CoroutineBuilders.launch(CoroutineScopes.scopeFor(view), null, new TimeLoader(presenter, null), 3);
        CoroutineBuilders.launch(CoroutineScopes.scopeFor(view), null, new SunPhaseLoader(presenter, null), 3);
        CoroutineBuilders.launch(CoroutineScopes.scopeFor(view), null, new NotificationFilters(presenter, null), 3);
        EditNotificationActivity hostActivity = (EditNotificationActivity) view;
        LinearLayout layout = hostActivity.getBinding().weekdaysLayout;
        SelectionListener listener = hostActivity.selectionListener;
        // The weekday buttons are built from the presenter's weekdays value as it stands here.
        // Later selections are reported through the selectionListener created in the constructor.
        int weekdays = presenter.weekdays;
        (hostActivity.weekdayButtons = new WeekdayButtonsHolder(layout, weekdays, listener)).setUp();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        KotlinIntrinsics.checkNotNullParameter("menu", menu);
        getMenuInflater().inflate(2131623938, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Clearing the target stops the injector holder from keeping a reference to the destroyed
        // activity. The holder is null when injection was skipped.
        super.onDestroy();
        InjectorHolder injector = this.injectorHolder;
        if (injector != null) {
            injector.target = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        KotlinIntrinsics.checkNotNullParameter("menuItem", menuItem);
        boolean result;
        // Logging comes before the deletion is launched, so the event is recorded even if the
        // deletion later fails. Returning true consumes the click.
        if (menuItem.getItemId() == 2131296317) {
            EditNotificationPresenter presenter = this.presenter;
            if (presenter == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            AnalyticsEvents.logEvent(presenter.analytics, "notification_delete", null, null, 6);
            CoroutineBuilders.launch(CoroutineScopes.scopeFor(presenter.view), null,
                    new NotificationDeleter(presenter, null), 3);
            result = true;
        } else {
            result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }

    @Override
    public final ViewBinding createBinding() {
        return EditNotificationBinding.inflate(getLayoutInflater());
    }
}
