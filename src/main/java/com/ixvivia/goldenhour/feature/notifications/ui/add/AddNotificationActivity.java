/*
 * Builds the add-notification form and hands its behaviour to the presenter. onCreate loads a
 * banner ad when the presenter's ad settings allow it, fills in defaults, and sends name edits,
 * chip taps and button clicks to presenter methods. It launches three coroutines,
 * HandleLocationSelection, HandleNotificationTimeSelection and HandleDorlaVoSelection, in the
 * lifecycle scope. Weekday toggle buttons are inflated starting from the presenter's
 * firstDayOfWeek, then checked from the presenter's draft. The code casts presenter.view to
 * BannerActivity and AddNotificationActivity, so that view must be this activity.
 */
package com.ixvivia.goldenhour.feature.notifications.ui.add;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.handlers.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import toggle.DayToggleListener;

import adevents.AdListener;

import runtime.KotlinIntrinsics;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BannerActivity;
import app.contact.ProviderDispatcher;
import app.home.ActionHandler;
import app.maps.MapsUtils;

import activity.ActivityInjector;

import handlers.TextChangeHandler;

import app.weekday.WeekdayButtonsHolder;

import ads.PresenterCallback;

import app.selection.AddNotificationPresenter;
import app.selection.AddNotificationView;
import addnotification.ChipClickAction;
import app.selection.HandleLocationSelection;
import app.selection.HandleNotificationTimeSelection;
import app.selection.HandleDorlaVoSelection;

import app.notification.NotificationUiModel;

import analytics.Analytics;

import textwatch.TextChangeWatcher;

import navigation.NavigationController;

import app.notificationbinding.NotificationBinding;

import com.ixvivia.goldenhour.R;

