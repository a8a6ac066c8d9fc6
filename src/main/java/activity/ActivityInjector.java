/*
 * Injects dependencies into one of the app's activities, or sets up its AppCompat delegate, once
 * that activity's context becomes available. Each instance pairs an activity with an id, and
 * onContextAvailable switches on the id, casts component to the matching activity class and fills
 * its fields. Every branch except id 8 first checks and sets the activity's injected flag. It then
 * takes the activity's generatedComponent() as an ActivityComponent and reads providers from it or
 * from its singletonComponent. Most branches take a ready presenter from a provider, while ids 4,
 * 6 and 10 build theirs here after passing their inputs to KotlinIntrinsics null checks.
 */
package activity;

import addnotification.AddNotificationInjector;
import app.selection.AddNotificationPresenter;
import ads.PaidVersionInfo;
import ads.RemoveAdsInjector;
import ads.RemoveAdsPresenter;
import ads.RemoveAdsView;
import analytics.Analytics;
import config.AdsConfig;
import config.AppConfig;
import app.di.SingletonComponent;
import di.ActivityComponent;
import editnotification.EditNotificationInjector;
import editnotification.EditNotificationPresenter;
import error.ErrorFactory;
import app.forwarding.Forwarder;
import theme.ThemeHelper;
import invalidlicense.InvalidLicenseInjector;
import app.license.ui.InvalidLicensePresenter;
import launcher.LauncherInjector;
import launcher.LauncherPresenter;
import app.location.LocationRepository;
import locationedit.EditLocationInjector;
import locationedit.EditLocationPresenter;
import locations.LocationsInjector;
import locations.LocationsPresenter;
import locations.LocationsView;
import app.ui.main.HomePagerAdapter;
import main.MainInjector;
import app.ui.main.MainPresenterImpl;
import navigation.NavigationController;
import plus.PlusVersionInjector;
import app.presenter2.PresenterView;
import app.presenter2.ScreenPresenter;
import risesetwidget.SunRiseSetWidgetInjector;
import app.location.search.LocationSearchController;
import search.SearchLocationInjector;
import app.remoteconfig.SettingsInteractor;
import styles.ThemeStyles;
import support.SupportProjectInjector;
import tablewidget.SunTableWidgetInjector;
import theme.ThemeInjector;
import theme.ThemePresenter;
import tilewidget.SunTileWidgetInjector;
import app.widget.WidgetConfigPresenter;

import runtime.KotlinIntrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import iapbinding.StoreLink;
import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity;
import com.ixvivia.goldenhour.feature.iap.ui.plus.PlusVersionActivity;
import com.ixvivia.goldenhour.feature.iap.ui.theme.ThemeActivity;
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity;
import com.ixvivia.goldenhour.feature.location.ui.list.LocationsActivity;
import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity;
import com.ixvivia.goldenhour.feature.sun.widget.ui.riseset.SunRiseSetWidgetConfigureActivity;
import com.ixvivia.goldenhour.feature.sun.widget.ui.table.SunTableWidgetConfigureActivity;
import com.ixvivia.goldenhour.feature.sun.widget.ui.tile.SunTileWidgetConfigureActivity;
import com.ixvivia.goldenhour.feature.supportproject.ui.supportproject.SupportProjectActivity;
import com.ixvivia.goldenhour.ui.invalidlicense.InvalidLicenseActivity;
import com.ixvivia.goldenhour.ui.launcher.LauncherActivity;
import com.ixvivia.goldenhour.ui.main.MainActivity;

