/*
 * Holds the per-fragment bindings of one fragment. The constructor wraps twenty
 * SwitchingProviders, indexed 0 to 19, each in DoubleCheck. A binding is therefore built on its
 * first get(), and that instance is reused for the rest of this component's life. The parent
 * singleton and activity components and the fragment itself are kept, so the providers can reach
 * them through the component passed as this.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.home.InjectableFragment_GeneratedInjector;
import app.locations.ui.BaseHiltFragment_GeneratedInjector;
import app.options.DorlaVoFragmentInjector;
import app.presenter.NotificationViewInjector;
import app.settings.SettingsFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import di.ActivityComponent;

import javax.inject.Provider;

/**
 * Hilt's fragment component of one fragment instance, built by Hilt's FragmentComponentManager from
 * the host activity's component. The fragment bindings are SwitchingProvider group 1, each created
 * once per fragment; the fragment bases cast generatedComponent() to this class.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        NotificationViewInjector, SettingsFragmentInjector, DorlaVoFragmentInjector,
        InjectableFragment_GeneratedInjector, BaseHiltFragment_GeneratedInjector {
    /**
     * The singleton component is also handed to each SwitchingProvider directly, alongside this
     * component.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Kept so fragment bindings can reach activity-level objects through this component.
     */
    public final ActivityComponent activityComponent;
    /**
     * The one fragment instance these bindings belong to; a new fragment instance gets a new
     * component and therefore a fresh set of cached bindings.
     */
    public final Fragment fragment;

    /** Binding 0: LocationListPresenter. */
    public final Provider locationListPresenterProvider;
    /** Binding 1: DorlaVoPresenter (the time-zone list). */
    public final Provider timeZoneListPresenterProvider;
    /** Binding 2: HomePresenter (moon page). */
    public final Provider homePresenterProvider;
    /** Binding 3: MoonFragmentHolder. */
    public final Provider moonFragmentHolder;
    /** Binding 4: LocationPermissions of the moon page. */
    public final Provider moonLocationPermissions;
    /** Binding 5: NotificationChannelPresenter (reminders page). */
    public final Provider notificationChannelPresenterProvider;
    /** Binding 6: DorlaVoFragmentPresenter. */
    public final Provider dorlaVoPresenterProvider;
    /** Binding 7: DorlaVoBottomSheetPresenter. */
    public final Provider dorlaVoBottomSheetPresenterProvider;
    /** Binding 8: SettingsNavigator (SettingsArguments). */
    public final Provider settingsArgumentsProvider;
    /** Binding 9: GridPresenter (sun-times page). */
    public final Provider gridPresenterProvider;
    /** Binding 10: FragmentHolder. */
    public final Provider fragmentHolder;
    /** Binding 11: LocationPermissions of the sun-times page. */
    public final Provider gridLocationPermissions;
    /** Binding 12: MapPresenter. */
    public final Provider mapPresenterProvider;
    /** Binding 13: FragmentRef. */
    public final Provider fragmentRef;
    /** Binding 14: LocationPermissions of the map page. */
    public final Provider mapLocationPermissions;
    /** Binding 15: AboutPresenter. */
    public final Provider aboutPresenterProvider;
    /** Binding 16: AboutNavigator. */
    public final Provider aboutNavigator;
    /** Binding 17: PlaceholderFragment (TabbedFragment's presenter). */
    public final Provider placeholderPresenterProvider;
    /** Binding 18: ContactPresenter. */
    public final Provider contactPresenterProvider;
    /** Binding 19: ContactInfo. */
    public final Provider contactInfo;

    /**
     * Nothing is created here, because DoubleCheck.provider only wraps, so SwitchingProvider's
     * get() runs on first use. Since this is passed before every field is assigned, call get() on
     * a binding only after the constructor returns; otherwise a binding that reads a later field
     * would find it null.
     */
    public FragmentComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        // Arguments: the singleton component, this component, the binding index that the field's
        // javadoc numbers, and the group.
        this.locationListPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 0, 1));
        this.timeZoneListPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 1, 1));
        this.homePresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 2, 1));
        this.moonFragmentHolder = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 3, 1));
        // Bindings 4, 11 and 14 sit in three separate DoubleCheck wrappers, so their instances are
        // cached apart from one another.
        this.moonLocationPermissions = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 4, 1));
        this.notificationChannelPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 5, 1));
        this.dorlaVoPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 6, 1));
        this.dorlaVoBottomSheetPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 7, 1));
        this.settingsArgumentsProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 8, 1));
        this.gridPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 9, 1));
        this.fragmentHolder = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 10, 1));
        this.gridLocationPermissions = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 11, 1));
        this.mapPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 12, 1));
        this.fragmentRef = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 13, 1));
        this.mapLocationPermissions = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 14, 1));
        this.aboutPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 15, 1));
        this.aboutNavigator = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 16, 1));
        this.placeholderPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 17, 1));
        this.contactPresenterProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 18, 1));
        // DoubleCheck locks around first creation, so even concurrent get() calls on one field
        // yield a single instance per component.
        this.contactInfo = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 19, 1));
    }
}
