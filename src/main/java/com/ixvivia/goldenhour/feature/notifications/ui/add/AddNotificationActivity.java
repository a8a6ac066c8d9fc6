package com.ixvivia.goldenhour.feature.notifications.ui.add;

import manager.ComponentManager;

import app.ui.handlers.ActionClickListener;

import holder.ActivityComponentHolder;

import lazy.Lazy;

import toggle.DayToggleListener;

import ads.AdListener;

import runtime.KotlinIntrinsics;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BannerActivity;

import components.ComponentHolder;

import activity.ActivityInjector;

import lambdas.SharedLambda;

import clicks.ClickUtils;

import text.TextChangedAction;

import weekday.WeekdayButtonsDelegate;

import actions.ActionReference;

import setters.SetterReference;

import app.selection.AddNotificationPresenter;
import app.selection.AddNotificationView;
import addnotification.ChipClickAction;
import app.selection.HandleLocationSelection;
import app.selection.HandleNotificationTimeSelection;
import app.selection.HandleDorlaVoSelection;

import app.notification.NotificationUiModel;

import analytics.Analytics;

import coroutines.CoroutineBuilders;

import watcher.TextWatcherAdapter;

import scopes.LifecycleScopes;

import viewbinding.ViewBinding;

import navigation.NavigationController;

import addbinding.AddNotificationBinding;

/**
 * Screen for creating a notification. onCreate wires each input to the presenter and restores the
 * presenter's current values into the views.
 */