/** Context-available listener shared by the activities; {@code id} selects what is injected or set up. */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Branch selector read by onContextAvailable: values 0 to 15 pick their own case, and any
     * other value, negative ones included, runs the EditNotificationActivity branch under default.
     */
    public final int id;
    /**
     * The activity being set up; each branch casts it to the class its id expects, so a mismatched
     * pair throws ClassCastException on that branch's first line.
     */
    public final AppCompatActivity component;

    /**
     * Only stores the pair without checking it; nothing is read from the activity until the
     * context becomes available, and both fields are final, so one instance always serves the same
     * id.
     */
    public ActivityInjector(AppCompatActivity component, int i_2) {
        this.id = i_2;
        this.component = component;
    }

    /**
     * Runs exactly one branch chosen by id and returns from it; all work goes through component
     * and the dependency graph it exposes, not through any mutable state in this class.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.id) {
            case 0:
                OpenSourceLibrariesActivity openSourceLibrariesActivity = (OpenSourceLibrariesActivity) this.component;
                if (!openSourceLibrariesActivity.injected) {
                    // The flag is set before any provider is called, so a repeated call returns at
                    // once, and so does a call that follows a provider throwing midway.
                    openSourceLibrariesActivity.injected = true;
                    // generatedComponent() must implement both the feature injector interface and
                    // ActivityComponent, as it is cast to each in turn; ActivityComponent supplies
                    // the providers and the singletonComponent used below.
                    ActivityComponent activityComponent = (ActivityComponent) ((OpenSourceLibrariesInjector) openSourceLibrariesActivity.generatedComponent());
                    // navigator gets the singleton ThemeStyles;
                    // OpenSourceLibrariesPresenter.onEvent refuses to open a library URL while
                    // this field is still null.
                    openSourceLibrariesActivity.navigator = (ThemeStyles) activityComponent.singletonComponent.themeStylesProvider.get();
                    // The presenter comes ready from an activity-level provider instead of being
                    // assembled in this branch.
                    OpenSourceLibrariesPresenter openSourceLibrariesPresenter = (OpenSourceLibrariesPresenter) activityComponent.openSourceLibrariesPresenterProvider.get();
                    openSourceLibrariesActivity.presenter = openSourceLibrariesPresenter;
                    return;
                }
                return;
            case 1:
                SunRiseSetWidgetConfigureActivity sunRiseSetWidgetConfigureActivity = (SunRiseSetWidgetConfigureActivity) this.component;
                if (!sunRiseSetWidgetConfigureActivity.injected) {
                    sunRiseSetWidgetConfigureActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SunRiseSetWidgetInjector) sunRiseSetWidgetConfigureActivity.generatedComponent());
                    // Ids 1, 2 and 3 differ only in the activity class and the injector interface
                    // cast; all three read widgetConfigPresenterProvider and assign nothing but
                    // presenter.
                    WidgetConfigPresenter widgetConfigPresenter = (WidgetConfigPresenter) activityComponent.widgetConfigPresenterProvider.get();
                    sunRiseSetWidgetConfigureActivity.presenter = widgetConfigPresenter;
                    return;
                }
                return;
            case 2:
                SunTableWidgetConfigureActivity sunTableWidgetConfigureActivity = (SunTableWidgetConfigureActivity) this.component;
                if (!sunTableWidgetConfigureActivity.injected) {
                    sunTableWidgetConfigureActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SunTableWidgetInjector) sunTableWidgetConfigureActivity.generatedComponent());
                    // Same sequence as id 1, with SunTableWidgetInjector as the interim cast.
                    WidgetConfigPresenter widgetConfigPresenter = (WidgetConfigPresenter) activityComponent.widgetConfigPresenterProvider.get();
                    sunTableWidgetConfigureActivity.presenter = widgetConfigPresenter;
                    return;
                }
                return;
            case 3:
                SunTileWidgetConfigureActivity sunTileWidgetConfigureActivity = (SunTileWidgetConfigureActivity) this.component;
                if (!sunTileWidgetConfigureActivity.injected) {
                    sunTileWidgetConfigureActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SunTileWidgetInjector) sunTileWidgetConfigureActivity.generatedComponent());
                    // Same sequence as id 1, with SunTileWidgetInjector as the interim cast.
                    WidgetConfigPresenter widgetConfigPresenter = (WidgetConfigPresenter) activityComponent.widgetConfigPresenterProvider.get();
                    sunTileWidgetConfigureActivity.presenter = widgetConfigPresenter;
                    return;
                }
                return;
            case 4:
                RemoveAdsActivity removeAdsActivity = (RemoveAdsActivity) this.component;
                if (!removeAdsActivity.injected) {
                    removeAdsActivity.injected = true;
                    // Unlike most branches, the presenter is assembled here from parts drawn one
                    // by one, so every input must be resolvable before the constructor runs.
                    ActivityComponent activityComponent = (ActivityComponent) ((RemoveAdsInjector) removeAdsActivity.generatedComponent());
                    // paidVersionInfo and forwarder() come from the activity component, while
                    // errorFactory, analytics and settingsInteractor come from the singleton
                    // component fetched next.
                    PaidVersionInfo paidVersionInfo = (PaidVersionInfo) activityComponent.paidVersionInfoProvider.get();
                    SingletonComponent singletonComponent = activityComponent.singletonComponent;
                    ErrorFactory errorFactory = (ErrorFactory) singletonComponent.errorFactory.get();
                    Analytics analytics = (Analytics) singletonComponent.analytics.get();
                    Forwarder forwarder = activityComponent.forwarder();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) singletonComponent.settingsInteractor.get();
                    // The host is read from the activity component, not from this.component; it is
                    // the object that becomes the presenter's view.
                    Activity hostActivity = activityComponent.activity;
                    // These checks come only after every provider has been queried, and all of
                    // them run before the presenter is constructed.
                    KotlinIntrinsics.checkNotNullParameter("activity", hostActivity);
                    KotlinIntrinsics.checkNotNullParameter("navigator", paidVersionInfo);
                    KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                    KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                    KotlinIntrinsics.checkNotNullParameter("settingsInteractor", settingsInteractor);
                    // Casting the host to RemoveAdsActivity throws ClassCastException unless the
                    // component was built for that activity class.
                    RemoveAdsActivity checkedActivity = (RemoveAdsActivity) hostActivity;
                    // The host serves as the RemoveAdsView; arguments follow the order view,
                    // paidVersionInfo, errorFactory, analytics, forwarder, settingsInteractor.
                    RemoveAdsPresenter presenter = new RemoveAdsPresenter(
                            (RemoveAdsView) hostActivity,
                            paidVersionInfo,
                            errorFactory,
                            analytics,
                            forwarder,
                            settingsInteractor
                    );
                    removeAdsActivity.presenter = presenter;
                    return;
                }
                return;
            case 5:
                SupportProjectActivity supportProjectActivity = (SupportProjectActivity) this.component;
                if (!supportProjectActivity.injected) {
                    supportProjectActivity.injected = true;
                    ((SupportProjectInjector) supportProjectActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 6:
                PlusVersionActivity plusVersionActivity = (PlusVersionActivity) this.component;
                if (!plusVersionActivity.injected) {
                    plusVersionActivity.injected = true;
                    // Only AppConfig and Analytics come from the singleton component; the
                    // presenter's other input, StoreLink, is created here.
                    ActivityComponent activityComponent = (ActivityComponent) ((PlusVersionInjector) plusVersionActivity.generatedComponent());
                    SingletonComponent singletonComponent = activityComponent.singletonComponent;
                    AppConfig appConfig = (AppConfig) singletonComponent.appConfig.get();
                    Activity hostActivity = activityComponent.activity;
                    KotlinIntrinsics.checkNotNullParameter("activity", hostActivity);
                    KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                    PlusVersionActivity checkedActivity = (PlusVersionActivity) hostActivity;
                    // StoreLink is built from the host activity and appConfig.purchaseUrl, so the
                    // config must be resolved and checked before this line reads the field.
                    StoreLink billingInfo = new StoreLink(hostActivity, appConfig.purchaseUrl);
                    // analytics is fetched only after StoreLink exists, a later point than in the
                    // other branches that build presenters.
                    Analytics analytics = (Analytics) singletonComponent.analytics.get();
                    KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                    // The component's host activity is cast to PresenterView and passed with the
                    // StoreLink and analytics; the result is stored as
                    // plusVersionActivity.presenter.
                    ScreenPresenter screenPresenter = new ScreenPresenter(
                            (PresenterView) hostActivity,
                            billingInfo,
                            analytics
                    );
                    plusVersionActivity.presenter = screenPresenter;
                    return;
                }
                return;
            case 7:
                ThemeActivity themeActivity = (ThemeActivity) this.component;
                if (!themeActivity.injected) {
                    themeActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((ThemeInjector) themeActivity.generatedComponent());
                    // The theme picker's presenter is taken ready-made from
                    // themePresenterProvider; no navigator is set on this activity.
                    ThemePresenter themePresenter = (ThemePresenter) activityComponent.themePresenterProvider.get();
                    themeActivity.presenter = themePresenter;
                    return;
                }
                return;
            case 8:
                // Sets up the AppCompat delegate and restores its saved state.
                AppCompatActivity appCompatActivity = this.component;
                // This branch has no injected guard and runs on every call; the delegate's view
                // factory is installed before onCreate, the order AppCompat needs before any views
                // are inflated.
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey hands over the bundle saved under
                // "androidx:appcompat" and clears it from the registry, so a second call would
                // pass null to onCreate.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 9:
                EditLocationActivity editLocationActivity = (EditLocationActivity) this.component;
                if (!editLocationActivity.injected) {
                    editLocationActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((EditLocationInjector) editLocationActivity.generatedComponent());
                    // The edit-location presenter comes ready from its provider; presenter is the
                    // only field set.
                    EditLocationPresenter editLocationPresenter = (EditLocationPresenter) activityComponent.editLocationPresenterProvider.get();
                    editLocationActivity.presenter = editLocationPresenter;
                    return;
                }
                return;
            case 10:
                LocationsActivity locationsActivity = (LocationsActivity) this.component;
                if (!locationsActivity.injected) {
                    locationsActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((LocationsInjector) locationsActivity.generatedComponent());
                    SingletonComponent singletonComponent = activityComponent.singletonComponent;
                    // Here navigator receives a ThemeHelper from themeHelperProvider, not the
                    // ThemeStyles used for id 0, and it is set before the presenter inputs are
                    // fetched.
                    ThemeHelper themeHelper = (ThemeHelper) singletonComponent.themeHelperProvider.get();
                    locationsActivity.navigator = themeHelper;
                    // Five inputs come from the singleton component; only the host activity comes
                    // from the activity component.
                    AppConfig appConfig = (AppConfig) singletonComponent.appConfig.get();
                    AdsConfig adsConfig = (AdsConfig) singletonComponent.adsConfig.get();
                    ErrorFactory errorFactory = (ErrorFactory) singletonComponent.errorFactory.get();
                    Analytics analytics = (Analytics) singletonComponent.analytics.get();
                    LocationRepository locationRepository = (LocationRepository) singletonComponent.locationRepository.get();
                    Activity hostActivity = activityComponent.activity;
                    KotlinIntrinsics.checkNotNullParameter("activity", hostActivity);
                    KotlinIntrinsics.checkNotNullParameter("config", appConfig);
                    KotlinIntrinsics.checkNotNullParameter("adsConfig", adsConfig);
                    KotlinIntrinsics.checkNotNullParameter("errorFactory", errorFactory);
                    KotlinIntrinsics.checkNotNullParameter("analytics", analytics);
                    KotlinIntrinsics.checkNotNullParameter("locationsInteractor", locationRepository);
                    LocationsActivity checkedActivity = (LocationsActivity) hostActivity;
                    // Constructor order is view, errorFactory, analytics, locationRepository,
                    // adsConfig, appConfig, which differs from the order the inputs were fetched
                    // and checked; keep it in step with LocationsPresenter's parameters.
                    LocationsPresenter presenter = new LocationsPresenter(
                            (LocationsView) hostActivity,
                            errorFactory,
                            analytics,
                            locationRepository,
                            adsConfig,
                            appConfig
                    );
                    locationsActivity.presenter = presenter;
                    return;
                }
                return;
            case 11:
                SearchLocationActivity searchLocationActivity = (SearchLocationActivity) this.component;
                if (!searchLocationActivity.injected) {
                    searchLocationActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SearchLocationInjector) searchLocationActivity.generatedComponent());
                    // The search screen's presenter field holds a LocationSearchController from
                    // the activity component.
                    LocationSearchController locationSearchController = (LocationSearchController) activityComponent.locationSearchControllerProvider.get();
                    searchLocationActivity.presenter = locationSearchController;
                    return;
                }
                return;
            case 12:
                InvalidLicenseActivity invalidLicenseActivity = (InvalidLicenseActivity) this.component;
                if (!invalidLicenseActivity.injected) {
                    invalidLicenseActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((InvalidLicenseInjector) invalidLicenseActivity.generatedComponent());
                    // The invalid-license screen gets one presenter from its provider and nothing
                    // else.
                    InvalidLicensePresenter invalidLicensePresenter = (InvalidLicensePresenter) activityComponent.invalidLicensePresenterProvider.get();
                    invalidLicenseActivity.presenter = invalidLicensePresenter;
                    return;
                }
                return;
            case 13:
                LauncherActivity launcherActivity = (LauncherActivity) this.component;
                if (!launcherActivity.injected) {
                    launcherActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((LauncherInjector) launcherActivity.generatedComponent());
                    // The launcher presenter is resolved the same way; this branch also sets only
                    // presenter.
                    LauncherPresenter launcherPresenter = (LauncherPresenter) activityComponent.launcherPresenterProvider.get();
                    launcherActivity.presenter = launcherPresenter;
                    return;
                }
                return;
            case 14:
                MainActivity mainActivity = (MainActivity) this.component;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((MainInjector) mainActivity.generatedComponent());
                    MainPresenterImpl mainPresenterImpl = (MainPresenterImpl) activityComponent.mainPresenterProvider.get();
                    mainActivity.presenter = mainPresenterImpl;
                    // MainActivity is the only branch that also fills an adapter, drawn from
                    // homePagerAdapterProvider after the presenter.
                    HomePagerAdapter homePagerAdapter = (HomePagerAdapter) activityComponent.homePagerAdapterProvider.get();
                    mainActivity.adapter = homePagerAdapter;
                    return;
                }
                return;
            case 15:
                AddNotificationActivity addNotificationActivity = (AddNotificationActivity) this.component;
                if (!addNotificationActivity.injected) {
                    addNotificationActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((AddNotificationInjector) addNotificationActivity.generatedComponent());
                    // navigator comes from the singleton navigatorProvider before the presenter is
                    // resolved; the default branch repeats this pattern for
                    // EditNotificationActivity.
                    NavigationController navigationController = (NavigationController) activityComponent.singletonComponent.navigatorProvider.get();
                    addNotificationActivity.navigator = navigationController;
                    AddNotificationPresenter addNotificationPresenter = (AddNotificationPresenter) activityComponent.addNotificationPresenterProvider.get();
                    addNotificationActivity.presenter = addNotificationPresenter;
                    return;
                }
                return;
            // Takes every id outside 0 to 15, so an unexpected id is treated as
            // EditNotificationActivity and throws ClassCastException if component is any other
            // activity.
            default:
                EditNotificationActivity editNotificationActivity = (EditNotificationActivity) this.component;
                if (!editNotificationActivity.injected) {
                    editNotificationActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((EditNotificationInjector) editNotificationActivity.generatedComponent());
                    // Mirrors id 15: singleton navigator first, then the edit-notification
                    // presenter from the activity component.
                    NavigationController navigationController = (NavigationController) activityComponent.singletonComponent.navigatorProvider.get();
                    editNotificationActivity.navigator = navigationController;
                    EditNotificationPresenter editNotificationPresenter = (EditNotificationPresenter) activityComponent.editNotificationPresenterProvider.get();
                    editNotificationActivity.presenter = editNotificationPresenter;
                    return;
                }
                return;
        }
    }
}
