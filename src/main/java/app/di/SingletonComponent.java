package app.di;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import di.ServiceComponentImpl;

import entrypoint.EntryPoint;

import javax.inject.Provider;

import risesetwidget.RiseSetEntryPoint;
import tablewidget.TableWidgetEntryPoint;
import tilewidget.TileWidgetEntryPoint;

/**
 * The app's singleton component (Hilt's SingletonComponent). GoldenHourApplication builds it once,
 * lazily, through its ApplicationComponentManager; Hilt's own managers reach the activity and
 * service components through the entry points it implements:
 * Application -> SingletonComponent -> RetainedComponent -> di.ActivityComponent -> FragmentComponent.
 * Each slot is a ServiceProvider with its index; the scoped ones (all but the formatters, which
 * read the settings when they are built) are wrapped in DoubleCheck, so each is created once.
 * Callers read the fields: {@code (X) component.x.get()} (named as SwitchingProvider reads them;
 * the slots it does not read keep the Provider suffix ServiceProvider uses).
 */
public final class SingletonComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        EntryPoint, RiseSetEntryPoint, TableWidgetEntryPoint, TileWidgetEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** The application context (ApplicationContextModule_ProvideContextFactory.provideContext). */
    public final ApplicationContextModule applicationModule;

    /** Slot 0: AppSetup (MainViewModel): the start jobs of GoldenHourApplication. */
    public final Provider presenterProvider;
    /** Slot 1: Analytics. */
    public final Provider analytics;
    /** Slot 2: AppConfig. */
    public final Provider appConfig;
    /** Slot 3: SettingsInteractor. */
    public final Provider settingsInteractor;
    /** Slot 4: TimeFetcher. */
    public final Provider timeDataSourceProvider;
    /** Slot 5: TimeApi (Retrofit, time service). */
    public final Provider timeApiProvider;
    /** Slot 6: OkHttpClient of the time service. */
    public final Provider timeClientProvider;
    /** Slot 7: HttpLoggingInterceptor. */
    public final Provider loggingInterceptorProvider;
    /** Slot 8: GsonConverterFactory. */
    public final Provider gsonConverterFactoryProvider;
    /** Slot 9: AppUpdater. */
    public final Provider updaterProvider;
    /** Slot 10: ServiceFactory (builds NotificationGenerator). */
    public final Provider notificationGeneratorProvider;
    /** Slot 11: AlarmScheduler. */
    public final Provider tasksInteractorProvider;
    /** Slot 12: SchedulerHolder. */
    public final Provider jobControllerProvider;
    /** Slot 13: DailyWorkScheduler. */
    public final Provider dailyWorkSchedulerProvider;
    /** Slot 14: NotificationScheduler. */
    public final Provider notificationSchedulerProvider;
    /** Slot 15: SeriesProvider. */
    public final Provider sunTimeInteractorProvider;
    /** Slot 16: SunCalc. */
    public final Provider sunDataSourceProvider;
    /** Slot 17: DorlaVoDataSource. */
    public final Provider dorlaVoDataSourceProvider;
    /** Slot 18: DaoProvider (the Room database). */
    public final Provider daoProviderProvider;
    /** Slot 19: SunEventMapper. */
    public final Provider dorlaVoMapperProvider;
    /** Slot 20: DorlaVoTimesMapper. */
    public final Provider dorlaVoTimesMapperProvider;
    /** Slot 21: TaskRepository. */
    public final Provider taskDataSourceProvider;
    /** Slot 22: ResourceHolder. */
    public final Provider taskBuilderProvider;
    /** Slot 23: Resources. */
    public final Provider resourcesProvider;
    /** Slot 24: TimeFormatter. */
    public final Provider timeFormatterProvider;
    /** Slot 25: TaskSettingRepository. */
    public final Provider taskSettingDataSourceProvider;
    /** Slot 26: TaskFullEntityMapper. */
    public final Provider taskFullEntityMapperProvider;
    /** Slot 27: TaskSettingFullEntityMapper. */
    public final Provider taskSettingFullEntityMapperProvider;
    /** Slot 28: SunRiseSetWidgetUpdater. */
    public final Provider riseSetWidgetUpdaterProvider;
    /** Slot 29: SunWidgetDataSource. */
    public final Provider widgetInteractorProvider;
    /** Slot 30: LocationRepository. */
    public final Provider locationRepository;
    /** Slot 31: GeoLocation placeholder of the current location. */
    public final Provider currentLocationProvider;
    /** Slot 32: CurrentLocationDataSource. */
    public final Provider currentLocationDataSourceProvider;
    /** Slot 33: LocationDataSource. */
    public final Provider locationDataSourceProvider;
    /** Slot 34: LocationResolver. */
    public final Provider geocodeDataSourceProvider;
    /** Slot 35: GeocodeApi (Retrofit, places service). */
    public final Provider geocodeApiProvider;
    /** Slot 36: OkHttpClient of the places service. */
    public final Provider apiClientProvider;
    /** Slot 37: GeocodeCache. */
    public final Provider geocodeCacheProvider;
    /** Slot 38: Gson. */
    public final Provider gsonProvider;
    /** Slot 39: GeocodeMemoryCache. */
    public final Provider geocodeMemoryCacheProvider;
    /** Slot 40: PlacePredictionFetcher. */
    public final Provider placeDataSourceProvider;
    /** Slot 41: PlaceApi (Retrofit, places service). */
    public final Provider placeApiProvider;
    /** Slot 42: TimeZoneResolver. */
    public final Provider timeZoneDataSourceProvider;
    /** Slot 43: TimeZoneApi (Retrofit, places service). */
    public final Provider timeZoneApiProvider;
    /** Slot 44: LanguageProvider. */
    public final Provider languageProviderProvider;
    /** Slot 45: WidgetPreferences. */
    public final Provider widgetSettingsProvider;
    /** Slot 46: AppWidgetManager. */
    public final Provider appWidgetManagerProvider;
    /** Slot 47: ErrorFactory. */
    public final Provider errorFactory;
    /** Slot 48: Clock (volume-key listener of the main screen). */
    public final Provider clock;
    /** Slot 49: DorlaVoUiModelTransformer. */
    public final Provider dorlaVoUiModelTransformer;
    /** Slot 50: NavigatorFactory (notification-time mapper). */
    public final Provider notificationTimeMapper;
    /** Slot 51: FragmentHost (intents of the app's screens). */
    public final Provider fragmentHostProvider;
    /** Slot 52: NavigationController (starts the app's screens). */
    public final Provider navigatorProvider;
    /** Slot 53: NotificationService. */
    public final Provider notificationService;
    /** Slot 54: ChannelManager. */
    public final Provider channelManager;
    /** Slot 55: DorlaVoRepository. */
    public final Provider dorlaVoInteractor;
    /** Slot 56: AppLifecycleTracker (network state). */
    public final Provider networkUtils;
    /** Slot 57: AdsConfig. */
    public final Provider adsConfig;
    /** Slot 58: JsonSettingsStore. */
    public final Provider jsonSettingsStore;
    /** Slot 59: RingtoneHelper. */
    public final Provider ringtoneHelperProvider;
    /** Slot 60: LicenseValidator. */
    public final Provider licenseValidator;
    /** Slot 61: TimeZoneSource. */
    public final Provider timeZoneSource;
    /** Slot 62: CelestialEventCalculator (moon). */
    public final Provider celestialEventCalculator;
    /** Slot 63: MoonPhaseInteractor. */
    public final Provider moonPhaseInteractorProvider;
    /** Slot 64: MoonDataSource. */
    public final Provider moonDataSourceProvider;
    /** Slot 65: MoonPositionInteractor. */
    public final Provider moonPositionInteractorProvider;
    /** Slot 66: MoonTimeInteractor. */
    public final Provider moonTimeInteractorProvider;
    /** Slot 67: DetailsFormatter. */
    public final Provider detailsFormatter;
    /** Slot 68: CoordinateFormatter. */
    public final Provider coordinateFormatterProvider;
    /** Slot 69: ThemeStyles. */
    public final Provider themeStylesProvider;
    /** Slot 70: ThemeHelper. */
    public final Provider themeHelperProvider;
    /** Slot 71: AppComponents (picked notification times). */
    public final Provider appComponents;
    /** Slot 72: CalculatorHolder. */
    public final Provider calculatorHolder;
    /** Slot 73: MoonPhaseFormatter (sun-times page mapper). */
    public final Provider moonPhaseFormatter;
    /** Slot 74: SunRepository. */
    public final Provider sunRepository;
    /** Slot 75: PhaseCalculatorHolder. */
    public final Provider sunPositionInteractorProvider;
    /** Slot 76: GoldenBlueHours. */
    public final Provider sunSectorInteractorProvider;
    /** Slot 77: MetricSeriesBuilder. */
    public final Provider sunHourMarkInteractorProvider;
    /** Slot 78: PermissionMapper (map page mapper). */
    public final Provider permissionMapper;
    /** Slot 79: WidgetRenderer (rows of the widget service). */
    public final Provider widgetRendererProvider;
    /** Slot 80: the Play in-app update manager (app-update's FakeAppUpdateManager: no Play Store here). */
    public final Provider playUpdateManagerProvider;

    public SingletonComponent(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        this.presenterProvider = scoped(0);
        this.analytics = scoped(1);
        this.appConfig = scoped(2);
        this.settingsInteractor = scoped(3);
        this.timeDataSourceProvider = scoped(4);
        this.timeApiProvider = scoped(5);
        this.timeClientProvider = scoped(6);
        this.loggingInterceptorProvider = scoped(7);
        this.gsonConverterFactoryProvider = scoped(8);
        this.updaterProvider = scoped(9);
        this.notificationGeneratorProvider = scoped(10);
        this.tasksInteractorProvider = scoped(11);
        this.jobControllerProvider = scoped(12);
        this.dailyWorkSchedulerProvider = scoped(13);
        this.notificationSchedulerProvider = scoped(14);
        this.sunTimeInteractorProvider = scoped(15);
        this.sunDataSourceProvider = scoped(16);
        this.dorlaVoDataSourceProvider = scoped(17);
        this.daoProviderProvider = scoped(18);
        this.dorlaVoMapperProvider = scoped(19);
        this.dorlaVoTimesMapperProvider = scoped(20);
        this.taskDataSourceProvider = scoped(21);
        this.taskBuilderProvider = unscoped(22);
        this.resourcesProvider = scoped(23);
        this.timeFormatterProvider = unscoped(24);
        this.taskSettingDataSourceProvider = scoped(25);
        this.taskFullEntityMapperProvider = scoped(26);
        this.taskSettingFullEntityMapperProvider = scoped(27);
        this.riseSetWidgetUpdaterProvider = scoped(28);
        this.widgetInteractorProvider = scoped(29);
        this.locationRepository = scoped(30);
        this.currentLocationProvider = scoped(31);
        this.currentLocationDataSourceProvider = scoped(32);
        this.locationDataSourceProvider = scoped(33);
        this.geocodeDataSourceProvider = scoped(34);
        this.geocodeApiProvider = scoped(35);
        this.apiClientProvider = scoped(36);
        this.geocodeCacheProvider = scoped(37);
        this.gsonProvider = scoped(38);
        this.geocodeMemoryCacheProvider = scoped(39);
        this.placeDataSourceProvider = scoped(40);
        this.placeApiProvider = scoped(41);
        this.timeZoneDataSourceProvider = scoped(42);
        this.timeZoneApiProvider = scoped(43);
        this.languageProviderProvider = scoped(44);
        this.widgetSettingsProvider = scoped(45);
        this.appWidgetManagerProvider = scoped(46);
        this.errorFactory = scoped(47);
        this.clock = scoped(48);
        this.dorlaVoUiModelTransformer = scoped(49);
        this.notificationTimeMapper = scoped(50);
        this.fragmentHostProvider = scoped(51);
        this.navigatorProvider = scoped(52);
        this.notificationService = scoped(53);
        this.channelManager = scoped(54);
        this.dorlaVoInteractor = scoped(55);
        this.networkUtils = scoped(56);
        this.adsConfig = scoped(57);
        this.jsonSettingsStore = scoped(58);
        this.ringtoneHelperProvider = scoped(59);
        this.licenseValidator = scoped(60);
        this.timeZoneSource = scoped(61);
        this.celestialEventCalculator = scoped(62);
        this.moonPhaseInteractorProvider = scoped(63);
        this.moonDataSourceProvider = scoped(64);
        this.moonPositionInteractorProvider = scoped(65);
        this.moonTimeInteractorProvider = scoped(66);
        this.detailsFormatter = unscoped(67);
        this.coordinateFormatterProvider = unscoped(68);
        this.themeStylesProvider = scoped(69);
        this.themeHelperProvider = scoped(70);
        this.appComponents = scoped(71);
        this.calculatorHolder = scoped(72);
        this.moonPhaseFormatter = unscoped(73);
        this.sunRepository = scoped(74);
        this.sunPositionInteractorProvider = scoped(75);
        this.sunSectorInteractorProvider = scoped(76);
        this.sunHourMarkInteractorProvider = scoped(77);
        this.permissionMapper = unscoped(78);
        this.widgetRendererProvider = scoped(79);
        this.playUpdateManagerProvider = scoped(80);
    }

    /** A slot built once, on its first get(). */
    private Provider scoped(int index) {
        return DoubleCheck.provider(new ServiceProvider(this, index));
    }

    /** A slot built anew on every get(). */
    private Provider unscoped(int index) {
        return new ServiceProvider(this, index);
    }

    /** No @DisableFragmentGetContextFix binding: the Hilt fragments keep Hilt's default. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder savedStateHandleHolder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.savedStateHandleHolder = holder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent(SingletonComponent.this, savedStateHandleHolder);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceComponentImpl(SingletonComponent.this, service);
            }
        };
    }
}
