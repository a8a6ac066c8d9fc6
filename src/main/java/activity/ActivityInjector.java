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
import di.ActivityComponent;
import di.SingletonComponent;
import editnotification.EditNotificationInjector;
import editnotification.EditNotificationPresenter;
import error.ErrorFactory;
import app.forwarding.Forwarder;
import helper.ThemeHelper;
import invalidlicense.InvalidLicenseInjector;
import invalidlicense.InvalidLicensePresenter;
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

import Y7.h_2;

import android.app.Activity;

import com.google.android.gms.internal.measurement.J1_2;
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

import i.n_2;

/** Context-available listener shared by the activities; {@code id} selects what is injected or set up. */
public final class ActivityInjector implements e.a_2 {
    public final int id;
    public final c6.a_2 component;

    public ActivityInjector(c6.a_2 component, int i_2) {
        this.id = i_2;
        this.component = component;
    }

    @Override
    public final void a() {
        switch (this.id) {
            case 0:
                OpenSourceLibrariesActivity openSourceLibrariesActivity = (OpenSourceLibrariesActivity) this.component;
                if (!openSourceLibrariesActivity.injected) {
                    openSourceLibrariesActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((OpenSourceLibrariesInjector) openSourceLibrariesActivity.b());
                    openSourceLibrariesActivity.navigator = (ThemeStyles) activityComponent.singletonComponent.themeStylesProvider.get();
                    OpenSourceLibrariesPresenter openSourceLibrariesPresenter = (OpenSourceLibrariesPresenter) activityComponent.openSourceLibrariesPresenterProvider.get();
                    openSourceLibrariesActivity.presenter = openSourceLibrariesPresenter;
                    return;
                }
                return;
            case 1:
                SunRiseSetWidgetConfigureActivity sunRiseSetWidgetConfigureActivity = (SunRiseSetWidgetConfigureActivity) this.component;
                if (!sunRiseSetWidgetConfigureActivity.injected) {
                    sunRiseSetWidgetConfigureActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SunRiseSetWidgetInjector) sunRiseSetWidgetConfigureActivity.b());
                    WidgetConfigPresenter widgetConfigPresenter = (WidgetConfigPresenter) activityComponent.widgetConfigPresenterProvider.get();
                    sunRiseSetWidgetConfigureActivity.presenter = widgetConfigPresenter;
                    return;
                }
                return;
            case 2:
                SunTableWidgetConfigureActivity sunTableWidgetConfigureActivity = (SunTableWidgetConfigureActivity) this.component;
                if (!sunTableWidgetConfigureActivity.injected) {
                    sunTableWidgetConfigureActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SunTableWidgetInjector) sunTableWidgetConfigureActivity.b());
                    WidgetConfigPresenter widgetConfigPresenter = (WidgetConfigPresenter) activityComponent.widgetConfigPresenterProvider.get();
                    sunTableWidgetConfigureActivity.presenter = widgetConfigPresenter;
                    return;
                }
                return;
            case 3:
                SunTileWidgetConfigureActivity sunTileWidgetConfigureActivity = (SunTileWidgetConfigureActivity) this.component;
                if (!sunTileWidgetConfigureActivity.injected) {
                    sunTileWidgetConfigureActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SunTileWidgetInjector) sunTileWidgetConfigureActivity.b());
                    WidgetConfigPresenter widgetConfigPresenter = (WidgetConfigPresenter) activityComponent.widgetConfigPresenterProvider.get();
                    sunTileWidgetConfigureActivity.presenter = widgetConfigPresenter;
                    return;
                }
                return;
            case 4:
                RemoveAdsActivity removeAdsActivity = (RemoveAdsActivity) this.component;
                if (!removeAdsActivity.injected) {
                    removeAdsActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((RemoveAdsInjector) removeAdsActivity.b());
                    PaidVersionInfo paidVersionInfo = (PaidVersionInfo) activityComponent.paidVersionInfoProvider.get();
                    SingletonComponent singletonComponent = activityComponent.singletonComponent;
                    ErrorFactory errorFactory = (ErrorFactory) singletonComponent.errorFactoryProvider.get();
                    Analytics analytics = (Analytics) singletonComponent.analyticsProvider.get();
                    Forwarder forwarder = activityComponent.forwarder();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) singletonComponent.settingsInteractorProvider.get();
                    Activity hostActivity = activityComponent.activity;
                    h_2.e("activity", hostActivity);
                    h_2.e("navigator", paidVersionInfo);
                    h_2.e("errorFactory", errorFactory);
                    h_2.e("analytics", analytics);
                    h_2.e("settingsInteractor", settingsInteractor);
                    RemoveAdsActivity checkedActivity = (RemoveAdsActivity) hostActivity;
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
                    ((SupportProjectInjector) supportProjectActivity.b()).getClass();
                    return;
                }
                return;
            case 6:
                PlusVersionActivity plusVersionActivity = (PlusVersionActivity) this.component;
                if (!plusVersionActivity.injected) {
                    plusVersionActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((PlusVersionInjector) plusVersionActivity.b());
                    SingletonComponent singletonComponent = activityComponent.singletonComponent;
                    AppConfig appConfig = (AppConfig) singletonComponent.appConfigProvider.get();
                    Activity hostActivity = activityComponent.activity;
                    h_2.e("activity", hostActivity);
                    h_2.e("config", appConfig);
                    PlusVersionActivity checkedActivity = (PlusVersionActivity) hostActivity;
                    J1_2 billingInfo = new J1_2(hostActivity, appConfig.backgroundHex);
                    Analytics analytics = (Analytics) singletonComponent.analyticsProvider.get();
                    h_2.e("analytics", analytics);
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
                    ActivityComponent activityComponent = (ActivityComponent) ((ThemeInjector) themeActivity.b());
                    ThemePresenter themePresenter = (ThemePresenter) activityComponent.themePresenterProvider.get();
                    themeActivity.presenter = themePresenter;
                    return;
                }
                return;
            case 8:
                // Sets up the AppCompat delegate and restores its saved state.
                c6.a_2 appCompatActivity = this.component;
                n_2 delegate = appCompatActivity.j();
                delegate.a();
                ((G0.e_2) appCompatActivity.B.A).d("androidx:appcompat");
                delegate.d();
                return;
            case 9:
                EditLocationActivity editLocationActivity = (EditLocationActivity) this.component;
                if (!editLocationActivity.injected) {
                    editLocationActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((EditLocationInjector) editLocationActivity.b());
                    EditLocationPresenter editLocationPresenter = (EditLocationPresenter) activityComponent.editLocationPresenterProvider.get();
                    editLocationActivity.presenter = editLocationPresenter;
                    return;
                }
                return;
            case 10:
                LocationsActivity locationsActivity = (LocationsActivity) this.component;
                if (!locationsActivity.injected) {
                    locationsActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((LocationsInjector) locationsActivity.b());
                    SingletonComponent singletonComponent = activityComponent.singletonComponent;
                    ThemeHelper themeHelper = (ThemeHelper) singletonComponent.themeHelperProvider.get();
                    locationsActivity.bindingHolder = themeHelper;
                    AppConfig appConfig = (AppConfig) singletonComponent.appConfigProvider.get();
                    AdsConfig adsConfig = (AdsConfig) singletonComponent.adsConfigProvider.get();
                    ErrorFactory errorFactory = (ErrorFactory) singletonComponent.errorFactoryProvider.get();
                    Analytics analytics = (Analytics) singletonComponent.analyticsProvider.get();
                    LocationRepository locationRepository = (LocationRepository) singletonComponent.locationRepositoryProvider.get();
                    Activity hostActivity = activityComponent.activity;
                    h_2.e("activity", hostActivity);
                    h_2.e("config", appConfig);
                    h_2.e("adsConfig", adsConfig);
                    h_2.e("errorFactory", errorFactory);
                    h_2.e("analytics", analytics);
                    h_2.e("locationsInteractor", locationRepository);
                    LocationsActivity checkedActivity = (LocationsActivity) hostActivity;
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
                    ActivityComponent activityComponent = (ActivityComponent) ((SearchLocationInjector) searchLocationActivity.b());
                    LocationSearchController locationSearchController = (LocationSearchController) activityComponent.locationSearchControllerProvider.get();
                    searchLocationActivity.presenter = locationSearchController;
                    return;
                }
                return;
            case 12:
                InvalidLicenseActivity invalidLicenseActivity = (InvalidLicenseActivity) this.component;
                if (!invalidLicenseActivity.injected) {
                    invalidLicenseActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((InvalidLicenseInjector) invalidLicenseActivity.b());
                    InvalidLicensePresenter invalidLicensePresenter = (InvalidLicensePresenter) activityComponent.invalidLicensePresenterProvider.get();
                    invalidLicenseActivity.presenter = invalidLicensePresenter;
                    return;
                }
                return;
            case 13:
                LauncherActivity launcherActivity = (LauncherActivity) this.component;
                if (!launcherActivity.injected) {
                    launcherActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((LauncherInjector) launcherActivity.b());
                    LauncherPresenter launcherPresenter = (LauncherPresenter) activityComponent.launcherPresenterProvider.get();
                    launcherActivity.presenter = launcherPresenter;
                    return;
                }
                return;
            case 14:
                MainActivity mainActivity = (MainActivity) this.component;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((MainInjector) mainActivity.b());
                    MainPresenterImpl mainPresenterImpl = (MainPresenterImpl) activityComponent.mainPresenterProvider.get();
                    mainActivity.presenter = mainPresenterImpl;
                    HomePagerAdapter homePagerAdapter = (HomePagerAdapter) activityComponent.homePagerAdapterProvider.get();
                    mainActivity.pagerAdapter = homePagerAdapter;
                    return;
                }
                return;
            case 15:
                AddNotificationActivity addNotificationActivity = (AddNotificationActivity) this.component;
                if (!addNotificationActivity.injected) {
                    addNotificationActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((AddNotificationInjector) addNotificationActivity.b());
                    NavigationController navigationController = (NavigationController) activityComponent.singletonComponent.navigationControllerProvider.get();
                    addNotificationActivity.navigationController = navigationController;
                    AddNotificationPresenter addNotificationPresenter = (AddNotificationPresenter) activityComponent.addNotificationPresenterProvider.get();
                    addNotificationActivity.presenter = addNotificationPresenter;
                    return;
                }
                return;
            default:
                EditNotificationActivity editNotificationActivity = (EditNotificationActivity) this.component;
                if (!editNotificationActivity.injected) {
                    editNotificationActivity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((EditNotificationInjector) editNotificationActivity.b());
                    NavigationController navigationController = (NavigationController) activityComponent.singletonComponent.navigationControllerProvider.get();
                    editNotificationActivity.navigationController = navigationController;
                    EditNotificationPresenter editNotificationPresenter = (EditNotificationPresenter) activityComponent.editNotificationPresenterProvider.get();
                    editNotificationActivity.presenter = editNotificationPresenter;
                    return;
                }
                return;
        }
    }
}