public final class AddNotificationActivity extends BannerActivity implements AddNotificationView,
		ComponentHolder {

	public static final int DEFAULT_STATE = 0;
	public final Lazy binding7;
	public volatile ComponentManager componentManager;
	public ActivityComponentHolder componentHolder;
	public AddNotificationPresenter presenter;
	public WeekdayButtonsDelegate weekdayButtonsDelegate;
	public NavigationController navigationController;
	public final Object lock = new Object();
	public boolean injected = false;
	public final DayToggleListener dayToggleListener;

	public AddNotificationActivity() {
		super();
		this.addOnContextAvailableListener(new ActivityInjector(this, 15));
		this.binding7 = new Lazy(new SharedLambda(this, 24));
		this.dayToggleListener = new DayToggleListener(this, 1);
	}

	/**
	 * Double-checked locking: the volatile field plus the lock make sure only one ComponentManager
	 * is created.
	 */
	public final ComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new ComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	/**
	 * The binding is inflated on first access and reused afterwards.
	 */
	public final AddNotificationBinding getBinding2() {
		return (AddNotificationBinding) this.binding7.getValue();
	}

	/**
	 * Calls super.onCreate first; a component holder exists only when the application is a
	 * ComponentHolder.
	 */
	public final void initComponent(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getApplication() instanceof ComponentHolder) {
			this.componentHolder = componentManager().create();
			if (componentHolder.shouldAttach()) {
				componentHolder.component = this.getActivityComponent();
			}
		}
	}

	@Override
	public final Object getComponent() {
		return this.componentManager().getComponent();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Must run first: the presenter below is read right after, and a missing presenter throws.
		initComponent(savedInstanceState);

		AddNotificationPresenter presenter = this.presenter;
		if (presenter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}

		boolean showAds = presenter.adsSettings.shouldShowAds();
		AddNotificationView view = presenter.view;
		// The banner is loaded only when ads are enabled
		if (showAds) {
			Analytics analytics = presenter.analytics;
			AdListener adListener = new AdListener(analytics);
			BannerActivity bannerActivity = (BannerActivity) view;
			bannerActivity.loadBanner("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adListener);
			bannerActivity.setBannerVisible(true);
		}
		// Initial view state: notification enabled, and the chip acts as a button with an icon
		// rather than a toggle.
		AddNotificationActivity activity = (AddNotificationActivity) view;
		activity.getBinding2().enabledSwitch.setChecked(true);
		activity.getBinding2().chip.setCheckable(false);
		activity.getBinding2().chip.setChipIconVisible(true);
		ChipClickAction chipClickAction = new ChipClickAction(presenter, 0);
		activity.getBinding2().chip.setOnClickListener(new ActionClickListener(chipClickAction, 13));
		// Every text change in the name field is passed to the presenter's setName.
		SetterReference setName = new SetterReference(1, presenter, AddNotificationPresenter.class, "setName", "setName(Ljava/lang/String;)V", 0, 10);
		TextView nameInput = activity.getBinding2().nameInput;
		TextChangedAction textChangedAction = new TextChangedAction(setName, 18);
		nameInput.addTextChangedListener(new TextWatcherAdapter(textChangedAction));
		ActionReference onSaveClick = new ActionReference(0, presenter, AddNotificationPresenter.class, "onSaveClick", "onSaveClick()V", 0, 3);
		ClickUtils.setClickListener(activity.getBinding2().saveButton, new SharedLambda(onSaveClick, 25));
		ActionReference onSelectLocationClick = new ActionReference(0, presenter, AddNotificationPresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 4);
		ClickUtils.setClickListener(activity.getBinding2().locationButton, new SharedLambda(onSelectLocationClick, 26));
		ActionReference onSelectNotificationTimeClick = new ActionReference(0, presenter, AddNotificationPresenter.class, "onSelectNotificationTimeClick", "onSelectNotificationTimeClick()V",
				0, 5);
		ClickUtils.setClickListener(activity.getBinding2().timeButton, new SharedLambda(onSelectNotificationTimeClick, 27));
		ActionReference onSelectDorlaVoClick = new ActionReference(0, presenter, AddNotificationPresenter.class, "onSelectDorlaVoClick", "onSelectDorlaVoClick()V", 0, 6);
		ClickUtils.setClickListener(activity.getBinding2().dorlaVoButton, new SharedLambda(onSelectDorlaVoClick, 28));
		// Three coroutines in the view's lifecycle scope handle the location, time and sun phase
		// selections.
		CoroutineBuilders.launch(LifecycleScopes.scopeOf(view), null, new HandleLocationSelection(presenter, null), 3);
		CoroutineBuilders.launch(LifecycleScopes.scopeOf(view), null, new HandleNotificationTimeSelection(presenter, null), 3);
		CoroutineBuilders.launch(LifecycleScopes.scopeOf(view), null, new HandleDorlaVoSelection(presenter, null), 3);
		AddNotificationActivity daysActivity = (AddNotificationActivity) view;
		LinearLayout weekdaysLayout = daysActivity.getBinding2().weekdaysLayout;
		DayToggleListener dayToggleListener = daysActivity.dayToggleListener;
		int firstDayOfWeek = presenter.firstDayOfWeek;
		(daysActivity.weekdayButtonsDelegate = new WeekdayButtonsDelegate(weekdaysLayout, firstDayOfWeek, dayToggleListener)).setup();
		NotificationUiModel notification = presenter.notification;
		boolean monday = notification.monday;
		boolean tuesday = notification.tuesday;
		boolean wednesday = notification.wednesday;
		boolean thursday = notification.thursday;
		boolean friday = notification.friday;
		boolean saturday = notification.saturday;
		boolean sunday = notification.sunday;
		WeekdayButtonsDelegate weekdayButtonsDelegate = daysActivity.weekdayButtonsDelegate;
		if (weekdayButtonsDelegate == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("weekdayButtonsDelegate");
			throw null;
		}
		weekdayButtonsDelegate.setSelectedDays(monday, tuesday, wednesday, thursday, friday, saturday, sunday);
		// The summary starts from the formatter's output for 0.
		String summary = presenter.timeFormatter.format(0);
		daysActivity.getBinding2().summaryText.setText(summary);
	}

	@Override
	public final void onDestroy() {
		// Drops the component reference so the holder does not keep it after the activity is gone.
		super.onDestroy();
		ActivityComponentHolder componentHolder = this.componentHolder;
		if (componentHolder != null) {
			componentHolder.component = null;
		}
	}

	@Override
	public final ViewBinding createBinding() {
		return AddNotificationBinding.inflate(this.getLayoutInflater());
	}
}
