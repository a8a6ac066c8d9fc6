/*
 * Wires one activity's dependencies. The constructor wraps twenty-one SwitchingProviders (ids 0 to
 * 20, group 0) in DoubleCheck, so each binding is built on its first get() and then reused for the
 * rest of this component's life. Every provider receives both the singleton component and this
 * component, so a binding can draw on either scope. injectSearchLocationActivity reads provider 5.
 * fragmentComponentBuilder makes fragment components whose parent is this component.
 */
package di;

import activity.OpenSourceLibrariesInjector;

import addnotification.AddNotificationInjector;

import ads.RemoveAdsInjector;

import android.app.Activity;

import app.di.FragmentComponent;
import app.di.RetainedComponent;
import app.di.SingletonComponent;
import app.di.SwitchingProvider;
import app.forwarding.Forwarder;

import androidx.fragment.app.Fragment;

import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import editnotification.EditNotificationInjector;

import invalidlicense.InvalidLicenseInjector;

import javax.inject.Provider;

import launcher.LauncherInjector;

import locationedit.EditLocationInjector;

import locations.LocationsInjector;

import main.MainInjector;

import plus.PlusVersionInjector;

import risesetwidget.SunRiseSetWidgetInjector;

import search.SearchLocationInjector;

import support.SupportProjectInjector;

import tablewidget.SunTableWidgetInjector;

import theme.ThemeInjector;

import tilewidget.SunTileWidgetInjector;

/**
 * Hilt's activity component of one activity instance: Hilt's ActivityComponentManager builds it
 * from the activity-retained component (RetainedComponent) of the application's singleton
 * component. The activity bindings are SwitchingProvider group 0, each created once per activity;
 * the screens' injectors (ActivityInjector) cast generatedComponent() to this class. It builds the
 * fragment components of the activity's fragments (FragmentComponentManager).
 */
public class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        OpenSourceLibrariesInjector, SunRiseSetWidgetInjector, SunTableWidgetInjector, SunTileWidgetInjector,
        RemoveAdsInjector, SupportProjectInjector, PlusVersionInjector, ThemeInjector, EditLocationInjector,
        LocationsInjector, SearchLocationInjector, InvalidLicenseInjector, LauncherInjector, MainInjector,
        AddNotificationInjector, EditNotificationInjector {
    /**
     * Passed to every SwitchingProvider and to each fragment component built here, giving them the
     * app-wide bindings.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Kept as it was given; nothing in this class reads it.
     */
    public final RetainedComponent retainedComponent;
    /**
     * The activity this component serves; forwarder hands it to each Forwarder it makes.
     */
    public final Activity activity;

    /** Binding 0: RemoveAdsNavigator (PaidVersionInfo) of RemoveAdsActivity. */
    public final Provider paidVersionInfoProvider;
    /** Binding 1: ThemePresenter. */
    public final Provider themePresenterProvider;
    /** Binding 2: ThemeNavigator. */
    public final Provider themeNavigator;
    /** Binding 3: EditLocationPresenter. */
    public final Provider editLocationPresenterProvider;
    /** Binding 4: EditLocationNavigator. */
    public final Provider editLocationNavigator;
    /** Binding 5: SearchLocationPresenter (LocationSearchController). */
    public final Provider locationSearchControllerProvider;
    /** Binding 6: AddNotificationPresenter. */
    public final Provider addNotificationPresenterProvider;
    /** Binding 7: EditNotificationPresenter. */
    public final Provider editNotificationPresenterProvider;
    /** Binding 8: OpenSourceLibrariesPresenter. */
    public final Provider openSourceLibrariesPresenterProvider;
    /** Binding 9: WidgetConfigPresenter. */
    public final Provider widgetConfigPresenterProvider;
    /** Binding 10: ActivityHolder. */
    public final Provider activityHolder;
    /** Binding 11: LocationPermissions of the activity. */
    public final Provider locationPermissions;
    /** Binding 12: InvalidLicensePresenter. */
    public final Provider invalidLicensePresenterProvider;
    /** Binding 13: InvalidLicenseNavigator. */
    public final Provider invalidLicenseNavigator;
    /** Binding 14: LauncherPresenter. */
    public final Provider launcherPresenterProvider;
    /** Binding 15: LauncherNavigator. */
    public final Provider launcherNavigator;
    /** Binding 16: MainPresenterImpl. */
    public final Provider mainPresenterProvider;
    /** Binding 17: AppRaterHolder. */
    public final Provider appRaterHolder;
    /** Binding 18: AppUpdateManager. */
    public final Provider appUpdateManager;
    /** Binding 19: HomePagerAdapter. */
    public final Provider homePagerAdapterProvider;
    /** Binding 20: MainNavigatorImpl. */
    public final Provider mainNavigator;

    public ActivityComponent(SingletonComponent singletonComponent, RetainedComponent retainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
        // DoubleCheck.provider memoizes the provider: the first get() asks SwitchingProvider id 0
        // to build the object, and later calls return that same instance. The trailing 0 picks
        // group 0, the activity bindings. `this` is handed out before the constructor ends, but
        // nothing here calls get(), so a provider only resolves after all the fields are set.
        this.paidVersionInfoProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 0, 0));
        this.themePresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 1, 0));
        this.themeNavigator = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 2, 0));
        this.editLocationPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 3, 0));
        this.editLocationNavigator = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 4, 0));
        this.locationSearchControllerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 5, 0));
        this.addNotificationPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 6, 0));
        this.editNotificationPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 7, 0));
        this.openSourceLibrariesPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 8, 0));
        // Id 9 means each widget configure activity gets its own WidgetConfigPresenter, shared by
        // everything injected into that activity.
        this.widgetConfigPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 9, 0));
        this.activityHolder = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 10, 0));
        this.locationPermissions = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 11, 0));
        this.invalidLicensePresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 12, 0));
        this.invalidLicenseNavigator = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 13, 0));
        this.launcherPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 14, 0));
        this.launcherNavigator = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 15, 0));
        this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 16, 0));
        this.appRaterHolder = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 17, 0));
        this.appUpdateManager = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 18, 0));
        this.homePagerAdapterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 19, 0));
        // Id 20 is the last of the group; a new binding needs both a new field here and a matching
        // id in SwitchingProvider.
        this.mainNavigator = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 20, 0));
    }

    /** The interstitial-ad forwarder of the activity (Theme and RemoveAds presenters). */
    public Forwarder forwarder() {
        // Unlike the provider fields, this is not memoized: each call builds a new Forwarder, so
        // two callers get two instances.
        return new Forwarder(activity);
    }

    public Forwarder getForwarder() {
        // Delegates to forwarder(), so it also returns a fresh instance on each call.
        return forwarder();
    }

    @Override
    public void injectSearchLocationActivity(SearchLocationActivity searchLocationActivity) {
        // The provider returns Object, so the cast is needed. Because of DoubleCheck, every
        // injection within this activity component receives the same LocationSearchController.
        searchLocationActivity.presenter = (app.location.search.LocationSearchController) locationSearchControllerProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Builds a new builder on each call. fragment must be set before build, or the fragment
        // component receives null as its fragment.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // Returns the builder itself so the calls chain as fragment(f).build().
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // ActivityComponent.this is the outer component; passing it lets the fragment
                // component reach the activity bindings above as well as the singleton ones.
                return new FragmentComponent(singletonComponent, ActivityComponent.this, fragment);
            }
        };
    }
}
