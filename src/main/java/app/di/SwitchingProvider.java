/*
 * Builds the activity-scoped and fragment-scoped objects of the dependency graph on demand, one
 * binding per instance of this provider. Each instance is fixed at construction to a group and an
 * index. On every get(), the group picks which component the stored context holder is cast to, and
 * the index picks which object to build. Every case reads app-wide dependencies from the singleton
 * component's provider fields and screen-level ones from the activity or fragment component, then
 * casts the host screen to the view type its presenter expects and constructs the result. Nothing
 * is cached here, so each call returns a freshly constructed object.
 */
package app.di;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import app.about.AboutNavigator;
import app.about.AboutPresenter;
import app.about.AboutView;
import analytics.Analytics;
import app.solar.CalculatorHolder;
import app.solar.SunRepository;
import app.moon.CelestialEventCalculator;
import config.AdsConfig;
import config.AppConfig;
import app.contact.ContactInfo;
import app.contact.ContactPresenter;
import app.contact.ContactFragment;
import app.details.DetailsFormatter;
import error.ErrorFactory;
import app.presenter.FragmentHolder;
import app.presenter.NotificationView;
import app.presenter.GridPresenter;
import app.home.HomePresenter;
import app.home.HomeView;
import app.home.MoonFragmentHolder;
import ads.PaidVersionInfo;
import theme.ThemeNavigator;
import theme.ThemePresenter;
import theme.ThemeView;
import app.input.Clock;
import launcher.LauncherNavigator;
import launcher.LauncherPresenter;
import app.libraries.JsonSettingsStore;
import activity.OpenSourceLibrariesPresenter;
import activity.OpenSourceLibrariesView;
import app.license.LicenseValidator;
import app.license.ui.InvalidLicenseNavigator;
import app.license.ui.InvalidLicensePresenter;
import app.license.ui.InvalidLicenseView;
import app.location.LocationPermissions;
import app.location.LocationRepository;
import locationedit.EditLocationNavigator;
import locationedit.EditLocationPresenter;
import locationedit.EditLocationView;
import app.location.flow.FragmentRef;
import app.location.flow.MapPresenter;
import app.location.flow.MapFragment;
import locationpicker.LocationPresenter;
import app.location.list.LocationListView;
import app.location.search.LocationSearchController;
import app.location.search.SearchLocationActivityView;
import app.ui.main.AppUpdateManager;
import app.ui.main.HomePagerAdapter;
import app.ui.main.MainNavigatorImpl;
import app.ui.main.MainPresenterImpl;
import app.ui.main.MainScreen;
import app.moonphase.MoonPhaseFormatter;
import app.host.FragmentHost;
import app.network.AppLifecycleTracker;
import app.notification.NotificationService;
import app.selection.AddNotificationPresenter;
import app.selection.AddNotificationView;
import app.notification.channel.ChannelManager;
import editnotification.EditNotificationPresenter;
import editnotification.EditNotificationView;
import app.locations.ui.LocationsFragment;
import app.locations.ui.NotificationChannelPresenter2;
import app.notification.mapper.NavigatorFactory;
import app.options.DorlaVoFragmentPresenter;
import app.options.DorlaVoFragmentView;
import app.AppComponents;
import app.permission.PermissionMapper;
import home.PlaceholderFragment;
import home.TabbedFragment;
import app.rater.AppRaterHolder;
import app.result.ActivityResultHelper;
import app.remoteconfig.SettingsInteractor;
import app.settings.SettingsArguments;
import app.sun2.DorlaVoInteractor;
import app.dorlavo.DorlaVoBottomSheet;
import app.dorlavo.TypefaceHolder;
import app.dorlavo.DorlaVoUiModelTransformer;
import app.timezone.TimeZoneSource;
import app.search.DorlaVoPresenter;
import app.timezone.list.DorlaVoView;
import app.widget.ActivityHolder;
import app.widget.WidgetConfigActivity;
import app.widget.WidgetConfigPresenter;
import app.widget.WidgetConfigView;
import app.widget.prefs.WidgetPreferences;

import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity;
import com.ixvivia.goldenhour.feature.iap.ui.theme.ThemeActivity;
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity;
import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity;
import com.ixvivia.goldenhour.ui.invalidlicense.InvalidLicenseActivity;
import com.ixvivia.goldenhour.ui.launcher.LauncherActivity;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import java.util.concurrent.atomic.AtomicReference;


import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.forwarding.Forwarder;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import di.ActivityComponent;

import javax.inject.Provider;

import runtime.KotlinIntrinsics;


/**
 * Implements the raw javax.inject.Provider, so get() returns Object and each caller has to cast
 * the result to the type its binding expects. One class serves every binding; which one an
 * instance serves depends only on the group and index it was given.
 */
public final class SwitchingProvider implements Provider {
    /**
     * Selects the table of bindings. 0 selects the activity table, and every other value, not only
     * 1, falls to the fragment table, because the outer switch has just case 0 and default.
     */
    public final int group;
    /**
     * Gives access to app-wide dependencies. get() reads its provider fields, such as analytics,
     * appConfig and settingsInteractor, fresh on every call instead of keeping the values.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Held as a GeneratedComponent and only cast in get(): to ActivityComponent when group is 0,
     * otherwise to FragmentComponent. If the holder doesn't match the group, the cast throws
     * ClassCastException on the first get(), not at construction.
     */
    public final GeneratedComponent contextHolder;
    /**
     * Case number inside the chosen table. The activity table accepts 0 to 20 and the fragment
     * table 0 to 19; any other value makes get() throw an AssertionError that carries the index.
     */
    public final int index;

