/*
 * Runs one of many click actions as a Kotlin no-argument function bound to a receiver. The
 * caseIndex, fixed at construction, picks the branch in invoke, and that branch casts the receiver
 * to the type it expects. Most branches log an analytics event and then do one thing: change a
 * preference and reload, move a slider, show a dialog or sheet, start an activity, or launch a
 * coroutine in the view's lifecycle scope. The ad branches build further handlers of this class as
 * their dismiss callbacks, so cases 15 and 16, and cases 20 and 21, work as pairs around a
 * retryEnabled flag.
 */
package app.locations.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.KotlinIntrinsics;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import app.presenter.GridPresenter;
import app.presenter.FragmentHolder;
import grid.ReloadLocationCoroutine;
import app.dialog.DatePickerFragment;
import app.location.flow.MapPresenter;
import app.location.flow.FetchLocationState;
import app.location.flow.FragmentRef;
import app.home.HomePresenter;
import app.home.LoadLocationCoroutine;
import app.home.MoonFragmentHolder;
import app.search.SearchBottomSheetFragment;
import app.base.OverlayActivity;
import app.base.ToolbarActivity;
import app.presenter2.ScreenPresenter;
import app.contact.ContactInfo;
import app.contact.ContactPresenter;
import app.util.AppUtils;

import ads.PaidVersionInfo;
import ads.PresenterCallback;
import ads.RemoveAdsPresenter;

import theme.ThemeNavigator;
import theme.ThemePresenter;

import locationedit.EditLocationPresenter;
import locationedit.EditLocationView;
import locationedit.EditLocationNavigator;
import locationedit.UpdateLocationAction;

import locations.LocationsPresenter;
import locations.LocationsView;

import app.about.AboutNavigator;
import app.about.AboutPresenter;

import analytics.Analytics;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.result.ActivityResultHelper;

import app.util.DeviceInfo;
import app.util.IntentUtils;

import locationsheet.FragmentHost;

import locationpicker.LocationSheetFragment;

import com.ixvivia.goldenhour.exception.LocationLimitReachedException;
import com.ixvivia.goldenhour.feature.location.ui.list.LocationsActivity;
import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity;

import java.util.Calendar;
import java.util.Locale;

// Bound callable; caseIndex selects which action runs on the bound receiver.
public final class ClickActionHandler extends FunctionReferenceImpl implements Function0 {
    /**
     * Must match the receiver's type, because invoke casts receiver for the chosen case; a
     * mismatch fails with ClassCastException when the action runs. Index 29 and any index not
     * listed run the default branch.
     */
    public final int caseIndex;