public final class AddNotificationActivity extends BannerActivity implements AddNotificationView,
		GeneratedComponentManager<Object> {

	public static final int DEFAULT_STATE = 0;
	/**
	 * Lazy holder for the NotificationBinding. getBinding2 casts its value, so the binding is
	 * created on first access and reused afterwards.
	 */
	public final Lazy binding7;
	/**
	 * Volatile for the double-checked locking in componentManager().
	 */
	public volatile ActivityComponentManager componentManager;
	public SavedStateHandleHolder componentHolder;
	public AddNotificationPresenter presenter;
	public WeekdayButtonsHolder weekdayButtonsDelegate;
	public NavigationController navigator;
	public final Object lock = new Object();
	public boolean injected = false;
	/**
	 * Created once in the constructor and passed to the weekday button holder built in onCreate.
	 */
	public final DayToggleListener dayToggleListener;

	public AddNotificationActivity() {
		super();
		this.addOnContextAvailableListener(new ActivityInjector(this, 15));
		this.binding7 = LazyKt.lazy(new ProviderDispatcher(this, 24));
		this.dayToggleListener = new DayToggleListener(this, 1);
	}

	/**
	 * Creates the manager at most once, using an unlocked null check followed by a second check
	 * inside the lock.
	 */
	public final ActivityComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	public final NotificationBinding getBinding2() {
		return (NotificationBinding) this.binding7.getValue();
	}

	/** The same typed binding under the base class's name (app.presenter.ActionFunction reads it so). */
	@Override
	public final NotificationBinding getBinding() {
		return getBinding2();
	}

	/**
	 * Calls super.onCreate itself, so onCreate must call this first. Extras are set only when the
	 * saved-state holder reports itself invalid.
	 */
	public final void initComponent(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getApplication() instanceof GeneratedComponentManager) {
			this.componentHolder = componentManager().getSavedStateHandleHolder();
			if (componentHolder.isInvalid()) {
				componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Must run first because it performs super.onCreate. The presenter has to be assigned by
		// the time of the check below, or that check throws.
		initComponent(savedInstanceState);

		AddNotificationPresenter presenter = this.presenter;
		if (presenter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}

		boolean showAds = presenter.adsSettings.isAdsEnabled();
		AddNotificationView view = presenter.view;
		// The banner is loaded only when ads are enabled
		if (showAds) {
			Analytics analytics = presenter.analytics;
			AdListener adListener = new AdListener(analytics);
			BannerActivity bannerActivity = (BannerActivity) view;
			bannerActivity.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adListener);
			// The banner is marked as shown only after loadAd has been requested.
			bannerActivity.setBannerShown(true);
		}
		AddNotificationActivity activity = (AddNotificationActivity) view;
		activity.setTitle(R.string.add_notification_title);
		// New notifications start out enabled.
		activity.getBinding2().enabledSwitch.setChecked(true);
		// The chip works as a button, not a toggle: it cannot be checked, it shows its icon, and
		// its click goes to ChipClickAction with the presenter.
		activity.getBinding2().chip.setCheckable(false);
		activity.getBinding2().chip.setChipIconVisible(true);
		ChipClickAction chipClickAction = new ChipClickAction(presenter, 0);
		activity.getBinding2().chip.setOnClickListener(new ActionClickListener(chipClickAction, 13));
		// Each text change in the name field is passed to presenter.setName, so the presenter's
		// value follows the input as it is typed.
		PresenterCallback setName = new PresenterCallback(1, presenter, AddNotificationPresenter.class, "setName", "setName(Ljava/lang/String;)V", 0, 10);
		TextView nameInput = activity.getBinding2().nameInput;
		TextChangeHandler textChangedAction = new TextChangeHandler(setName, 18);
		nameInput.addTextChangedListener(new TextChangeWatcher(textChangedAction));
		// The save, location, time and DorlaVo buttons each call their matching presenter method
		// through MapsUtils.setDebouncedOnClick.
		ActionHandler onSaveClick = new ActionHandler(0, presenter, AddNotificationPresenter.class, "onSaveClick", "onSaveClick()V", 0, 3);
		MapsUtils.setDebouncedOnClick(activity.getBinding2().saveButton, new ProviderDispatcher(onSaveClick, 25));
		ActionHandler onSelectLocationClick = new ActionHandler(0, presenter, AddNotificationPresenter.class, "onSelectLocationClick", "onSelectLocationClick()V", 0, 4);
		MapsUtils.setDebouncedOnClick(activity.getBinding2().locationButton, new ProviderDispatcher(onSelectLocationClick, 26));
		ActionHandler onSelectNotificationTimeClick = new ActionHandler(0, presenter, AddNotificationPresenter.class, "onSelectNotificationTimeClick", "onSelectNotificationTimeClick()V",
				0, 5);
		MapsUtils.setDebouncedOnClick(activity.getBinding2().timeButton, new ProviderDispatcher(onSelectNotificationTimeClick, 27));
		ActionHandler onSelectDorlaVoClick = new ActionHandler(0, presenter, AddNotificationPresenter.class, "onSelectDorlaVoClick", "onSelectDorlaVoClick()V", 0, 6);
		MapsUtils.setDebouncedOnClick(activity.getBinding2().dorlaVoButton, new ProviderDispatcher(onSelectDorlaVoClick, 28));
		// Launched in the lifecycle scope of presenter.view, so each coroutine is cancelled when
		// that lifecycle is destroyed.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleLocationSelection(presenter, null));
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleNotificationTimeSelection(presenter, null));
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleDorlaVoSelection(presenter, null));
		AddNotificationActivity daysActivity = (AddNotificationActivity) view;
		LinearLayout weekdaysLayout = daysActivity.getBinding2().weekdaysLayout;
		DayToggleListener dayToggleListener = daysActivity.dayToggleListener;
		// The buttons are laid out starting from this day. The holder is stored before inflation
		// so that updateChecks below can reach it.
		int firstDayOfWeek = presenter.firstDayOfWeek;
		(daysActivity.weekdayButtonsDelegate = new WeekdayButtonsHolder(weekdaysLayout, firstDayOfWeek, dayToggleListener)).inflateWeekdayButtons();
		NotificationUiModel notification = presenter.draft;
		// The draft's day flags are read and passed to updateChecks in fixed Monday-to-Sunday
		// order, whatever firstDayOfWeek is; the buttons must already be inflated by then.
		boolean monday = notification.monday;
		boolean tuesday = notification.tuesday;
		boolean wednesday = notification.wednesday;
		boolean thursday = notification.thursday;
		boolean friday = notification.friday;
		boolean saturday = notification.saturday;
		boolean sunday = notification.sunday;
		WeekdayButtonsHolder weekdayButtonsDelegate = daysActivity.weekdayButtonsDelegate;
		if (weekdayButtonsDelegate == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("weekdayButtonsDelegate");
			throw null;
		}
		weekdayButtonsDelegate.updateChecks(monday, tuesday, wednesday, thursday, friday, saturday, sunday);
		// The summary starts from the formatter's output for 0.
		// It is the notify-before field, where the sheet's choice is shown too.
		String summary = presenter.timeFormatter.format(0);
		daysActivity.getBinding2().notifyBeforeInput.setText(summary);
	}

	@Override
	public final void onDestroy() {
		// Clears the saved-state holder only if initComponent created it.
		super.onDestroy();
		SavedStateHandleHolder componentHolder = this.componentHolder;
		if (componentHolder != null) {
			componentHolder.clear();
		}
	}

	@Override
	public final ViewBinding createBinding() {
		// The binding class inflates its own layout using this activity's inflater.
		return NotificationBinding.inflate(this.getLayoutInflater());
	}
}