    /**
     * Only stores its arguments and checks none of them. A wrong group, index or holder type shows
     * up later as an exception from get().
     */
    public SwitchingProvider(SingletonComponent singletonComponent, GeneratedComponent contextHolder, int index, int group) {
        this.group = group;
        this.singletonComponent = singletonComponent;
        this.contextHolder = contextHolder;
        this.index = index;
    }

    /**
     * Each call walks both switches again and builds a new object. For example, group 0 with index
     * 15 returns a new LauncherNavigator each time, so callers that need one shared instance must
     * keep it themselves.
     */
    @Override
    public final Object get() {
        // Set by exactly one case and returned straight away. No case falls through to another,
        // because each one ends in return or throw.
        Object reference;
        // Group 0 provides activity-scoped bindings, every other group fragment-scoped ones.
        switch (this.group) {
            case 0: {
                // Valid only when group is 0. Every case below reads either the component's
                // activity field or one of its provider fields.
                ActivityComponent activityComponent = (ActivityComponent) this.contextHolder;
                SingletonComponent singleton = singletonComponent;
                int caseIndex = this.index;
                // Activity table. Each case needs the component's activity to be a particular
                // activity class, enforced by the casts inside the case. Asking for a binding
                // while hosted by a different activity throws ClassCastException.
                switch (caseIndex) {
                    case 0: {
                        Activity activity = activityComponent.activity;
                        // The config is read only for purchaseUrl. It is fetched before the checks
                        // below, so it is requested even when the activity check is the one that
                        // fails.
                        AppConfig appConfig = (AppConfig) singleton.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        // The cast's only job is to require the host to be a RemoveAdsActivity.
                        // Any other activity throws here, before PaidVersionInfo is constructed.
                        RemoveAdsActivity removeAdsActivity = (RemoveAdsActivity) activity;
                        String purchaseUrl = appConfig.purchaseUrl;
                        // PaidVersionInfo gets the plain Activity and the purchase URL string from
                        // AppConfig. The ThemeNavigator in case 2 is built from the same two
                        // values.
                        reference = new PaidVersionInfo(activity, purchaseUrl);
                        return reference;
                    }
                    case 1: {
                        Activity activity = activityComponent.activity;
                        // The navigator comes from the activity component's own provider, not from
                        // singleton. Case 2 builds a ThemeNavigator from the same activity and
                        // purchase URL.
                        ThemeNavigator themeNavigator = (ThemeNavigator) activityComponent.themeNavigator.get();
                        ErrorFactory errorFactory = (ErrorFactory) singleton.errorFactory.get();
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        // The forwarder is fetched through a getter on the activity component
                        // instead of a provider field. It is also the only constructor argument in
                        // this case that isn't handed to a checkNotNullParameter call.
                        Forwarder forwarder = activityComponent.getForwarder();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton.settingsInteractor.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("navigator", themeNavigator);
                        KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        ThemeActivity themeActivity = (ThemeActivity) activity;
                        // Two casts of the same activity: it must be both a ThemeActivity and a
                        // ThemeView, or one of them throws. Only the ThemeView reference is passed
                        // on.
                        ThemeView themeView = (ThemeView) activity;
                        // The view goes first, and the remaining arguments follow in the order
                        // they were fetched above, so reordering the fetches doesn't change the
                        // call.
                        reference = new ThemePresenter(themeView, themeNavigator, errorFactory, analytics, forwarder, settingsInteractor);
                        return reference;
                    }
                    case 2: {
                        Activity activity = activityComponent.activity;
                        AppConfig appConfig = (AppConfig) singleton.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        ThemeActivity themeActivity = (ThemeActivity) activity;
                        String purchaseUrl = appConfig.purchaseUrl;
                        // The same constructor shape as PaidVersionInfo in case 0, but the host
                        // must be a ThemeActivity instead.
                        reference = new ThemeNavigator(activity, purchaseUrl);
                        return reference;
                    }
                    case 3: {
                        Activity activity2 = activityComponent.activity;
                        ErrorFactory errorFactory = (ErrorFactory) singleton.errorFactory.get();
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        // This navigator comes from the activity component's provider. Case 4
                        // builds an EditLocationNavigator from the same activity.
                        EditLocationNavigator editLocationNavigator = (EditLocationNavigator) activityComponent.editLocationNavigator.get();
                        LocationRepository locationInteractor = (LocationRepository) singleton.locationRepository.get();
                        TimeZoneSource timeZoneInteractor = (TimeZoneSource) singleton.timeZoneSource.get();
                        AdsConfig adsConfig = (AdsConfig) singleton.adsConfig.get();
                        AppConfig appConfig2 = (AppConfig) singleton.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity2);
                        KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("navigator", editLocationNavigator);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationInteractor);
                        KotlinIntrinsics.checkNotNullParameter("timeZoneInteractor", timeZoneInteractor);
                        KotlinIntrinsics.checkNotNullParameter("adsConfig", adsConfig);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig2);
                        // The intent is read through the EditLocationActivity cast, so a host of
                        // another type fails here, before any extras are read.
                        Intent intent = ((EditLocationActivity) activity2).getIntent();
                        BaseBundle extras;
                        int locationId;
                        // The assignment inside the condition runs only when the intent is
                        // non-null, so getExtras() is never called on a null intent. If both exist
                        // but the key is absent, getInt returns its default of 0.
                        if (intent != null && (extras = intent.getExtras()) != null) {
                            locationId = extras.getInt("ixvivia.extra.LOCATION_ID");
                        } else {
                            // The fallback id is -2 when there is no intent or no extras at all.
                            // So a missing key (0) and missing extras (-2) reach the presenter as
                            // different values.
                            locationId = -2;
                        }
                        EditLocationView editLocationView = (EditLocationView) activity2;
                        // The location id is passed between the time zone source and the ads
                        // config. Keep that position if the presenter's constructor changes.
                        reference = new EditLocationPresenter(editLocationView, errorFactory, analytics, editLocationNavigator, locationInteractor, timeZoneInteractor, locationId, adsConfig, appConfig2);
                        return reference;
                    }
                    case 4: {
                        Activity activity = activityComponent.activity;
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        // Unused except as a type check: the host must be an EditLocationActivity.
                        EditLocationActivity editLocationActivity = (EditLocationActivity) activity;
                        // The navigator receives the activity as an AppCompatActivity, so the host must be an
                        // AppCompatActivity as well as an EditLocationActivity.
                        AppCompatActivity compatActivity = (AppCompatActivity) activity;
                        reference = new EditLocationNavigator(compatActivity);
                        return reference;
                    }
                    case 5: {
                        Activity activity = activityComponent.activity;
                        ErrorFactory errorFactory = (ErrorFactory) singleton.errorFactory.get();
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        LocationRepository locationRepository = (LocationRepository) singleton.locationRepository.get();
                        AdsConfig adsConfig = (AdsConfig) singleton.adsConfig.get();
                        AppConfig appConfig = (AppConfig) singleton.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("adsConfig", adsConfig);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        // The host must be a SearchLocationActivity and must also implement
                        // SearchLocationActivityView. Only the view reference goes to the
                        // controller, along with repository and config values from singleton.
                        SearchLocationActivity searchLocationActivity = (SearchLocationActivity) activity;
                        SearchLocationActivityView searchLocationView = (SearchLocationActivityView) activity;
                        reference = new LocationSearchController(searchLocationView, errorFactory, analytics, locationRepository, adsConfig, appConfig);
                        return reference;
                    }
                    case 6: {
                        Activity activity = activityComponent.activity;
                        Analytics analytics2 = (Analytics) singleton.analytics.get();
                        LocationRepository locationRepository = (LocationRepository) singleton.locationRepository.get();
                        NotificationService notificationService = (NotificationService) singleton.notificationService.get();
                        // The local and checked-parameter names follow the receiving constructor's
                        // parameters, not the types fetched. Go by the provider fields read here
                        // when tracing where a value comes from.
                        AppComponents notificationTimeInteractor = (AppComponents) singleton.appComponents.get();
                        DorlaVoInteractor dorlaVoInteractor = (DorlaVoInteractor) singleton.dorlaVoInteractor.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton.settingsInteractor.get();
                        NavigatorFactory notificationTimeMapper = (NavigatorFactory) singleton.notificationTimeMapper.get();
                        AdsConfig adsConfig2 = (AdsConfig) singleton.adsConfig.get();
                        AppConfig appConfig3 = (AppConfig) singleton.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics2);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("taskSettingsInteractor", notificationService);
                        KotlinIntrinsics.checkNotNullParameter("notificationTimeInteractor", notificationTimeInteractor);
                        KotlinIntrinsics.checkNotNullParameter("dorlaVoInteractor", dorlaVoInteractor);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        KotlinIntrinsics.checkNotNullParameter("notificationTimeMapper", notificationTimeMapper);
                        KotlinIntrinsics.checkNotNullParameter("adsConfig", adsConfig2);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig3);
                        AddNotificationActivity addNotificationActivity = (AddNotificationActivity) activity;
                        // The presenter receives one less than the settings count. For example, a
                        // count of 3 gives 2, and a count of 0 gives -1. The count is read once,
                        // at build time, so later changes to the setting don't reach this
                        // presenter.
                        int count = settingsInteractor.getCount() - 1;
                        AddNotificationView addNotificationView = (AddNotificationView) activity;
                        // The view comes first, then the fetched services in order, then the
                        // derived count, then the two config objects. SettingsInteractor itself is
                        // used only for the count and isn't passed on.
                        reference = new AddNotificationPresenter(addNotificationView, analytics2, locationRepository, notificationService, notificationTimeInteractor, dorlaVoInteractor, notificationTimeMapper, count, adsConfig2, appConfig3);
                        return reference;
                    }
                    case 7: {
                        Activity activity2 = activityComponent.activity;
                        Analytics analytics2 = (Analytics) singleton.analytics.get();
                        LocationRepository locationRepository = (LocationRepository) singleton.locationRepository.get();
                        NotificationService notificationService = (NotificationService) singleton.notificationService.get();
                        AppComponents notificationTimeInteractor = (AppComponents) singleton.appComponents.get();
                        DorlaVoInteractor dorlaVoInteractor = (DorlaVoInteractor) singleton.dorlaVoInteractor.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton.settingsInteractor.get();
                        NavigatorFactory notificationTimeMapper = (NavigatorFactory) singleton.notificationTimeMapper.get();
                        AdsConfig adsConfig2 = (AdsConfig) singleton.adsConfig.get();
                        AppConfig appConfig3 = (AppConfig) singleton.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity2);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics2);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("taskSettingsInteractor", notificationService);
                        KotlinIntrinsics.checkNotNullParameter("notificationTimeInteractor", notificationTimeInteractor);
                        KotlinIntrinsics.checkNotNullParameter("dorlaVoInteractor", dorlaVoInteractor);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        KotlinIntrinsics.checkNotNullParameter("notificationTimeMapper", notificationTimeMapper);
                        KotlinIntrinsics.checkNotNullParameter("adsConfig", adsConfig2);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig3);
                        // Case 7 does the same setup as case 6, but the host must be an
                        // EditNotificationActivity, whose intent supplies the id of the
                        // notification to edit.
                        Intent intent = ((EditNotificationActivity) activity2).getIntent();
                        BaseBundle extras2;
                        int notificationId;
                        // The id is read only when both the intent and its extras exist. Extras
                        // without the key give getInt's default of 0.
                        if (intent != null && (extras2 = intent.getExtras()) != null) {
                            notificationId = extras2.getInt("ixvivia.extra.NOTIFICATION_ID");
                        } else {
                            // With no intent or no extras the id falls back to -1, unlike the -2
                            // fallback for a location id in case 3.
                            notificationId = -1;
                        }
                        // Derived the same way as in case 6: the settings count minus one, so a
                        // count of 5 gives 4.
                        int count = settingsInteractor.getCount() - 1;
                        EditNotificationView editNotificationView = (EditNotificationView) activity2;
                        // The notification id comes right after the count, the only change in
                        // argument order from the add presenter in case 6.
                        reference = new EditNotificationPresenter(editNotificationView, analytics2, locationRepository, notificationService, notificationTimeInteractor, dorlaVoInteractor, notificationTimeMapper, count, notificationId, adsConfig2, appConfig3);
                        return reference;
                    }
                    case 8: {
                        Activity activity3 = activityComponent.activity;
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        // The only data dependency for the libraries screen. The presenter
                        // receives it together with analytics and the activity cast to its view
                        // type.
                        JsonSettingsStore jsonSettingsStore = (JsonSettingsStore) singleton.jsonSettingsStore.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity3);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", jsonSettingsStore);
                        OpenSourceLibrariesActivity openSourceLibrariesActivity = (OpenSourceLibrariesActivity) activity3;
                        OpenSourceLibrariesView openSourceLibrariesView = (OpenSourceLibrariesView) activity3;
                        reference = new OpenSourceLibrariesPresenter(openSourceLibrariesView, analytics, jsonSettingsStore);
                        return reference;
                    }
                    case 9: {
                        Activity activity4 = activityComponent.activity;
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        // A holder from the activity component is checked under the name
                        // navigator. Case 10 constructs an ActivityHolder from the same activity.
                        ActivityHolder activityHolder = (ActivityHolder) activityComponent.activityHolder.get();
                        LocationRepository locationRepository = (LocationRepository) singleton.locationRepository.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton.settingsInteractor.get();
                        // Read from the singleton's widgetSettingsProvider field and used as
                        // WidgetPreferences.
                        WidgetPreferences widgetPreferences = (WidgetPreferences) singleton.widgetSettingsProvider.get();
                        // Location permissions come from the activity component's provider. Case
                        // 11 builds a LocationPermissions bound to this activity.
                        LocationPermissions locationPermissions = (LocationPermissions) activityComponent.locationPermissions.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity4);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("navigator", activityHolder);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        KotlinIntrinsics.checkNotNullParameter("widgetSettingsInteractor", widgetPreferences);
                        KotlinIntrinsics.checkNotNullParameter("locationPermissionDelegate", locationPermissions);
                        WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) activity4;
                        WidgetConfigView widgetConfigView = (WidgetConfigView) activity4;
                        reference = new WidgetConfigPresenter(widgetConfigView, analytics, activityHolder, locationRepository, settingsInteractor, widgetPreferences, locationPermissions);
                        return reference;
                    }
                    case 10: {
                        Activity activity5 = activityComponent.activity;
                        KotlinIntrinsics.checkNotNullParameter("activity", activity5);
                        WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) activity5;
                        // Requires a WidgetConfigActivity host, but the holder is given the
                        // activity as a plain Activity.
                        reference = new ActivityHolder(activity5);
                        return reference;
                    }
                    case 11: {
                        // The application context comes from the singleton's application module
                        // and is cast to the app's Application subclass, which this cast requires
                        // it to be.
                        GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationModule);
                        // Dagger's precondition for values returned by provides-methods: it throws
                        // if the context came back null, before the activity is read.
                        Preconditions.checkNotNullFromProvides(application);
                        Activity activity = activityComponent.activity;
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        // The activity form of the constructor. Fragment cases 4, 11 and 14 pass
                        // the fragment instead.
                        reference = new LocationPermissions(application, activity);
                        return reference;
                    }
                    case 12: {
                        Activity activity = activityComponent.activity;
                        // The navigator comes from the activity component. Case 13 builds an
                        // InvalidLicenseNavigator with the store URL from config.
                        InvalidLicenseNavigator invalidLicenseNavigator = (InvalidLicenseNavigator) activityComponent.invalidLicenseNavigator.get();
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        // Read from the singleton's networkUtils field and used as an
                        // AppLifecycleTracker.
                        AppLifecycleTracker networkUtils = (AppLifecycleTracker) singleton.networkUtils.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("navigator", invalidLicenseNavigator);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("networkUtils", networkUtils);
                        InvalidLicenseActivity invalidLicenseActivity = (InvalidLicenseActivity) activity;
                        InvalidLicenseView invalidLicenseView = (InvalidLicenseView) activity;
                        reference = new InvalidLicensePresenter(invalidLicenseView, invalidLicenseNavigator, analytics, networkUtils);
                        return reference;
                    }
                    case 13: {
                        Activity activity = activityComponent.activity;
                        AppConfig appConfig = (AppConfig) singleton.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        InvalidLicenseActivity invalidLicenseActivity = (InvalidLicenseActivity) activity;
                        String storeUrl = appConfig.storeUrl;
                        // Built from the activity and the store URL. The same storeUrl field is
                        // used by the fragment bindings in cases 8 and 16.
                        reference = new InvalidLicenseNavigator(activity, storeUrl);
                        return reference;
                    }
                    case 14: {
                        Activity activity = activityComponent.activity;
                        // The navigator comes from the activity component. Case 15 builds a
                        // LauncherNavigator from the activity alone.
                        LauncherNavigator launcherNavigator = (LauncherNavigator) activityComponent.launcherNavigator.get();
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        LicenseValidator licenseValidator = (LicenseValidator) singleton.licenseValidator.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("navigator", launcherNavigator);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("licenseValidator", licenseValidator);
                        LauncherActivity launcherActivity = (LauncherActivity) activity;
                        // Unlike the other presenters, this one gets no view. The activity is
                        // checked and cast to LauncherActivity but not passed in.
                        reference = new LauncherPresenter(launcherNavigator, analytics, licenseValidator);
                        return reference;
                    }
                    case 15: {
                        Activity activity = activityComponent.activity;
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        LauncherActivity launcherActivity = (LauncherActivity) activity;
                        reference = new LauncherNavigator(activity);
                        return reference;
                    }
                    case 16: {
                        Activity activity = activityComponent.activity;
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        // The app rater and the update manager come from the activity component.
                        // Cases 17 and 18 build those two types from the same MainActivity.
                        AppRaterHolder appRater = (AppRaterHolder) activityComponent.appRaterHolder.get();
                        AdsConfig adsConfig = (AdsConfig) singleton.adsConfig.get();
                        AppConfig appConfig = (AppConfig) singleton.appConfig.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton.settingsInteractor.get();
                        AppUpdateManager appUpdateManager = (AppUpdateManager) activityComponent.appUpdateManager.get();
                        Clock clock = (Clock) singleton.clock.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("appRater", appRater);
                        KotlinIntrinsics.checkNotNullParameter("adsConfig", adsConfig);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        KotlinIntrinsics.checkNotNullParameter("inAppUpdateInteractor", appUpdateManager);
                        KotlinIntrinsics.checkNotNullParameter("volumeKeyListener", clock);
                        MainActivity mainActivity = (MainActivity) activity;
                        MainScreen mainView = (MainScreen) activity;
                        // The host must be a MainActivity and also implement MainScreen. The
                        // presenter receives it as MainScreen plus the eight fetched dependencies
                        // in fetch order.
                        reference = new MainPresenterImpl(mainView, analytics, appRater, adsConfig, appConfig, settingsInteractor, appUpdateManager, clock);
                        return reference;
                    }
                    case 17: {
                        Activity activity = activityComponent.activity;
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        MainActivity mainActivity = (MainActivity) activity;
                        // Requires a MainActivity host but passes it as a plain Activity.
                        reference = new AppRaterHolder(activity);
                        return reference;
                    }
                    case 18: {
                        Activity activity = activityComponent.activity;
                        Analytics analytics = (Analytics) singleton.analytics.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        MainActivity mainActivity = (MainActivity) activity;
                        // A MainActivity that isn't an AppCompatActivity fails at this second
                        // cast, even though the MainActivity cast above succeeded.
                        AppCompatActivity compatActivity = (AppCompatActivity) activity;
                        // The update manager receives the activity as an AppCompatActivity, so MainActivity
                        // must be one.
                        com.google.android.play.core.appupdate.AppUpdateManager playUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) singleton.playUpdateManagerProvider.get();
                        // The update manager from the Play Core library is fetched from the
                        // singleton only after both casts succeed.
                        reference = new AppUpdateManager(compatActivity, analytics, playUpdateManager);
                        return reference;
                    }
                    case 19: {
                        Activity activity = activityComponent.activity;
                        // The navigator comes from the activity component. Case 20 builds a
                        // MainNavigatorImpl with no arguments.
                        MainNavigatorImpl mainNavigator = (MainNavigatorImpl) activityComponent.mainNavigator.get();
                        KotlinIntrinsics.checkNotNullParameter("activity", activity);
                        KotlinIntrinsics.checkNotNullParameter("mainNavigator", mainNavigator);
                        MainActivity mainActivity = (MainActivity) activity;
                        // The adapter is tied to MainActivity's support fragment manager, not to
                        // any fragment's child manager. checkNotNullExpressionValue is called on
                        // the result, labelled with the call that produced it.
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                        KotlinIntrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", fragmentManager);
                        // The activity's lifecycle goes to the adapter along with the fragment
                        // manager and the navigator.
                        Lifecycle lifecycle = mainActivity.getLifecycle();
                        KotlinIntrinsics.checkNotNullExpressionValue("<get-lifecycle>(...)", lifecycle);
                        reference = new HomePagerAdapter(fragmentManager, lifecycle, mainNavigator);
                        return reference;
                    }
                    case 20:
                        // The only case that reads nothing: no activity, no component providers,
                        // no checks. It returns a new instance on every call like the rest.
                        reference = new MainNavigatorImpl();
                        return reference;
                    default:
                        // An index outside 0 to 20 reaches here. The error carries the index,
                        // which makes a mismatch between a stored index and this table visible.
                        throw new AssertionError(caseIndex);
                }
            }

            // Every non-zero group lands here. The context holder must be a FragmentComponent,
            // whose fragment field each case reads.
            default: {
                FragmentComponent fragmentComponent = (FragmentComponent) this.contextHolder;
                SingletonComponent singleton2 = singletonComponent;
                int caseIndex2 = this.index;
                switch (caseIndex2) {
                    case 0: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        LocationRepository locationRepository = (LocationRepository) singleton2.locationRepository.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton2.settingsInteractor.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        // The fragment must implement LocationListView, or this cast throws before
                        // its arguments are read.
                        Fragment listFragment = (Fragment) (LocationListView) fragment;
                        BaseBundle arguments = listFragment.getArguments();
                        // Missing arguments or a missing key both give false. For example, a
                        // bundle without "withCurrent" yields false.
                        boolean withCurrent = arguments != null ? arguments.getBoolean("withCurrent") : false;
                        BaseBundle arguments2 = listFragment.getArguments();
                        boolean isLocalSelection = arguments2 != null ? arguments2.getBoolean("isLocalSelection") : false;
                        // The preference is read only when withCurrent is true, and it counts as
                        // true when unset. So withCurrent true with no stored "current_location"
                        // gives showCurrent true, and withCurrent false gives false without
                        // reading it.
                        boolean showCurrent = withCurrent && settingsInteractor.preferences.getBoolean("current_location", true);
                        LocationListView locationListView = (LocationListView) fragment;
                        // Both flags are read once here. Changing the fragment's arguments or the
                        // preference later doesn't update this presenter.
                        reference = new LocationPresenter(locationListView, analytics, locationRepository, showCurrent, isLocalSelection);
                        return reference;
                    }
                    case 1: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        TimeZoneSource timeZoneSource = (TimeZoneSource) singleton2.timeZoneSource.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", timeZoneSource);
                        DorlaVoView castView = (DorlaVoView) fragment;
                        // The fragment must implement DorlaVoView, and the presenter gets it as
                        // that view along with a time zone source.
                        DorlaVoView dorlaVoView = (DorlaVoView) fragment;
                        reference = new DorlaVoPresenter(dorlaVoView, analytics, timeZoneSource);
                        return reference;
                    }
                    case 2: {
                        Fragment fragment = fragmentComponent.fragment;
                        // The holder comes from the fragment component. Case 3 builds a
                        // MoonFragmentHolder from the same fragment.
                        MoonFragmentHolder moonFragmentHolder = (MoonFragmentHolder) fragmentComponent.moonFragmentHolder.get();
                        ErrorFactory errorFactory = (ErrorFactory) singleton2.errorFactory.get();
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        CelestialEventCalculator celestialEventCalculator = (CelestialEventCalculator) singleton2.celestialEventCalculator.get();
                        LocationRepository locationRepository = (LocationRepository) singleton2.locationRepository.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton2.settingsInteractor.get();
                        // Read from the component's moonLocationPermissions field. The grid and
                        // map presenters in cases 9 and 12 read gridLocationPermissions and
                        // mapLocationPermissions instead.
                        LocationPermissions locationPermissions = (LocationPermissions) fragmentComponent.moonLocationPermissions.get();
                        DetailsFormatter detailsFormatter = (DetailsFormatter) singleton2.detailsFormatter.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("navigator", moonFragmentHolder);
                        KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", celestialEventCalculator);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        KotlinIntrinsics.checkNotNullParameter("locationPermissionDelegate", locationPermissions);
                        KotlinIntrinsics.checkNotNullParameter("mapper", detailsFormatter);
                        HomeView castView = (HomeView) fragment;
                        HomeView homeView = (HomeView) fragment;
                        // The fragment must implement HomeView. It is passed with the holder, the
                        // singleton services and the permissions, and the holder is passed under
                        // the name navigator.
                        reference = new HomePresenter(homeView, errorFactory, analytics, moonFragmentHolder, celestialEventCalculator, locationRepository, settingsInteractor, locationPermissions, detailsFormatter);
                        return reference;
                    }
                    case 3: {
                        Fragment fragment = fragmentComponent.fragment;
                        // The navigator here is singleton-level, shared across fragments, and is
                        // read from fragmentHostProvider.
                        FragmentHost appNavigator = (FragmentHost) singleton2.fragmentHostProvider.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("navigator", appNavigator);
                        HomeView homeView = (HomeView) fragment;
                        // The holder pairs the fragment, seen as HomeView, with the shared
                        // FragmentHost, so the fragment must implement HomeView.
                        reference = new MoonFragmentHolder(homeView, appNavigator);
                        return reference;
                    }
                    case 4: {
                        GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(singleton2.applicationModule);
                        Preconditions.checkNotNullFromProvides(application);
                        Fragment fragment = fragmentComponent.fragment;
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        // The fragment form of the constructor, paired with the application
                        // context from the singleton's module.
                        reference = new LocationPermissions(application, fragment);
                        return reference;
                    }
                    case 5: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        NotificationService notificationService = (NotificationService) singleton2.notificationService.get();
                        ChannelManager channelManager = (ChannelManager) singleton2.channelManager.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", notificationService);
                        KotlinIntrinsics.checkNotNullParameter("notificationChannelManager", channelManager);
                        LocationsFragment castView = (LocationsFragment) fragment;
                        LocationsFragment locationsFragment = (LocationsFragment) fragment;
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        // A new helper, and with it a new launcher registration, is created on
                        // every get() of this binding.
                        ActivityResultHelper resultHelper = new ActivityResultHelper();
                        // The fragment is stored on the helper before the launcher is registered.
                        resultHelper.fragment = fragment;
                        // The helper is the launcher's callback.
                        // The launcher must be registered before the fragment gets created.
                        // registerForActivityResult throws IllegalStateException once the fragment
                        // is past CREATED, so asking for this presenter later throws instead of
                        // returning one: the presenter
                        // has to be requested early in the fragment's life.
                        resultHelper.launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), resultHelper);
                        // The fragment must be a LocationsFragment. The presenter receives it
                        // together with the helper, which now holds both the fragment and its
                        // launcher.
                        reference = new NotificationChannelPresenter2(locationsFragment, analytics, notificationService, channelManager, resultHelper);
                        return reference;
                    }
                    case 6: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        AppComponents appComponents = (AppComponents) singleton2.appComponents.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", appComponents);
                        DorlaVoFragmentView castView = (DorlaVoFragmentView) fragment;
                        DorlaVoFragmentView dorlaVoFragmentView = (DorlaVoFragmentView) fragment;
                        // The fragment must implement DorlaVoFragmentView, and the presenter gets
                        // it with analytics and the app components.
                        reference = new DorlaVoFragmentPresenter(dorlaVoFragmentView, analytics, appComponents);
                        return reference;
                    }
                    case 7: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        DorlaVoInteractor dorlaVoInteractor = (DorlaVoInteractor) singleton2.dorlaVoInteractor.get();
                        DorlaVoUiModelTransformer dorlaVoUiModelTransformer = (DorlaVoUiModelTransformer) singleton2.dorlaVoUiModelTransformer.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", dorlaVoInteractor);
                        KotlinIntrinsics.checkNotNullParameter("dorlaVoUiModelTransformer", dorlaVoUiModelTransformer);
                        DorlaVoBottomSheet castView = (DorlaVoBottomSheet) fragment;
                        DorlaVoBottomSheet dorlaVoBottomSheet = (DorlaVoBottomSheet) fragment;
                        // The host must be a DorlaVoBottomSheet. The holder receives the sheet,
                        // analytics, the interactor and the UI model transformer.
                        reference = new TypefaceHolder(dorlaVoBottomSheet, analytics, dorlaVoInteractor, dorlaVoUiModelTransformer);
                        return reference;
                    }
                    case 8: {
                        // The navigator is fetched before the fragment, unlike the other fragment
                        // cases, and is checked first.
                        FragmentHost appNavigator = (FragmentHost) singleton2.fragmentHostProvider.get();
                        Fragment fragment = fragmentComponent.fragment;
                        AppConfig appConfig = (AppConfig) singleton2.appConfig.get();
                        ChannelManager channelManager = (ChannelManager) singleton2.channelManager.get();
                        KotlinIntrinsics.checkNotNullParameter("navigator", appNavigator);
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        KotlinIntrinsics.checkNotNullParameter("notificationChannelManager", channelManager);
                        String contactAddress = appConfig.contactAddress;
                        String storeUrl = appConfig.storeUrl;
                        // Takes the fragment without any cast to a view type, so any fragment can
                        // host this binding. Both strings come from AppConfig.
                        reference = new SettingsArguments(appNavigator, fragment, contactAddress, storeUrl, channelManager);
                        return reference;
                    }
                    case 9: {
                        Fragment fragment = fragmentComponent.fragment;
                        // The holder comes from the fragment component. Case 10 builds a
                        // FragmentHolder around the same fragment.
                        FragmentHolder fragmentHolder = (FragmentHolder) fragmentComponent.fragmentHolder.get();
                        ErrorFactory errorFactory = (ErrorFactory) singleton2.errorFactory.get();
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        CalculatorHolder calculatorHolder = (CalculatorHolder) singleton2.calculatorHolder.get();
                        LocationRepository locationRepository = (LocationRepository) singleton2.locationRepository.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton2.settingsInteractor.get();
                        // Read from the component's gridLocationPermissions field. Case 11 builds
                        // a LocationPermissions for the fragment the same way cases 4 and 14 do.
                        LocationPermissions locationPermissions = (LocationPermissions) fragmentComponent.gridLocationPermissions.get();
                        MoonPhaseFormatter moonPhaseFormatter = (MoonPhaseFormatter) singleton2.moonPhaseFormatter.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("navigator", fragmentHolder);
                        KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", calculatorHolder);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        KotlinIntrinsics.checkNotNullParameter("locationPermissionDelegate", locationPermissions);
                        KotlinIntrinsics.checkNotNullParameter("mapper", moonPhaseFormatter);
                        NotificationView castView = (NotificationView) fragment;
                        NotificationView gridView = (NotificationView) fragment;
                        // The fragment must implement NotificationView. The holder is passed in
                        // third position, after analytics.
                        reference = new GridPresenter(gridView, errorFactory, analytics, fragmentHolder, calculatorHolder, locationRepository, settingsInteractor, locationPermissions, moonPhaseFormatter);
                        return reference;
                    }
                    case 10: {
                        Fragment fragment = fragmentComponent.fragment;
                        FragmentHost appNavigator = (FragmentHost) singleton2.fragmentHostProvider.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("navigator", appNavigator);
                        NotificationView gridView = (NotificationView) fragment;
                        // The holder wraps the fragment as a NotificationView.
                        reference = new FragmentHolder(gridView, appNavigator);
                        return reference;
                    }
                    case 11: {
                        GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(singleton2.applicationModule);
                        Preconditions.checkNotNullFromProvides(application);
                        Fragment fragment = fragmentComponent.fragment;
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        // The same construction as cases 4 and 14: the application context plus
                        // this fragment.
                        reference = new LocationPermissions(application, fragment);
                        return reference;
                    }
                    case 12: {
                        Fragment fragment = fragmentComponent.fragment;
                        ErrorFactory errorFactory = (ErrorFactory) singleton2.errorFactory.get();
                        // The fragment reference comes from the fragment component. Case 13 builds
                        // a FragmentRef around the same fragment.
                        FragmentRef fragmentRef = (FragmentRef) fragmentComponent.fragmentRef.get();
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        SunRepository sunRepository = (SunRepository) singleton2.sunRepository.get();
                        LocationRepository locationRepository = (LocationRepository) singleton2.locationRepository.get();
                        SettingsInteractor settingsInteractor = (SettingsInteractor) singleton2.settingsInteractor.get();
                        // Read from the component's mapLocationPermissions field, alongside the
                        // sun repository and the permission mapper.
                        LocationPermissions locationPermissions = (LocationPermissions) fragmentComponent.mapLocationPermissions.get();
                        PermissionMapper permissionMapper = (PermissionMapper) singleton2.permissionMapper.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                        KotlinIntrinsics.checkNotNullParameter("navigator", fragmentRef);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("interactor", sunRepository);
                        KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                        KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                        KotlinIntrinsics.checkNotNullParameter("locationPermissionDelegate", locationPermissions);
                        KotlinIntrinsics.checkNotNullParameter("mapper", permissionMapper);
                        MapFragment castView = (MapFragment) fragment;
                        MapFragment mapView = (MapFragment) fragment;
                        // The fragment must be a MapFragment. The presenter receives it with the
                        // reference as navigator and seven singleton or component dependencies.
                        reference = new MapPresenter(mapView, errorFactory, analytics, fragmentRef, sunRepository, locationRepository, settingsInteractor, locationPermissions, permissionMapper);
                        return reference;
                    }
                    case 13: {
                        Fragment fragment = fragmentComponent.fragment;
                        FragmentHost appNavigator = (FragmentHost) singleton2.fragmentHostProvider.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("navigator", appNavigator);
                        MapFragment mapView = (MapFragment) fragment;
                        // The reference wraps the fragment as a MapFragment.
                        reference = new FragmentRef(mapView, appNavigator);
                        return reference;
                    }
                    case 14: {
                        GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(singleton2.applicationModule);
                        Preconditions.checkNotNullFromProvides(application);
                        Fragment fragment = fragmentComponent.fragment;
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        // The third identical LocationPermissions construction for a fragment
                        // host.
                        reference = new LocationPermissions(application, fragment);
                        return reference;
                    }
                    case 15: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        // The navigator comes from the fragment component. Case 16 builds an
                        // AboutNavigator from the fragment and the store URL.
                        AboutNavigator aboutNavigator = (AboutNavigator) fragmentComponent.aboutNavigator.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("navigator", aboutNavigator);
                        AboutView castView = (AboutView) fragment;
                        AboutView aboutView = (AboutView) fragment;
                        // The fragment must implement AboutView, and the presenter receives it
                        // with analytics and the navigator.
                        reference = new AboutPresenter(aboutView, analytics, aboutNavigator);
                        return reference;
                    }
                    case 16: {
                        Fragment fragment = fragmentComponent.fragment;
                        AppConfig appConfig = (AppConfig) singleton2.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        AboutView aboutView = (AboutView) fragment;
                        String storeUrl = appConfig.storeUrl;
                        // The navigator gets the fragment itself. The AboutView cast above is not
                        // used to build it, but an AboutView host is still required.
                        reference = new AboutNavigator(fragment, storeUrl);
                        return reference;
                    }
                    case 17: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        TabbedFragment castView = (TabbedFragment) fragment;
                        TabbedFragment placeholderView = (TabbedFragment) fragment;
                        // PlaceholderFragment takes no constructor arguments. The casts above
                        // still require the fragment to be a TabbedFragment.
                        reference = new PlaceholderFragment();
                        return reference;
                    }
                    case 18: {
                        Fragment fragment = fragmentComponent.fragment;
                        Analytics analytics = (Analytics) singleton2.analytics.get();
                        // The contact info comes from the fragment component and is checked under
                        // the name navigator. Case 19 builds a ContactInfo from the fragment and
                        // the contact address.
                        ContactInfo contactInfo = (ContactInfo) fragmentComponent.contactInfo.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                        KotlinIntrinsics.checkNotNullParameter("navigator", contactInfo);
                        ContactFragment castView = (ContactFragment) fragment;
                        ContactFragment contactView = (ContactFragment) fragment;
                        // The fragment must be a ContactFragment, which the presenter receives as
                        // its view.
                        reference = new ContactPresenter(contactView, analytics, contactInfo);
                        return reference;
                    }
                    case 19: {
                        Fragment fragment = fragmentComponent.fragment;
                        AppConfig appConfig = (AppConfig) singleton2.appConfig.get();
                        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
                        KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                        String contactAddress = appConfig.contactAddress;
                        // Any fragment may host this binding: no view cast is made, and only
                        // contactAddress is taken from config.
                        reference = new ContactInfo(fragment, contactAddress);
                        return reference;
                    }
                    default:
                        // Any index outside 0 to 19 reaches here, for every non-zero group. The
                        // error carries the index.
                        throw new AssertionError(caseIndex2);
                }
            }
        }
    }
}