    /**
     * The first six arguments go to FunctionReferenceImpl as the bound receiver, declaring class,
     * name and JVM signature; only caseIndex changes what invoke does.
     */
    public ClickActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch(this.caseIndex) {
            case 0: {
                NotificationChannelPresenter2 presenter = (NotificationChannelPresenter2)this.receiver;
                ActivityResultHelper taskDao = presenter.permissions;
                int sdkInt = Build.VERSION.SDK_INT;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
                // go straight to onPermissionGranted.
                if(sdkInt >= 33) {
                    FragmentActivity activityContext = taskDao.fragment.getActivity();
                    // A detached fragment, with a null activity, is handled like a missing grant;
                    // checkSelfPermission returns 0 only when the permission is granted.
                    if(activityContext == null || PermissionChecker.checkSelfPermission(activityContext, "android.permission.POST_NOTIFICATIONS") != 0) {
                        PermissionResultCallback permissionCallback = new PermissionResultCallback(presenter, 0);
                        if(sdkInt >= 33) {
                            // The callback is stored before launch so that the result the launcher
                            // delivers can reach this presenter.
                            taskDao.permissionCallback = permissionCallback;
                            ((ActivityResultLauncher)taskDao.launcher).launch("android.permission.POST_NOTIFICATIONS");
                        }
                    }
                    else {
                        NotificationChannelPresenter2.onPermissionGranted(presenter);
                    }
                }
                else {
                    NotificationChannelPresenter2.onPermissionGranted(presenter);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GridPresenter presenter = (GridPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "disable_current_location", null, null, 6);
                // apply updates the in-memory preferences at once, so the reload coroutine started
                // next already sees current_location as false.
                presenter.settings.preferences.edit().putBoolean("current_location", false).apply();
                // Runs in the view's lifecycle scope, so the reload is cancelled if that lifecycle
                // is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) presenter.view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadLocationCoroutine(presenter, null));
                return Unit.INSTANCE;
            }
            case 2: {
                GridPresenter presenter = (GridPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "date_select", null, null, 6);
                // The picker opens on the presenter's selected date, passed as a serializable
                // GregorianCalendar under the key date in the fragment arguments.
                Calendar calendar = presenter.selectedDate.toGregorianCalendar();
                FragmentHolder fragmentHolder = presenter.navigator;
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("date", calendar);
                datePickerFragment.setArguments(bundle);
                // Shown as a child of the presenter's fragment and tagged with the picker's simple
                // class name.
                datePickerFragment.show(fragmentHolder.fragment.getChildFragmentManager(), DatePickerFragment.class.getSimpleName());
                return Unit.INSTANCE;
            }
            case 3: {
                GridPresenter presenter = (GridPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "location_select", null, null, 6);
                FragmentHolder fragmentHolder = presenter.navigator;
                // The sheet is built by FragmentHost with a null argument but tagged with the
                // LocationSheetFragment name.
                FragmentHost.newInstance(null).show(fragmentHolder.fragment.getChildFragmentManager(), LocationSheetFragment.class.getSimpleName());
                return Unit.INSTANCE;
            }
            case 4: {
                GridPresenter presenter = (GridPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "turn_on_location_service", null, null, 6);
                FragmentHolder fragmentHolder = presenter.navigator;
                // Opens the system location settings screen so the user can turn location services
                // on.
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                fragmentHolder.fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 5: {
                MapPresenter presenter = (MapPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "disable_current_location", null, null, 6);
                // Same order as case 1 for the map screen: the preference is cleared first and the
                // location state is fetched afterwards.
                presenter.timer.preferences.edit().putBoolean("current_location", false).apply();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) presenter.screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLocationState(presenter, null));
                return Unit.INSTANCE;
            }
            case 6: {
                MapPresenter presenter = (MapPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "time_minus", null, null, 6);
                ProgressBar bar = (SeekBar)presenter.screen.getBinding().summaryItem.extra;
                // setProgress clamps to the slider's range, so progress 12 becomes 11, while a
                // minus tap at the minimum leaves it unchanged.
                bar.setProgress(bar.getProgress() - 1);
                return Unit.INSTANCE;
            }
            case 7: {
                MapPresenter presenter = (MapPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "time_plus", null, null, 6);
                ProgressBar bar = (SeekBar)presenter.screen.getBinding().summaryItem.extra;
                // Likewise progress 11 becomes 12, and a plus tap at the maximum has no effect.
                bar.setProgress(bar.getProgress() + 1);
                return Unit.INSTANCE;
            }
            case 8: {
                MapPresenter presenter = (MapPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "date_select", null, null, 6);
                Calendar calendar = presenter.calendar.toGregorianCalendar();
                FragmentRef fragmentRef = presenter.router;
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("date", calendar);
                datePickerFragment.setArguments(bundle);
                datePickerFragment.show(fragmentRef.fragment.getChildFragmentManager(), DatePickerFragment.class.getSimpleName());
                return Unit.INSTANCE;
            }
            case 9: {
                MapPresenter presenter = (MapPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "location_select", null, null, 6);
                FragmentRef fragmentRef = presenter.router;
                FragmentHost.newInstance(null).show(fragmentRef.fragment.getChildFragmentManager(), LocationSheetFragment.class.getSimpleName());
                return Unit.INSTANCE;
            }
            case 10: {
                MapPresenter presenter = (MapPresenter)this.receiver;
                Analytics.logEvent(presenter.analytics, "turn_on_location_service", null, null, 6);
                FragmentRef fragmentRef = presenter.router;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                fragmentRef.fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 11: {
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.receiver;
                // Lets the dispatcher's enabled back callbacks handle the press, or its fallback
                // when none is enabled.
                dispatcher.onBackPressed();
                return Unit.INSTANCE;
            }
            case 12: {
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.receiver;
                dispatcher.onBackPressed();
                return Unit.INSTANCE;
            }
            case 13: {
                AboutPresenter aboutPresenter = (AboutPresenter)this.receiver;
                Analytics.logEvent(aboutPresenter.analytics, "join_beta_group", null, null, 6);
                AboutNavigator aboutNavigator = aboutPresenter.navigator;
                androidx.fragment.app.FragmentActivity activityContext = aboutNavigator.fragment.getActivity();
                // Skipped when the fragment has no activity; otherwise the address is a string
                // resource with the navigator's groupId appended, opened in a custom tab.
                if(activityContext != null) {
                    String link = activityContext.getString(0x7F12004F);
                    KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", link);
                    AppUtils.openInCustomTab(activityContext, link + aboutNavigator.groupId);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                PaidVersionInfo paidVersionInfo = ((RemoveAdsPresenter)this.receiver).paidVersionInfo;
                // Opens the store listing for the package held in paidVersionInfo.
                Analytics.openMarket(paidVersionInfo.activity, paidVersionInfo.paidVersionPackage);
                return Unit.INSTANCE;
            }
            case 15: {
                RemoveAdsPresenter removeAdsPresenter = (RemoveAdsPresenter)this.receiver;
                // retryEnabled keeps a second ad from loading while one is pending: it is cleared
                // once the load starts and set again only by case 16 when the ad is dismissed.
                if(removeAdsPresenter.retryEnabled) {
                    ((OverlayActivity)removeAdsPresenter.view).showOverlay();
                    // The reward and failure callbacks are PresenterCallback objects with their
                    // own indexes 0 and 1; the dismiss callback is this class with index 16.
                    PresenterCallback rewardCallback = new PresenterCallback(1, removeAdsPresenter, RemoveAdsPresenter.class, "onRewardEarned", "onRewardEarned(I)V", 0, 0);
                    PresenterCallback failureCallback = new PresenterCallback(1, removeAdsPresenter, RemoveAdsPresenter.class, "onAdFailedToShowFullScreenContent", "onAdFailedToShowFullScreenContent(Ljava/lang/String;)V", 0, 1);
                    ClickActionHandler dismissCallback = new ClickActionHandler(0, removeAdsPresenter, RemoveAdsPresenter.class, "onAdDismissedFullScreenContent", "onAdDismissedFullScreenContent()V", 0, 16);
                    removeAdsPresenter.timeFormatter.loadInterstitialAd(rewardCallback, failureCallback, dismissCallback);
                    removeAdsPresenter.retryEnabled = false;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RemoveAdsPresenter removeAdsPresenter = (RemoveAdsPresenter)this.receiver;
                ((OverlayActivity)removeAdsPresenter.view).hideOverlay();
                // Undoes case 15: hides the overlay and allows the next ad request.
                removeAdsPresenter.retryEnabled = true;
                return Unit.INSTANCE;
            }
            case 17: {
                iapbinding.StoreLink storeLink = ((ScreenPresenter)this.receiver).analytics;
                // Same store action as case 14, reading the activity and package from the
                // presenter's analytics field.
                Analytics.openMarket(storeLink.activity, storeLink.paidVersionPackage);
                return Unit.INSTANCE;
            }
            case 18: {
                ContactPresenter contactPresenter = (ContactPresenter)this.receiver;
                Analytics.logEvent(contactPresenter.router, "contact_developer", null, null, 6);
                ContactInfo contactInfo = contactPresenter.info;
                androidx.fragment.app.Fragment fragment = contactInfo.fragment;
                Context context = fragment.getContext();
                // Does nothing when the fragment has no context.
                if(context != null) {
                    String applicationName = contactInfo.applicationName;
                    KotlinIntrinsics.checkNotNullParameter("applicationName", applicationName);
                    // The subject is the app name in brackets followed by a string resource, for
                    // example [Name] and then that text.
                    String subject = "[" + applicationName + "] " + context.getString(0x7F1201C9);
                    String languageLabel = context.getString(0x7F120004);
                    String language = Locale.getDefault().getLanguage();
                    String country = Locale.getDefault().getCountry();
                    String deviceDetails = DeviceInfo.describe(context);
                    // Body: a label with language and country, such as en / US for an English,
                    // United States locale, then a label with the device description, a blank line
                    // and closing text.
                    String body = languageLabel + language + " / " + country + "\n" + context.getString(0x7F120002) + deviceDetails + "\n\n" + context.getString(0x7F1201C8);
                    KotlinIntrinsics.checkNotNullExpressionValue("toString(...)", body);
                    String chooserTitle = context.getString(0x7F120092);
                    KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", chooserTitle);
                    // The chooser title goes into createEmailIntent, and the fragment starts the
                    // resulting intent.
                    fragment.startActivity(IntentUtils.createEmailIntent(subject, body, chooserTitle));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ThemeNavigator themeNavigator = ((ThemePresenter)this.receiver).navigator;
                // Same store action as case 14, for the theme screen.
                Analytics.openMarket(themeNavigator.activity, themeNavigator.paidVersionPackage);
                return Unit.INSTANCE;
            }
            case 20: {
                ThemePresenter themePresenter = (ThemePresenter)this.receiver;
                // Same guarded ad flow as case 15, with callback indexes 2 and 3 and the dismissal
                // handled by case 21.
                if(themePresenter.retryEnabled) {
                    ((OverlayActivity)themePresenter.view).showOverlay();
                    PresenterCallback rewardCallback = new PresenterCallback(1, themePresenter, ThemePresenter.class, "onRewardEarned", "onRewardEarned(I)V", 0, 2);
                    PresenterCallback failureCallback = new PresenterCallback(1, themePresenter, ThemePresenter.class, "onAdFailedToShowFullScreenContent", "onAdFailedToShowFullScreenContent(Ljava/lang/String;)V", 0, 3);
                    ClickActionHandler dismissCallback = new ClickActionHandler(0, themePresenter, ThemePresenter.class, "onAdDismissedFullScreenContent", "onAdDismissedFullScreenContent()V", 0, 21);
                    themePresenter.rewardedAds.loadInterstitialAd(rewardCallback, failureCallback, dismissCallback);
                    themePresenter.retryEnabled = false;
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ThemePresenter themePresenter = (ThemePresenter)this.receiver;
                ((OverlayActivity)themePresenter.view).hideOverlay();
                // Undoes case 20: hides the overlay and allows another ad request.
                themePresenter.retryEnabled = true;
                return Unit.INSTANCE;
            }
            case 22: {
                EditLocationPresenter editLocationPresenter = (EditLocationPresenter)this.receiver;
                Analytics.logEvent(editLocationPresenter.analytics, "location_save", null, null, 6);
                EditLocationView editLocationView = editLocationPresenter.view;
                ((OverlayActivity)editLocationView).showOverlay();
                // The overlay goes up before the save coroutine starts, so the screen is covered
                // while UpdateLocationAction runs in the view's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) editLocationView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLocationAction(editLocationPresenter, null));
                return Unit.INSTANCE;
            }
            case 23: {
                EditLocationPresenter editLocationPresenter = (EditLocationPresenter)this.receiver;
                Analytics.logEvent(editLocationPresenter.analytics, "time_zone", null, null, 6);
                EditLocationNavigator editLocationNavigator = editLocationPresenter.navigator;
                // Opens the time zone search sheet in the activity's fragment manager, tagged with
                // its simple class name.
                new SearchBottomSheetFragment().show(editLocationNavigator.activity.getSupportFragmentManager(), SearchBottomSheetFragment.class.getSimpleName());
                return Unit.INSTANCE;
            }
            case 24: {
                LocationsPresenter locationListPresenter = (LocationsPresenter)this.receiver;
                Analytics.logEvent(locationListPresenter.analytics, "location_add", null, null, 6);
                int locationCount = locationListPresenter.locationCount;
                int locationLimit = locationListPresenter.config.locationLimit;
                LocationsView locationListView = locationListPresenter.view;
                // Adding is refused once the count reaches the limit: with a limit of 5, a count
                // of 5 shows the snackbar and a count of 4 opens the search screen.
                if(locationCount >= locationLimit) {
                    // The message comes from errorFactory for a LocationLimitReachedException that
                    // is created but never thrown.
                    String message = locationListPresenter.errorFactory.create(new LocationLimitReachedException());
                    ToolbarActivity toolbarActivity = (OverlayActivity)locationListView;
                    toolbarActivity.showSnackbar(message);
                }
                else {
                    LocationsActivity locationsActivity = (LocationsActivity)locationListView;
                    // Throws if the activity's navigator field is still unset, before any activity
                    // is started.
                    if(locationsActivity.navigator == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                    // Started for a result with request code 100, so the outcome returns to the
                    // activity's onActivityResult.
                    locationsActivity.startActivityForResult(new Intent(locationsActivity, SearchLocationActivity.class), 100);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                HomePresenter homePresenter = (HomePresenter)this.receiver;
                Analytics.logEvent(homePresenter.analytics, "disable_current_location", null, null, 6);
                // As in cases 1 and 5, the preference is cleared before the location reload
                // coroutine starts.
                homePresenter.sunTimes.preferences.edit().putBoolean("current_location", false).apply();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) homePresenter.view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLocationCoroutine(homePresenter, null));
                return Unit.INSTANCE;
            }
            case 26: {
                HomePresenter homePresenter = (HomePresenter)this.receiver;
                Analytics.logEvent(homePresenter.analytics, "time_minus", null, null, 6);
                // Moves the home time slider by one step; setProgress keeps the value inside the
                // slider's range.
                ProgressBar bar = (SeekBar)homePresenter.view.getBinding().timeSlider.seekBar;
                bar.setProgress(bar.getProgress() - 1);
                return Unit.INSTANCE;
            }
            case 27: {
                HomePresenter homePresenter = (HomePresenter)this.receiver;
                Analytics.logEvent(homePresenter.analytics, "time_plus", null, null, 6);
                ProgressBar bar = (SeekBar)homePresenter.view.getBinding().timeSlider.seekBar;
                bar.setProgress(bar.getProgress() + 1);
                return Unit.INSTANCE;
            }
            case 28: {
                HomePresenter homePresenter = (HomePresenter)this.receiver;
                Analytics.logEvent(homePresenter.analytics, "date_select", null, null, 6);
                // Same date picker flow as case 2, opening on the home presenter's selected date.
                Calendar calendar = homePresenter.selectedDate.toGregorianCalendar();
                MoonFragmentHolder moonFragmentHolder = homePresenter.navigator;
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("date", calendar);
                datePickerFragment.setArguments(bundle);
                datePickerFragment.show(moonFragmentHolder.fragment.getChildFragmentManager(), DatePickerFragment.class.getSimpleName());
                return Unit.INSTANCE;
            }
            default: {
                // Reached for index 29 and for any index not listed; opens the location sheet on
                // the home screen.
                HomePresenter homePresenter = (HomePresenter)this.receiver;
                Analytics.logEvent(homePresenter.analytics, "location_select", null, null, 6);
                MoonFragmentHolder moonFragmentHolder = homePresenter.navigator;
                FragmentHost.newInstance(null).show(moonFragmentHolder.fragment.getChildFragmentManager(), LocationSheetFragment.class.getSimpleName());
                return Unit.INSTANCE;
            }
        }
    }
}
