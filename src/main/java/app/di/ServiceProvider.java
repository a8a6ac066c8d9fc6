package app.di;

import analytics.Analytics;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;

import appresources.ResourceProvider;
import appstate.AppState;
import appwidget.AppWidgetHelper;

import com.google.android.gms.internal.ads.Sc;
import com.ixvivia.goldenhour.app.GoldenHourApplication;

import config.AppConfig;
import config.ConfigSource;

import converter.JsonConverterFactory;

import provider.CurrentLocationDataSource;

import app.data.local.LocationDataSource;
import app.data.local.DorlaVoDataSource;
import app.data.local.TaskRepository;
import app.data.local.TaskSettingRepository;

import database.DaoProvider;
import persistence.LocationDao;
import persistence.SunPhaseDao;
import dao.TaskDao;
import dao.TaskSettingDao;

import details.DetailsFormatter;

import feedback.FeedbackHelper;

import format.CoordinateFormatter;
import format.TimeFormatter;

import geocode.GeocodeApi;
import geocode.LocationResolver;

import cache.GeocodeCache;
import cache.GeocodeMemoryCache;

import http.HttpClient;
import http.HttpClientBuilder;

import inject.InstanceProvider;

import internal.ProvisionChecks;

import java.util.ArrayList;

import app.notification.schedule.DailyWorkScheduler;
import app.notification.schedule.SchedulerHolder;

import json.Json;
import json.JsonBuilder;

import jsonfilter.ExclusionRules;

import language.LanguageProvider;

import app.location.GeoLocation;

import app.location.LocationRepository;

import logging.LoggingInterceptor;

import main.MainContext;
import main.MainNavigation;

import map.MapHelper;

import moon.MoonInteractor;
import app.moon.MoonPhaseInteractor;
import moon.MoonPositionInteractor;
import app.moon.MoonTimeInteractor;

import moondata.MoonDataSource;

import mooninfo.MoonInfoFormatter;

import navigation.Navigator;

import network.RequestInterceptor;

import app.system.NotificationScheduler;

import phases.PhaseListBuilder;

import app.sun.DorlaVoTimesMapper;

import app.places.data.PlaceApi;
import app.places.data.PlacePredictionFetcher;

import screen.ScreenStateFactory;

import app.remoteconfig.SettingsInteractor;

import sharing.ShareHelper;

import storage.JsonStorage;

import app.solar.MetricSeriesBuilder;
import app.solar.SunRepository;
import app.solar.PhaseCalculatorHolder;
import app.solar.GoldenBlueHours;
import app.solar.SeriesProvider;
import app.solar.CalculatorHolder;

import app.sun.SunCalc;

import suninfo.SunInfoFormatter;

import app.sun2.DorlaVoRepository;
import app.sun2.DorlaVoInteractor;
import app.sun2.SunEventMapper;

import system.ServiceLookup;

import app.alarm.AlarmScheduler;
import app.alarm.ResourceHolder;

import app.mapper.task.TaskFullEntityMapper;

import app.mapper.setting.TaskSettingFullEntityMapper;
import app.notification.NotificationService;

import app.time.data.TimeApi;
import app.time.data.TimeFetcher;

import timezone.TimeZoneApi;
import timezone.TimeZoneResolver;

import timing.TimeSource;

import updater.Updater;

import util.Checks;

import viewstate.ViewStateFactory;

import widget.WidgetInteractor;

import widgetdata.WidgetModelFactory;

import widgetsettings.WidgetSettingsInteractor;

import widgetsetup.WidgetSetup;

import widgetupdate.WidgetUpdater;

import org.joda.time.DateTimeZone;

/** Builds the dependency that belongs to its provider index. */
public final class ServiceProvider implements InstanceProvider {
    /**
     * The component whose providers every branch reads its dependencies from. Branches never build
     * a dependency directly when a provider for it exists, so sharing or scoping is decided by
     * those providers and not here.
     */
    public final AppComponent container;
    /**
     * Chooses the branch in get(). It is fixed at construction, so one instance always yields the
     * same kind of object.
     */
    public final int providerIndex;

    /**
     * The index has no range check here. A value with no matching case only fails later, when
     * get() reaches its default branch.
     */
    public ServiceProvider(AppComponent component, int index) {
        this.container = component;
        this.providerIndex = index;
    }

    /**
     * Builds the object for providerIndex. This method keeps no cache: every call runs the branch
     * again and, except in the branches that return a looked-up or derived value, makes a new
     * object. All dependencies of a branch are fetched first and null-checked afterwards, so a
     * failing dependency provider throws before any check in this branch runs.
     */
    @Override // InstanceProvider
    public final Object get() {
        AppComponent component = this.container;
        int index = this.providerIndex;
        switch (index) {
            case 0:
                {
                    // Every branch that needs the application reads it from the application module
                    // and passes it through checkProvided before any other use.
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    Analytics analytics = (Analytics) component.analyticsProvider.get();
                    AppConfig config = (AppConfig) component.configProvider.get();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractorProvider.get();
                    Updater updater = (Updater) component.updaterProvider.get();
                    Checks.checkParameter("analytics", analytics);
                    Checks.checkParameter("config", config);
                    Checks.checkParameter("settingsInteractor", settingsInteractor);
                    Checks.checkParameter("updater", updater);
                    return new AppSetup(application, analytics, config, settingsInteractor, updater);
                }
            case 1:
                // No dependencies, so each call to get() returns a fresh instance.
                return new Analytics();
            case 2:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractorProvider.get();
                    Checks.checkParameter("settingsInteractor", settingsInteractor);
                    return new AppConfig(application, settingsInteractor);
                }
            case 3:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    TimeFetcher timeDataSource = (TimeFetcher) component.timeDataSourceProvider.get();
                    Checks.checkParameter("timeDataSource", timeDataSource);
                    return new SettingsInteractor(application, timeDataSource);
                }
            case 4:
                {
                    // The API object comes from timeApiProvider, so this data source uses the time
                    // client and base URL set up in the branch that builds TimeApi.
                    TimeApi api = (TimeApi) component.timeApiProvider.get();
                    Checks.checkParameter("api", api);
                    return new TimeFetcher(api);
                }
            case 5:
                {
                    // This client comes from timeClientProvider, not apiClientProvider. TimeApi
                    // requests therefore get only the logging interceptor and not
                    // RequestInterceptor.
                    HttpClient client = (HttpClient) component.timeClientProvider.get();
                    JsonConverterFactory converterFactory = (JsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    Checks.checkParameter("client", client);
                    Checks.checkParameter("gsonConverterFactory", converterFactory);
                    Sc sc = new Sc(3);
                    // TimeApi is the only API here with its own base URL. The geocode, place and
                    // time-zone APIs share a different one.
                    sc.c(System.getProperty("goldenhour.time.url", "https://time.service.example/v1/"));
                    sc.x = client;
                    sc.a(converterFactory);
                    // The created object is null-checked under the label "create(...)" and only
                    // then cast. A null result fails there instead of at the first call site.
                    Object api = sc.d().r(TimeApi.class);
                    Checks.checkExpression("create(...)", api);
                    return (TimeApi) api;
                }
            case 6:
                {
                    LoggingInterceptor loggingInterceptor = (LoggingInterceptor) component.loggingInterceptorProvider.get();
                    Checks.checkParameter("loggingInterceptor", loggingInterceptor);
                    // A builder made fresh on each call. The logging interceptor is its only
                    // interceptor, so this client adds nothing to requests beyond what that
                    // interceptor does.
                    HttpClientBuilder builder = new HttpClientBuilder();
                    builder.interceptors.add(loggingInterceptor);
                    return new HttpClient(builder);
                }
            case 7:
                return new LoggingInterceptor();
            case 8:
                {
                    JsonBuilder jsonBuilder = new JsonBuilder();
                    ExclusionRules rules = jsonBuilder.exclusionRules.clone();
                    rules.restricted = true;
                    jsonBuilder.exclusionRules = rules;
                    // The converter factory wraps a Json built with restricted exclusion rules.
                    // The plain Json from the gson branch is built without this change, so the two
                    // may treat the same class differently.
                    return new JsonConverterFactory(jsonBuilder.create());
                }
            case 9:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new Updater(application);
                }
            case 10:
                // The factory receives this provider instance itself and not the component.
                return new ServiceFactory(this);
            case 11:
                {
                    // DefaultTasksInteractor needs eight dependencies, all fetched before any of
                    // them is checked. Check labels match constructor parameter names, so a failed
                    // check names the missing argument.
                    SchedulerHolder jobController = (SchedulerHolder) component.jobControllerProvider.get();
                    NotificationScheduler notificationScheduler = (NotificationScheduler) component.notificationSchedulerProvider.get();
                    SunTimeInteractor sunTimeInteractor = (SunTimeInteractor) component.sunTimeInteractorProvider.get();
                    TaskRepository taskDataSource = (TaskRepository) component.taskDataSourceProvider.get();
                    ResourceHolder taskBuilder = (ResourceHolder) component.taskBuilderProvider.get();
                    TaskSettingRepository taskSettingDataSource = (TaskSettingRepository) component.taskSettingDataSourceProvider.get();
                    TaskFullEntityMapper taskFullEntityMapper = (TaskFullEntityMapper) component.taskFullEntityMapperProvider.get();
                    TaskSettingFullEntityMapper taskSettingFullEntityMapper = (TaskSettingFullEntityMapper) component.taskSettingFullEntityMapperProvider.get();
                    Checks.checkParameter("jobController", jobController);
                    Checks.checkParameter("notificationScheduler", notificationScheduler);
                    Checks.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    Checks.checkParameter("taskDataSource", taskDataSource);
                    Checks.checkParameter("taskBuilder", taskBuilder);
                    Checks.checkParameter("taskSettingDataSource", taskSettingDataSource);
                    Checks.checkParameter("taskFullEntityMapper", taskFullEntityMapper);
                    Checks.checkParameter("taskSettingFullEntityMapper", taskSettingFullEntityMapper);
                    // The declared type at call sites is TasksInteractor; this branch picks
                    // DefaultTasksInteractor as the implementation.
                    return new AlarmScheduler(jobController, notificationScheduler, sunTimeInteractor, taskDataSource, taskBuilder, taskSettingDataSource, taskFullEntityMapper, taskSettingFullEntityMapper);
                }
            case 12:
                {
                    DailyWorkScheduler jobScheduler = (DailyWorkScheduler) component.jobSchedulerProvider.get();
                    Checks.checkParameter("jobScheduler", jobScheduler);
                    return new SchedulerHolder(jobScheduler);
                }
            case 13:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new DailyWorkScheduler(application);
                }
            case 14:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    // getSystemService(Class) can return null. checkNotNull makes a missing alarm
                    // service fail here instead of inside NotificationScheduler.
                    AlarmManager alarmManager = application.getSystemService(AlarmManager.class);
                    Checks.checkNotNull(alarmManager);
                    return new NotificationScheduler(application, alarmManager);
                }
            case 15:
                {
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    DorlaVoDataSource dorlaVoDataSource = (DorlaVoDataSource) component.dorlaVoDataSourceProvider.get();
                    SunEventMapper dorlaVoMapper = (SunEventMapper) component.dorlaVoMapperProvider.get();
                    DorlaVoTimesMapper dorlaVoTimesMapper = (DorlaVoTimesMapper) component.dorlaVoTimesMapperProvider.get();
                    Checks.checkParameter("sunDataSource", sunDataSource);
                    Checks.checkParameter("dorlaVoDataSource", dorlaVoDataSource);
                    Checks.checkParameter("dorlaVoMapper", dorlaVoMapper);
                    Checks.checkParameter("dorlaVoTimesMapper", dorlaVoTimesMapper);
                    // SunTimeInteractor is fetched by many later branches (tasks, widgets, sun
                    // position, sector, use case). Changing its dependencies affects all of them.
                    return new SeriesProvider(sunDataSource, dorlaVoDataSource, dorlaVoMapper, dorlaVoTimesMapper);
                }
            case 16:
                return new SunCalc();
            case 17:
                {
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    Checks.checkParameter("daoProvider", daoProvider);
                    // The DAO is taken from the database held by daoProvider. The sun-phase, task,
                    // task-setting and location DAOs all come from that same database field.
                    SunPhaseDao dorlaVoDao = daoProvider.database.dorlaVoDao();
                    return new DorlaVoDataSource(dorlaVoDao);
                }
            case 18:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    // DaoProvider owns the database that the sun-phase, task, task-setting and
                    // location data sources read their DAOs from.
                    return new DaoProvider(application);
                }
            case 19:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new SunEventMapper(application);
                }
            case 20:
                return new DorlaVoTimesMapper();
            case 21:
                {
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    Checks.checkParameter("daoProvider", daoProvider);
                    TaskDao taskDao = daoProvider.database.taskDao();
                    return new TaskRepository(taskDao);
                }
            case 22:
                {
                    Resources resources = (Resources) component.resourcesProvider.get();
                    TimeFormatter timeFormatter = (TimeFormatter) component.timeFormatterProvider.get();
                    Checks.checkParameter("resources", resources);
                    Checks.checkParameter("timeFormatter", timeFormatter);
                    return new ResourceHolder(resources, timeFormatter);
                }
            case 23:
                {
                    // Typed as Context because only getResources() is used. The result is
                    // null-checked under the label "getResources(...)" before it is returned.
                    Context context = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(context);
                    Resources resources = context.getResources();
                    Checks.checkExpression("getResources(...)", resources);
                    return resources;
                }
            case 24:
                {
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractorProvider.get();
                    Checks.checkParameter("settingsInteractor", settingsInteractor);
                    // The time formatter is not built here. It is whatever settingsInteractor
                    // returns at the moment this branch runs.
                    return settingsInteractor.getTimeFormatter();
                }
            case 25:
                {
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    Checks.checkParameter("daoProvider", daoProvider);
                    TaskSettingDao taskSettingDao = daoProvider.database.taskSettingDao();
                    return new TaskSettingRepository(taskSettingDao);
                }
            case 26:
                {
                    // TaskFullEntityMapper depends on TaskSettingFullEntityMapper, which in turn
                    // depends on DorlaVoMapper. Building one pulls the whole chain through the
                    // component's providers.
                    TaskSettingFullEntityMapper taskSettingFullEntityMapper = (TaskSettingFullEntityMapper) component.taskSettingFullEntityMapperProvider.get();
                    Checks.checkParameter("taskSettingFullEntityMapper", taskSettingFullEntityMapper);
                    return new TaskFullEntityMapper(taskSettingFullEntityMapper);
                }
            case 27:
                {
                    SunEventMapper dorlaVoMapper = (SunEventMapper) component.dorlaVoMapperProvider.get();
                    Checks.checkParameter("dorlaVoMapper", dorlaVoMapper);
                    return new TaskSettingFullEntityMapper(dorlaVoMapper);
                }
            case 28:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    Analytics analytics = (Analytics) component.analyticsProvider.get();
                    WidgetInteractor widgetInteractor = (WidgetInteractor) component.widgetInteractorProvider.get();
                    WidgetSettingsInteractor widgetSettingsInteractor = (WidgetSettingsInteractor) component.widgetSettingsInteractorProvider.get();
                    AppWidgetManager appWidgetManager = (AppWidgetManager) component.appWidgetManagerProvider.get();
                    Checks.checkParameter("analytics", analytics);
                    Checks.checkParameter("widgetInteractor", widgetInteractor);
                    Checks.checkParameter("widgetSettingsInteractor", widgetSettingsInteractor);
                    Checks.checkParameter("appWidgetManager", appWidgetManager);
                    // Fetches WidgetInteractor and WidgetSettingsInteractor. WidgetInteractor
                    // fetches WidgetSettingsInteractor again through its own provider, so whether
                    // both receive the same object depends on that provider.
                    return new WidgetUpdater(application, analytics, widgetInteractor, widgetSettingsInteractor, appWidgetManager);
                }
            case 29:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    LocationRepository locationsInteractor = (LocationRepository) component.locationsInteractorProvider.get();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractorProvider.get();
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    WidgetSettingsInteractor widgetSettingsInteractor = (WidgetSettingsInteractor) component.widgetSettingsInteractorProvider.get();
                    Checks.checkParameter("locationsInteractor", locationsInteractor);
                    Checks.checkParameter("settingsInteractor", settingsInteractor);
                    Checks.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    Checks.checkParameter("widgetSettingsInteractor", widgetSettingsInteractor);
                    // Takes the formatter straight from settingsInteractor rather than through
                    // timeFormatterProvider. This widget therefore does not follow any scoping set
                    // on that provider.
                    return new WidgetInteractor(application, locationsInteractor, sunTimeInteractor, widgetSettingsInteractor, settingsInteractor.getTimeFormatter());
                }
            case 30:
                {
                    AppConfig config = (AppConfig) component.configProvider.get();
                    GeoLocation currentLocation = (GeoLocation) component.currentLocationProvider.get();
                    CurrentLocationDataSource currentLocationDataSource = (CurrentLocationDataSource) component.currentLocationDataSourceProvider.get();
                    LocationDataSource locationDataSource = (LocationDataSource) component.locationDataSourceProvider.get();
                    LocationResolver geocodeDataSource = (LocationResolver) component.geocodeDataSourceProvider.get();
                    PlacePredictionFetcher placeDataSource = (PlacePredictionFetcher) component.placeDataSourceProvider.get();
                    TimeZoneResolver timeZoneDataSource = (TimeZoneResolver) component.timeZoneDataSourceProvider.get();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractorProvider.get();
                    app.alarm.LocationDao tasksInteractor = (app.alarm.LocationDao) component.tasksInteractorProvider.get();
                    LanguageProvider languageProvider = (LanguageProvider) component.languageProviderProvider.get();
                    Checks.checkParameter("config", config);
                    Checks.checkParameter("currentLocation", currentLocation);
                    Checks.checkParameter("currentLocationDataSource", currentLocationDataSource);
                    Checks.checkParameter("locationDataSource", locationDataSource);
                    Checks.checkParameter("geocodeDataSource", geocodeDataSource);
                    Checks.checkParameter("placeDataSource", placeDataSource);
                    Checks.checkParameter("timeZoneDataSource", timeZoneDataSource);
                    Checks.checkParameter("settingsInteractor", settingsInteractor);
                    Checks.checkParameter("tasksInteractor", tasksInteractor);
                    Checks.checkParameter("languageProvider", languageProvider);
                    // Ten dependencies, passed in the same order they are fetched and checked.
                    // Keep those three lists aligned when adding one.
                    return new LocationRepository(config, currentLocation, currentLocationDataSource, locationDataSource, geocodeDataSource, placeDataSource, timeZoneDataSource, settingsInteractor, tasksInteractor, languageProvider);
                }
            case 31:
                {
                    Context context = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(context);
                    // The displayed name comes from a string resource and is null-checked before
                    // use.
                    String string = context.getString(2131886211);
                    Checks.checkExpression("getString(...)", string);
                    // The zone id is read once, when this branch runs. The returned Location keeps
                    // that id even if the zone changes later.
                    String zoneId = DateTimeZone.getDefault().getID();
                    Checks.checkExpression("getID(...)", zoneId);
                    // A placeholder location with id -1, an empty second string and coordinates
                    // 0.0, 0.0. Only its name and zone come from the device side.
                    return new GeoLocation(-1, 0, string, 0.0d, 0.0d, "", zoneId);
                }
            case 32:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new CurrentLocationDataSource(application);
                }
            case 33:
                {
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    Checks.checkParameter("daoProvider", daoProvider);
                    LocationDao locationDao = daoProvider.database.locationDao();
                    return new LocationDataSource(locationDao);
                }
            case 34:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    // GeocodeDataSource gets three sources: the remote API, the application-backed
                    // GeocodeCache and the in-memory GeocodeMemoryCache.
                    GeocodeApi api = (GeocodeApi) component.geocodeApiProvider.get();
                    GeocodeCache cache = (GeocodeCache) component.geocodeCacheProvider.get();
                    GeocodeMemoryCache memoryCache = (GeocodeMemoryCache) component.geocodeMemoryCacheProvider.get();
                    Checks.checkParameter("api", api);
                    Checks.checkParameter("cache", cache);
                    Checks.checkParameter("memoryCache", memoryCache);
                    return new LocationResolver(application, api, cache, memoryCache);
                }
            case 35:
                {
                    // Geocode, place and time-zone APIs share apiClientProvider, the JSON
                    // converter factory and the same base URL. Changing the URL or client for one
                    // of them means changing all three branches.
                    HttpClient client = (HttpClient) component.apiClientProvider.get();
                    JsonConverterFactory converterFactory = (JsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    Checks.checkParameter("client", client);
                    Checks.checkParameter("gsonConverterFactory", converterFactory);
                    Sc sc = new Sc(3);
                    sc.c(System.getProperty("goldenhour.places.url", "https://places.service.example/v1/"));
                    sc.x = client;
                    sc.a(converterFactory);
                    Object api = sc.d().r(GeocodeApi.class);
                    Checks.checkExpression("create(...)", api);
                    return (GeocodeApi) api;
                }
            case 36:
                {
                    LoggingInterceptor loggingInterceptor = (LoggingInterceptor) component.loggingInterceptorProvider.get();
                    Checks.checkParameter("loggingInterceptor", loggingInterceptor);
                    // Interceptors run in list order: logging first, then RequestInterceptor.
                    // Swapping them changes whether the logged request includes what
                    // RequestInterceptor adds.
                    HttpClientBuilder builder = new HttpClientBuilder();
                    ArrayList interceptors = builder.interceptors;
                    interceptors.add(loggingInterceptor);
                    // RequestInterceptor is created inline and not through a provider, so each
                    // client built here gets its own instance.
                    interceptors.add(new RequestInterceptor());
                    return new HttpClient(builder);
                }
            case 37:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    Json gson = (Json) component.gsonProvider.get();
                    Checks.checkParameter("gson", gson);
                    // The cache serialises with the plain Json from gsonProvider, not with the
                    // restricted one inside the converter factory.
                    return new GeocodeCache(application, gson);
                }
            case 38:
                // Built with default builder settings. Unlike the converter-factory branch, it
                // leaves the exclusion rules as they are.
                return new JsonBuilder().create();
            case 39:
                return new GeocodeMemoryCache();
            case 40:
                {
                    PlaceApi api = (PlaceApi) component.placeApiProvider.get();
                    Checks.checkParameter("api", api);
                    return new PlacePredictionFetcher(api);
                }
            case 41:
                {
                    HttpClient client = (HttpClient) component.apiClientProvider.get();
                    JsonConverterFactory converterFactory = (JsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    Checks.checkParameter("client", client);
                    Checks.checkParameter("gsonConverterFactory", converterFactory);
                    Sc sc = new Sc(3);
                    sc.c(System.getProperty("goldenhour.places.url", "https://places.service.example/v1/"));
                    sc.x = client;
                    sc.a(converterFactory);
                    Object api = sc.d().r(PlaceApi.class);
                    Checks.checkExpression("create(...)", api);
                    return (PlaceApi) api;
                }
            case 42:
                {
                    TimeZoneApi api = (TimeZoneApi) component.timeZoneApiProvider.get();
                    Checks.checkParameter("api", api);
                    return new TimeZoneResolver(api);
                }
            case 43:
                {
                    HttpClient client = (HttpClient) component.apiClientProvider.get();
                    JsonConverterFactory converterFactory = (JsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    Checks.checkParameter("client", client);
                    Checks.checkParameter("gsonConverterFactory", converterFactory);
                    Sc sc = new Sc(3);
                    sc.c(System.getProperty("goldenhour.places.url", "https://places.service.example/v1/"));
                    sc.x = client;
                    sc.a(converterFactory);
                    Object api = sc.d().r(TimeZoneApi.class);
                    Checks.checkExpression("create(...)", api);
                    return (TimeZoneApi) api;
                }
            case 44:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new LanguageProvider(application);
                }
            case 45:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new WidgetSettingsInteractor(application);
                }
            case 46:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    // Returns whatever ServiceLookup finds for the application. No null check is
                    // made here, unlike the alarm-service branch.
                    return ServiceLookup.lookup(application);
                }
            case 47:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new AppWidgetHelper(application);
                }
            case 48:
                return new ConfigSource();
            case 49:
                return new WidgetModelFactory();
            case 50:
                return new ScreenStateFactory();
            case 51:
                {
                    Navigator navigator = (Navigator) component.navigatorProvider.get();
                    Checks.checkParameter("navigator", navigator);
                    return new MainNavigation(navigator);
                }
            case 52:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new Navigator(application);
                }
            case 53:
                {
                    TaskSettingRepository taskSettingDataSource = (TaskSettingRepository) component.taskSettingDataSourceProvider.get();
                    app.alarm.LocationDao tasksInteractor = (app.alarm.LocationDao) component.tasksInteractorProvider.get();
                    TaskSettingFullEntityMapper taskSettingFullEntityMapper = (TaskSettingFullEntityMapper) component.taskSettingFullEntityMapperProvider.get();
                    Checks.checkParameter("taskSettingDataSource", taskSettingDataSource);
                    Checks.checkParameter("tasksInteractor", tasksInteractor);
                    Checks.checkParameter("taskSettingFullEntityMapper", taskSettingFullEntityMapper);
                    return new NotificationService(taskSettingDataSource, tasksInteractor, taskSettingFullEntityMapper);
                }
            case 54:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new AppState(application);
                }
            case 55:
                {
                    DorlaVoDataSource dorlaVoDataSource = (DorlaVoDataSource) component.dorlaVoDataSourceProvider.get();
                    SunEventMapper dorlaVoMapper = (SunEventMapper) component.dorlaVoMapperProvider.get();
                    Checks.checkParameter("dorlaVoDataSource", dorlaVoDataSource);
                    Checks.checkParameter("dorlaVoMapper", dorlaVoMapper);
                    return new DorlaVoRepository(dorlaVoDataSource, dorlaVoMapper);
                }
            case 56:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new MainContext(application);
                }
            case 57:
                return new ViewStateFactory();
            case 58:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    Json gson = (Json) component.gsonProvider.get();
                    Checks.checkParameter("gson", gson);
                    // Storage uses the plain Json from gsonProvider, like GeocodeCache.
                    return new JsonStorage(application, gson);
                }
            case 59:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new ResourceProvider(application);
                }
            case 60:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    Checks.checkParameter("config", (AppConfig) component.configProvider.get());
                    return new FeedbackHelper(application);
                }
            case 61:
                return new TimeSource();
            case 62:
                {
                    MoonPhaseInteractor moonPhaseInteractor = (MoonPhaseInteractor) component.moonPhaseInteractorProvider.get();
                    MoonPositionInteractor moonPositionInteractor = (MoonPositionInteractor) component.moonPositionInteractorProvider.get();
                    MoonTimeInteractor moonTimeInteractor = (MoonTimeInteractor) component.moonTimeInteractorProvider.get();
                    Checks.checkParameter("moonPhaseInteractor", moonPhaseInteractor);
                    Checks.checkParameter("moonPositionInteractor", moonPositionInteractor);
                    Checks.checkParameter("moonTimeInteractor", moonTimeInteractor);
                    // The moon phase, position and time interactors each come from their own
                    // providers. MoonPhaseInteractor is the only one constructed with the data
                    // source.
                    return new MoonInteractor(moonPhaseInteractor, moonPositionInteractor, moonTimeInteractor);
                }
            case 63:
                {
                    MoonDataSource moonDataSource = (MoonDataSource) component.moonDataSourceProvider.get();
                    Checks.checkParameter("moonDataSource", moonDataSource);
                    return new MoonPhaseInteractor(moonDataSource);
                }
            case 64:
                return new MoonDataSource();
            case 65:
                Checks.checkParameter("moonDataSource", (MoonDataSource) component.moonDataSourceProvider.get());
                return new MoonPositionInteractor();
            case 66:
                Checks.checkParameter("moonDataSource", (MoonDataSource) component.moonDataSourceProvider.get());
                return new MoonTimeInteractor();
            case 67:
                {
                    Resources resources = (Resources) component.resourcesProvider.get();
                    TimeFormatter timeFormatter = (TimeFormatter) component.timeFormatterProvider.get();
                    CoordinateFormatter coordinateFormatter = (CoordinateFormatter) component.coordinateFormatterProvider.get();
                    Checks.checkParameter("resources", resources);
                    Checks.checkParameter("timeFormatter", timeFormatter);
                    Checks.checkParameter("coordinateFormatter", coordinateFormatter);
                    return new DetailsFormatter(resources, timeFormatter, coordinateFormatter);
                }
            case 68:
                {
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractorProvider.get();
                    Checks.checkParameter("settingsInteractor", settingsInteractor);
                    // The coordinate format is stored as a string preference and defaults to "0"
                    // when the key is absent.
                    String coordinateFormat = settingsInteractor.preferences.getString("coordinate_format", "0");
                    // The stored value can still come back as null, so it falls back to "0" again
                    // before parsing.
                    if (coordinateFormat == null) {
                        coordinateFormat = "0";
                    }
                    // Parsed as a decimal integer: "2" gives format 2, and a missing value gives
                    // 0. A stored string that is not an integer, such as "", makes Integer.valueOf
                    // throw NumberFormatException, so get() fails.
                    Integer formatValue = Integer.valueOf(coordinateFormat);
                    Checks.checkNotNull(formatValue);
                    int intValue = formatValue.intValue();
                    CoordinateFormatter coordinateFormatter = new CoordinateFormatter();
                    // The format is read once, when this formatter is built. A later change to the
                    // preference reaches only formatters built after it.
                    coordinateFormatter.format = intValue;
                    return coordinateFormatter;
                }
            case 69:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new ShareHelper(application);
                }
            case 70:
                {
                    AppConfig config = (AppConfig) component.configProvider.get();
                    DorlaVoInteractor dorlaVoInteractor = (DorlaVoInteractor) component.dorlaVoInteractorProvider.get();
                    Checks.checkParameter("config", config);
                    Checks.checkParameter("dorlaVoInteractor", dorlaVoInteractor);
                    return new PhaseListBuilder();
                }
            case 71:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    return new MapHelper(application);
                }
            case 72:
                {
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    Checks.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    return new CalculatorHolder(sunTimeInteractor);
                }
            case 73:
                {
                    TimeFormatter timeFormatter = (TimeFormatter) component.timeFormatterProvider.get();
                    CoordinateFormatter coordinateFormatter = (CoordinateFormatter) component.coordinateFormatterProvider.get();
                    Checks.checkParameter("timeFormatter", timeFormatter);
                    Checks.checkParameter("coordinateFormatter", coordinateFormatter);
                    return new SunInfoFormatter(timeFormatter, coordinateFormatter);
                }
            case 74:
                {
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    PhaseCalculatorHolder sunPositionInteractor = (PhaseCalculatorHolder) component.sunPositionInteractorProvider.get();
                    GoldenBlueHours sunSectorInteractor = (GoldenBlueHours) component.sunSectorInteractorProvider.get();
                    MetricSeriesBuilder sunHourMarkInteractor = (MetricSeriesBuilder) component.sunHourMarkInteractorProvider.get();
                    Checks.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    Checks.checkParameter("sunPositionInteractor", sunPositionInteractor);
                    Checks.checkParameter("sunSectorInteractor", sunSectorInteractor);
                    Checks.checkParameter("sunHourMarkInteractor", sunHourMarkInteractor);
                    return new SunRepository(sunTimeInteractor, sunPositionInteractor, sunSectorInteractor, sunHourMarkInteractor);
                }
            case 75:
                {
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    Checks.checkParameter("sunDataSource", sunDataSource);
                    Checks.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    // Position and sector interactors take the same two dependencies, in the same
                    // order, from the same providers.
                    return new PhaseCalculatorHolder(sunDataSource, sunTimeInteractor);
                }
            case 76:
                {
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    Checks.checkParameter("sunDataSource", sunDataSource);
                    Checks.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    return new GoldenBlueHours(sunDataSource, sunTimeInteractor);
                }
            case 77:
                {
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    Checks.checkParameter("sunDataSource", sunDataSource);
                    return new MetricSeriesBuilder(sunDataSource);
                }
            case 78:
                {
                    TimeFormatter timeFormatter = (TimeFormatter) component.timeFormatterProvider.get();
                    CoordinateFormatter coordinateFormatter = (CoordinateFormatter) component.coordinateFormatterProvider.get();
                    Checks.checkParameter("timeFormatter", timeFormatter);
                    Checks.checkParameter("coordinateFormatter", coordinateFormatter);
                    return new MoonInfoFormatter(timeFormatter, coordinateFormatter);
                }
            case 79:
                {
                    GoldenHourApplication application = (GoldenHourApplication) component.applicationModule.lazyComponent;
                    ProvisionChecks.checkProvided(application);
                    Analytics analytics = (Analytics) component.analyticsProvider.get();
                    WidgetInteractor widgetInteractor = (WidgetInteractor) component.widgetInteractorProvider.get();
                    Checks.checkParameter("analytics", analytics);
                    Checks.checkParameter("widgetInteractor", widgetInteractor);
                    // Unlike WidgetUpdater, setup needs no settings interactor or widget manager,
                    // only analytics and the widget interactor.
                    return new WidgetSetup(application, analytics, widgetInteractor);
                }
            default:
                // Any index without a case ends here. The AssertionError carries the index, so the
                // failure shows which provider slot was asked for.
                throw new AssertionError(index);
        }
    }
}
