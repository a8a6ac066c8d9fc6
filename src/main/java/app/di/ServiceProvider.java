/*
 * Builds each object of the app's dependency graph from one switch: a ServiceProvider pairs the
 * shared SingletonComponent with an integer index, and get() runs the branch for that index. A
 * branch first pulls what it needs from the component's Provider fields, then passes each value
 * through checkParameter under its parameter name, and only then constructs and returns the
 * object. A request for one object can therefore walk through many other providers before it
 * reaches branches with no dependencies, such as the logging interceptor, the Gson instances or
 * the application context. Network interfaces are created with Retrofit over OkHttp clients, and
 * database-backed sources take their DAOs from the database held by DaoProvider. An index with no
 * branch ends in an AssertionError.
 */
package app.di;

import analytics.Analytics;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;
import app.AppComponents;
import app.alarm.AlarmScheduler;
import app.alarm.ResourceHolder;
import app.data.local.DorlaVoDataSource;
import app.data.local.LocationDataSource;
import app.data.local.TaskRepository;
import app.data.local.TaskSettingRepository;
import app.details.DetailsFormatter;
import app.dorlavo.DorlaVoUiModelTransformer;
import app.host.FragmentHost;
import app.input.Clock;
import app.libraries.JsonSettingsStore;
import app.license.LicenseValidator;
import app.location.GeoLocation;
import app.location.LocationRepository;
import app.mapper.setting.TaskSettingFullEntityMapper;
import app.mapper.task.TaskFullEntityMapper;
import app.moon.CelestialEventCalculator;
import app.moon.MoonDataProvider;
import app.moon.MoonPhaseInteractor;
import app.moon.MoonPositionCalculator;
import app.moondata.MoonDataSource;
import app.moonphase.MoonPhaseFormatter;
import app.network.AppLifecycleTracker;
import app.notification.NotificationService;
import app.notification.channel.ChannelManager;
import app.notification.mapper.NavigatorFactory;
import app.notification.schedule.DailyWorkScheduler;
import app.notification.schedule.SchedulerHolder;
import app.permission.PermissionMapper;
import app.places.data.PlaceApi;
import app.places.data.PlacePredictionFetcher;
import app.remoteconfig.SettingsInteractor;
import app.ringtone.RingtoneHelper;
import app.solar.CalculatorHolder;
import app.solar.GoldenBlueHours;
import app.solar.MetricSeriesBuilder;
import app.solar.PhaseCalculatorHolder;
import app.solar.SeriesProvider;
import app.solar.SunRepository;
import app.sun.DorlaVoTimesMapper;
import app.sun.SunCalc;
import app.sun2.DorlaVoInteractor;
import app.sun2.DorlaVoRepository;
import app.sun2.SunEventMapper;
import app.system.NotificationScheduler;
import app.time.data.TimeApi;
import app.time.data.TimeFetcher;
import app.timezone.TimeZoneSource;
import app.util.DateFormatter;
import app.widget.prefs.WidgetPreferences;
import app.widget.sun.SunWidgetDataSource;
import app.widget.update.SunRiseSetWidgetUpdater;
import cache.GeocodeCache;
import cache.GeocodeMemoryCache;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.app.GoldenHourApplication;
import config.AdsConfig;
import config.AppConfig;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import dagger.internal.Preconditions;
import dao.TaskDao;
import dao.TaskSettingDao;
import database.DaoProvider;
import error.ErrorFactory;
import format.CoordinateFormatter;
import geocode.GeocodeApi;
import geocode.LocationResolver;
import javax.inject.Provider;
import language.LanguageProvider;
import logging.LoggingInterceptor;
import mooninfo.MoonInfoFormatter;
import navigation.NavigationController;
import network.RequestInterceptor;
import okhttp3.OkHttpClient;
import org.joda.time.DateTimeZone;
import persistence.LocationDao;
import persistence.SunPhaseDao;
import provider.CurrentLocationDataSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import runtime.KotlinIntrinsics;
import styles.ThemeStyles;
import theme.ThemeHelper;
import timezone.TimeZoneApi;
import timezone.TimeZoneResolver;
import updates.AppUpdater;
import widgetservice.WidgetRenderer;

/** Builds the dependency that belongs to its provider index. */
public final class ServiceProvider implements Provider {
    /**
     * Source of every dependency a branch needs, and of the application module that yields the
     * context; get() reads it but never replaces it, since the field is final.
     */
    public final SingletonComponent container;
    /**
     * Selects the branch in get(); indices 0 through 80 each have a branch, and any other value,
     * negative or larger, reaches the default branch and throws.
     */
    public final int providerIndex;

    /**
     * Stores both values without checking them, so an index with no branch is not rejected here;
     * it fails only later, when get() is first called.
     */
    public ServiceProvider(SingletonComponent component, int index) {
        this.container = component;
        this.providerIndex = index;
    }

    /**
     * Runs the branch for providerIndex on every call and keeps no cache of its own, so a branch
     * that uses new builds a fresh object each time; whether a dependency is shared between
     * objects depends on what the component's provider fields return.
     */
    @Override // Provider
    public final Object get() {
        SingletonComponent component = this.container;
        int index = this.providerIndex;
        switch (index) {
            case 0:
                {
                    // The context comes from Hilt's ApplicationContextModule and is cast to
                    // GoldenHourApplication; a context of any other type would throw
                    // ClassCastException here, before the null check runs.
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    // Dagger's checkNotNullFromProvides throws NullPointerException if the module
                    // returned null, so no branch ever constructs an object with a null
                    // application.
                    Preconditions.checkNotNullFromProvides(application);
                    // All four dependencies are fetched before any checkParameter call, so an
                    // exception thrown inside one of their providers surfaces before any of the
                    // named checks runs.
                    Analytics analytics = (Analytics) component.analytics.get();
                    AppConfig config = (AppConfig) component.appConfig.get();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    AppUpdater updater = (AppUpdater) component.updaterProvider.get();
                    // The checks run in the same order as the constructor's parameters, each
                    // labelled with that parameter's name, which is how a failure identifies the
                    // offending argument.
                    KotlinIntrinsics.checkParameter("analytics", analytics);
                    KotlinIntrinsics.checkParameter("config", config);
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    KotlinIntrinsics.checkParameter("updater", updater);
                    // Building the view model draws in AppConfig and SettingsInteractor, and
                    // SettingsInteractor in turn needs the time fetcher, so this one request
                    // reaches down to the time API, its OkHttp client and the Gson converter
                    // factory.
                    return new MainViewModel(application, analytics, config, settingsInteractor, updater);
                }
            case 1:
                // Has no dependencies; a new Analytics object is created on each call to this
                // branch.
                return new Analytics();
            case 2:
                {
                    // AppConfig needs only the application and the settings object, but because
                    // SettingsInteractor needs the network time source, building the config also
                    // builds that network chain.
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    return new AppConfig(application, settingsInteractor);
                }
            case 3:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The settings object cannot be built without the time fetcher, so settings,
                    // config and everything built on them depend on the Retrofit time interface
                    // being creatable.
                    TimeFetcher timeDataSource = (TimeFetcher) component.timeDataSourceProvider.get();
                    KotlinIntrinsics.checkParameter("timeDataSource", timeDataSource);
                    return new SettingsInteractor(application, timeDataSource);
                }
            case 4:
                {
                    // The fetcher wraps the Retrofit time interface and gets nothing else; the
                    // interface comes from the component's timeApiProvider.
                    TimeApi api = (TimeApi) component.timeApiProvider.get();
                    KotlinIntrinsics.checkParameter("api", api);
                    return new TimeFetcher(api);
                }
            case 5:
                {
                    // This interface uses timeClientProvider, a client that differs from the
                    // apiClientProvider client used by the geocode, place and time-zone
                    // interfaces.
                    OkHttpClient client = (OkHttpClient) component.timeClientProvider.get();
                    GsonConverterFactory converterFactory = (GsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    KotlinIntrinsics.checkParameter("client", client);
                    KotlinIntrinsics.checkParameter("gsonConverterFactory", converterFactory);
                    Retrofit.Builder sc = new Retrofit.Builder();
                    // The base URL comes from the goldenhour.time.url system property and falls
                    // back to the built-in default when the property is unset; Retrofit throws
                    // IllegalArgumentException for a base URL whose path does not end in a slash,
                    // so an override must keep the trailing slash.
                    sc.baseUrl(System.getProperty("goldenhour.time.url", "https://time.service.example/v1/"));
                    sc.client(client);
                    sc.addConverterFactory(converterFactory);
                    // Retrofit's create returns a runtime proxy that implements TimeApi, with one
                    // HTTP call behind each interface method; the result is checked under the
                    // label create(...) and cast back to the interface type.
                    Object api = sc.build().create(TimeApi.class);
                    KotlinIntrinsics.checkExpression("create(...)", api);
                    return (TimeApi) api;
                }
            case 6:
                {
                    LoggingInterceptor loggingInterceptor = (LoggingInterceptor) component.loggingInterceptorProvider.get();
                    KotlinIntrinsics.checkParameter("loggingInterceptor", loggingInterceptor);
                    // This client has a single interceptor, the logging one; unlike the client
                    // built under index 36 it adds no RequestInterceptor, so requests on it go out
                    // without whatever that interceptor adds.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(loggingInterceptor);
                    return builder.build();
                }
            case 7:
                // Has no dependencies; both OkHttp clients obtain their logging interceptor
                // through loggingInterceptorProvider rather than from this branch directly.
                return new LoggingInterceptor();
            case 8:
                {
                    GsonBuilder jsonBuilder = new GsonBuilder();
                    // With this setting the Gson inside the converter reads and writes only fields
                    // annotated with @Expose; a JSON field whose class field lacks the annotation
                    // is ignored and keeps its default value after parsing.
                    jsonBuilder.excludeFieldsWithoutExposeAnnotation();
                    // This converter factory reaches all four Retrofit interfaces through
                    // gsonConverterFactoryProvider, so the @Expose rule above applies to every
                    // network response they parse.
                    return GsonConverterFactory.create(jsonBuilder.create());
                }
            case 9:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The updater receives only the application context and no other dependency.
                    return new AppUpdater(application);
                }
            case 10:
                // Unlike other branches this passes the ServiceProvider itself, so the factory
                // receives an object whose public container and providerIndex fields lead back to
                // the same component.
                return new ServiceFactory(this);
            case 11:
                {
                    // Eight dependencies are fetched first: work scheduling, alarm-based
                    // notification scheduling, sun times, the task and task-setting stores, the
                    // task builder and both entity mappers, in the same order as the
                    // AlarmScheduler constructor.
                    SchedulerHolder jobController = (SchedulerHolder) component.jobControllerProvider.get();
                    NotificationScheduler notificationScheduler = (NotificationScheduler) component.notificationSchedulerProvider.get();
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    TaskRepository taskDataSource = (TaskRepository) component.taskDataSourceProvider.get();
                    ResourceHolder taskBuilder = (ResourceHolder) component.taskBuilderProvider.get();
                    TaskSettingRepository taskSettingDataSource = (TaskSettingRepository) component.taskSettingDataSourceProvider.get();
                    TaskFullEntityMapper taskFullEntityMapper = (TaskFullEntityMapper) component.taskFullEntityMapperProvider.get();
                    TaskSettingFullEntityMapper taskSettingFullEntityMapper = (TaskSettingFullEntityMapper) component.taskSettingFullEntityMapperProvider.get();
                    KotlinIntrinsics.checkParameter("jobController", jobController);
                    KotlinIntrinsics.checkParameter("notificationScheduler", notificationScheduler);
                    KotlinIntrinsics.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    KotlinIntrinsics.checkParameter("taskDataSource", taskDataSource);
                    KotlinIntrinsics.checkParameter("taskBuilder", taskBuilder);
                    KotlinIntrinsics.checkParameter("taskSettingDataSource", taskSettingDataSource);
                    KotlinIntrinsics.checkParameter("taskFullEntityMapper", taskFullEntityMapper);
                    KotlinIntrinsics.checkParameter("taskSettingFullEntityMapper", taskSettingFullEntityMapper);
                    // The scheduler receives both repositories together with their mappers, so it
                    // can read stored rows and convert them through the same mapper objects that
                    // the component hands out elsewhere.
                    return new AlarmScheduler(jobController, notificationScheduler, sunTimeInteractor, taskDataSource, taskBuilder, taskSettingDataSource, taskFullEntityMapper, taskSettingFullEntityMapper);
                }
            case 12:
                {
                    // The holder wraps a DailyWorkScheduler obtained from the component and gets
                    // no other dependency.
                    DailyWorkScheduler jobScheduler = (DailyWorkScheduler) component.dailyWorkSchedulerProvider.get();
                    KotlinIntrinsics.checkParameter("jobScheduler", jobScheduler);
                    return new SchedulerHolder(jobScheduler);
                }
            case 13:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The work scheduler needs only the application context.
                    return new DailyWorkScheduler(application);
                }
            case 14:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // Android's getSystemService(Class) may return null when the service is
                    // unavailable, so the result goes through checkNotNull before the scheduler is
                    // built and no scheduler is ever built around a null manager.
                    AlarmManager alarmManager = application.getSystemService(AlarmManager.class);
                    KotlinIntrinsics.checkNotNull(alarmManager);
                    return new NotificationScheduler(application, alarmManager);
                }
            case 15:
                {
                    // The sun-time series combines the calculation object SunCalc, the
                    // database-backed DorlaVo source and two mappers, and other sun helpers built
                    // by this class reach it through sunTimeInteractorProvider.
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    DorlaVoDataSource dorlaVoDataSource = (DorlaVoDataSource) component.dorlaVoDataSourceProvider.get();
                    SunEventMapper dorlaVoMapper = (SunEventMapper) component.dorlaVoMapperProvider.get();
                    DorlaVoTimesMapper dorlaVoTimesMapper = (DorlaVoTimesMapper) component.dorlaVoTimesMapperProvider.get();
                    KotlinIntrinsics.checkParameter("sunDataSource", sunDataSource);
                    KotlinIntrinsics.checkParameter("dorlaVoDataSource", dorlaVoDataSource);
                    KotlinIntrinsics.checkParameter("dorlaVoMapper", dorlaVoMapper);
                    KotlinIntrinsics.checkParameter("dorlaVoTimesMapper", dorlaVoTimesMapper);
                    return new SeriesProvider(sunDataSource, dorlaVoDataSource, dorlaVoMapper, dorlaVoTimesMapper);
                }
            case 16:
                // Has no dependencies; the sun helpers built further down all receive it through
                // sunDataSourceProvider.
                return new SunCalc();
            case 17:
                {
                    // The DAO is read from DaoProvider's database field when this branch runs; the
                    // task, task-setting and location sources below obtain their DAOs the same
                    // way, each from whatever DaoProvider the component returns at that moment.
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    KotlinIntrinsics.checkParameter("daoProvider", daoProvider);
                    SunPhaseDao dorlaVoDao = daoProvider.database.dorlaVoDao();
                    return new DorlaVoDataSource(dorlaVoDao);
                }
            case 18:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // DaoProvider is built from the application context alone and exposes the
                    // database from which every DAO in this class is taken.
                    return new DaoProvider(application);
                }
            case 19:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // This mapper needs the application context, which also makes the task-setting
                    // mapper and the DorlaVo repository depend on it.
                    return new SunEventMapper(application);
                }
            case 20:
                // Has no dependencies and is constructed directly.
                return new DorlaVoTimesMapper();
            case 21:
                {
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    KotlinIntrinsics.checkParameter("daoProvider", daoProvider);
                    // The task repository wraps only the task DAO.
                    TaskDao taskDao = daoProvider.database.taskDao();
                    return new TaskRepository(taskDao);
                }
            case 22:
                {
                    // ResourceHolder is built from the application's Resources and a
                    // DateFormatter, both supplied through the component's providers.
                    Resources resources = (Resources) component.resourcesProvider.get();
                    DateFormatter timeFormatter = (DateFormatter) component.timeFormatterProvider.get();
                    KotlinIntrinsics.checkParameter("resources", resources);
                    KotlinIntrinsics.checkParameter("timeFormatter", timeFormatter);
                    return new ResourceHolder(resources, timeFormatter);
                }
            case 23:
                {
                    Context context = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(context);
                    // Resources come from the application context, not from an activity, so values
                    // that depend on an activity's configuration are not reflected here; the
                    // result is checked under the label getResources(...).
                    Resources resources = context.getResources();
                    KotlinIntrinsics.checkExpression("getResources(...)", resources);
                    return resources;
                }
            case 24:
                {
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    // No formatter is constructed here; the branch returns whatever
                    // SettingsInteractor.getTimeFormatter() gives back at the moment it runs.
                    return settingsInteractor.getTimeFormatter();
                }
            case 25:
                {
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    KotlinIntrinsics.checkParameter("daoProvider", daoProvider);
                    // The task-setting repository wraps only the task-setting DAO from the same
                    // database.
                    TaskSettingDao taskSettingDao = daoProvider.database.taskSettingDao();
                    return new TaskSettingRepository(taskSettingDao);
                }
            case 26:
                {
                    // TaskFullEntityMapper depends on TaskSettingFullEntityMapper, which in turn
                    // depends on DorlaVoMapper. Building one pulls the whole chain through the
                    // component's providers.
                    TaskSettingFullEntityMapper taskSettingFullEntityMapper = (TaskSettingFullEntityMapper) component.taskSettingFullEntityMapperProvider.get();
                    KotlinIntrinsics.checkParameter("taskSettingFullEntityMapper", taskSettingFullEntityMapper);
                    return new TaskFullEntityMapper(taskSettingFullEntityMapper);
                }
            case 27:
                {
                    // The task-setting mapper needs only the DorlaVo mapper; the task mapper above
                    // builds on top of it.
                    SunEventMapper dorlaVoMapper = (SunEventMapper) component.dorlaVoMapperProvider.get();
                    KotlinIntrinsics.checkParameter("dorlaVoMapper", dorlaVoMapper);
                    return new TaskSettingFullEntityMapper(dorlaVoMapper);
                }
            case 28:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The widget updater gets the application, analytics, the widget data source,
                    // widget preferences and the system AppWidgetManager, all fetched before any
                    // of them is checked.
                    Analytics analytics = (Analytics) component.analytics.get();
                    SunWidgetDataSource widgetInteractor = (SunWidgetDataSource) component.widgetInteractorProvider.get();
                    WidgetPreferences widgetSettingsInteractor = (WidgetPreferences) component.widgetSettingsProvider.get();
                    AppWidgetManager appWidgetManager = (AppWidgetManager) component.appWidgetManagerProvider.get();
                    KotlinIntrinsics.checkParameter("analytics", analytics);
                    KotlinIntrinsics.checkParameter("widgetInteractor", widgetInteractor);
                    KotlinIntrinsics.checkParameter("widgetSettingsInteractor", widgetSettingsInteractor);
                    KotlinIntrinsics.checkParameter("appWidgetManager", appWidgetManager);
                    return new SunRiseSetWidgetUpdater(application, analytics, widgetInteractor, widgetSettingsInteractor, appWidgetManager);
                }
            case 29:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    LocationRepository locationsInteractor = (LocationRepository) component.locationRepository.get();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    WidgetPreferences widgetSettingsInteractor = (WidgetPreferences) component.widgetSettingsProvider.get();
                    KotlinIntrinsics.checkParameter("locationsInteractor", locationsInteractor);
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    KotlinIntrinsics.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    KotlinIntrinsics.checkParameter("widgetSettingsInteractor", widgetSettingsInteractor);
                    // Here the formatter is taken straight from
                    // settingsInteractor.getTimeFormatter() instead of through
                    // timeFormatterProvider, and the settings object is used only for that call
                    // and is not passed on to the data source.
                    return new SunWidgetDataSource(application, locationsInteractor, sunTimeInteractor, widgetSettingsInteractor, settingsInteractor.getTimeFormatter());
                }
            case 30:
                {
                    // LocationRepository has the most dependencies of any branch, ten in all, and
                    // pulls in the config, current location, local and remote location sources,
                    // time zones, settings, tasks and language.
                    AppConfig config = (AppConfig) component.appConfig.get();
                    GeoLocation currentLocation = (GeoLocation) component.currentLocationProvider.get();
                    CurrentLocationDataSource currentLocationDataSource = (CurrentLocationDataSource) component.currentLocationDataSourceProvider.get();
                    LocationDataSource locationDataSource = (LocationDataSource) component.locationDataSourceProvider.get();
                    LocationResolver geocodeDataSource = (LocationResolver) component.geocodeDataSourceProvider.get();
                    PlacePredictionFetcher placeDataSource = (PlacePredictionFetcher) component.placeDataSourceProvider.get();
                    TimeZoneResolver timeZoneDataSource = (TimeZoneResolver) component.timeZoneDataSourceProvider.get();
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    // The fully qualified app.alarm.LocationDao is required because the simple
                    // name LocationDao already refers to the imported persistence.LocationDao.
                    app.alarm.LocationDao tasksInteractor = (app.alarm.LocationDao) component.tasksInteractorProvider.get();
                    LanguageProvider languageProvider = (LanguageProvider) component.languageProviderProvider.get();
                    KotlinIntrinsics.checkParameter("config", config);
                    KotlinIntrinsics.checkParameter("currentLocation", currentLocation);
                    KotlinIntrinsics.checkParameter("currentLocationDataSource", currentLocationDataSource);
                    KotlinIntrinsics.checkParameter("locationDataSource", locationDataSource);
                    KotlinIntrinsics.checkParameter("geocodeDataSource", geocodeDataSource);
                    KotlinIntrinsics.checkParameter("placeDataSource", placeDataSource);
                    KotlinIntrinsics.checkParameter("timeZoneDataSource", timeZoneDataSource);
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    KotlinIntrinsics.checkParameter("tasksInteractor", tasksInteractor);
                    KotlinIntrinsics.checkParameter("languageProvider", languageProvider);
                    return new LocationRepository(config, currentLocation, currentLocationDataSource, locationDataSource, geocodeDataSource, placeDataSource, timeZoneDataSource, settingsInteractor, tasksInteractor, languageProvider);
                }
            case 31:
                {
                    Context context = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(context);
                    // The current-location entry takes its display name from the
                    // current_location_name string resource, read through the application context,
                    // so it follows the app's locale.
                    String string = context.getString(R.string.current_location_name);
                    KotlinIntrinsics.checkExpression("getString(...)", string);
                    // The zone id is Joda-Time's default zone at the time the branch runs, for
                    // example Europe/Paris on a device set to that zone; the id, the coordinates
                    // and the other arguments are fixed values.
                    String zoneId = DateTimeZone.getDefault().getID();
                    KotlinIntrinsics.checkExpression("getID(...)", zoneId);
                    return new GeoLocation(-1, 0, string, 0.0d, 0.0d, "", zoneId);
                }
            case 32:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The current-location source needs only the application context.
                    return new CurrentLocationDataSource(application);
                }
            case 33:
                {
                    DaoProvider daoProvider = (DaoProvider) component.daoProviderProvider.get();
                    KotlinIntrinsics.checkParameter("daoProvider", daoProvider);
                    // The location data source wraps the location DAO from the same database as
                    // the other DAO-backed sources.
                    LocationDao locationDao = daoProvider.database.locationDao();
                    return new LocationDataSource(locationDao);
                }
            case 34:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The resolver gets the Retrofit geocode interface plus two caches, a
                    // Gson-backed cache built with the application and an in-memory one, fetched
                    // in that order.
                    GeocodeApi api = (GeocodeApi) component.geocodeApiProvider.get();
                    GeocodeCache cache = (GeocodeCache) component.geocodeCacheProvider.get();
                    GeocodeMemoryCache memoryCache = (GeocodeMemoryCache) component.geocodeMemoryCacheProvider.get();
                    KotlinIntrinsics.checkParameter("api", api);
                    KotlinIntrinsics.checkParameter("cache", cache);
                    KotlinIntrinsics.checkParameter("memoryCache", memoryCache);
                    return new LocationResolver(application, api, cache, memoryCache);
                }
            case 35:
                {
                    // The geocode, place and time-zone interfaces all use apiClientProvider, so
                    // they share the interceptor setup built under index 36.
                    OkHttpClient client = (OkHttpClient) component.apiClientProvider.get();
                    GsonConverterFactory converterFactory = (GsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    KotlinIntrinsics.checkParameter("client", client);
                    KotlinIntrinsics.checkParameter("gsonConverterFactory", converterFactory);
                    Retrofit.Builder sc = new Retrofit.Builder();
                    // The geocode base URL is read from the goldenhour.places.url property; the
                    // place and time-zone branches read the same property, so one override
                    // redirects all three interfaces together.
                    sc.baseUrl(System.getProperty("goldenhour.places.url", "https://places.service.example/v1/"));
                    sc.client(client);
                    sc.addConverterFactory(converterFactory);
                    Object api = sc.build().create(GeocodeApi.class);
                    KotlinIntrinsics.checkExpression("create(...)", api);
                    return (GeocodeApi) api;
                }
            case 36:
                {
                    LoggingInterceptor loggingInterceptor = (LoggingInterceptor) component.loggingInterceptorProvider.get();
                    KotlinIntrinsics.checkParameter("loggingInterceptor", loggingInterceptor);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // OkHttp runs application interceptors in the order they are added, so the
                    // logging interceptor is entered first and hands the request on before
                    // RequestInterceptor acts on it.
                    builder.addInterceptor(loggingInterceptor);
                    builder.addInterceptor(new RequestInterceptor());
                    return builder.build();
                }
            case 37:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    Gson gson = (Gson) component.gsonProvider.get();
                    KotlinIntrinsics.checkParameter("gson", gson);
                    // The disk cache is given the plain Gson from gsonProvider, not the
                    // @Expose-restricted one inside the converter factory, so it serializes every
                    // field that default Gson includes.
                    return new GeocodeCache(application, gson);
                }
            case 38:
                // A default Gson with no builder options; apart from the standard exclusion of
                // static and transient fields, it reads and writes all fields.
                return new GsonBuilder().create();
            case 39:
                // Has no dependencies; the resolver receives its in-memory cache through
                // geocodeMemoryCacheProvider.
                return new GeocodeMemoryCache();
            case 40:
                {
                    PlaceApi api = (PlaceApi) component.placeApiProvider.get();
                    KotlinIntrinsics.checkParameter("api", api);
                    // The prediction fetcher wraps only the Retrofit place interface.
                    return new PlacePredictionFetcher(api);
                }
            case 41:
                {
                    OkHttpClient client = (OkHttpClient) component.apiClientProvider.get();
                    GsonConverterFactory converterFactory = (GsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    KotlinIntrinsics.checkParameter("client", client);
                    KotlinIntrinsics.checkParameter("gsonConverterFactory", converterFactory);
                    Retrofit.Builder sc = new Retrofit.Builder();
                    // Same property and default as the geocode interface, and the same client and
                    // converter; only the interface type passed to create differs.
                    sc.baseUrl(System.getProperty("goldenhour.places.url", "https://places.service.example/v1/"));
                    sc.client(client);
                    sc.addConverterFactory(converterFactory);
                    Object api = sc.build().create(PlaceApi.class);
                    KotlinIntrinsics.checkExpression("create(...)", api);
                    return (PlaceApi) api;
                }
            case 42:
                {
                    TimeZoneApi api = (TimeZoneApi) component.timeZoneApiProvider.get();
                    KotlinIntrinsics.checkParameter("api", api);
                    // The time-zone resolver wraps only the Retrofit time-zone interface.
                    return new TimeZoneResolver(api);
                }
            case 43:
                {
                    OkHttpClient client = (OkHttpClient) component.apiClientProvider.get();
                    GsonConverterFactory converterFactory = (GsonConverterFactory) component.gsonConverterFactoryProvider.get();
                    KotlinIntrinsics.checkParameter("client", client);
                    KotlinIntrinsics.checkParameter("gsonConverterFactory", converterFactory);
                    Retrofit.Builder sc = new Retrofit.Builder();
                    // Same property, client and converter as the geocode and place interfaces;
                    // only the interface type passed to create differs.
                    sc.baseUrl(System.getProperty("goldenhour.places.url", "https://places.service.example/v1/"));
                    sc.client(client);
                    sc.addConverterFactory(converterFactory);
                    Object api = sc.build().create(TimeZoneApi.class);
                    KotlinIntrinsics.checkExpression("create(...)", api);
                    return (TimeZoneApi) api;
                }
            case 44:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The language provider needs only the application context.
                    return new LanguageProvider(application);
                }
            case 45:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // Widget preferences are built from the application context alone and reach
                    // both the widget data source and the widget updater through
                    // widgetSettingsProvider.
                    return new WidgetPreferences(application);
                }
            case 46:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // Returns whatever AppWidgetManager finds for the application. No null check is
                    // made here, unlike the alarm-service branch.
                    return AppWidgetManager.getInstance(application);
                }
            case 47:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The error factory receives only the application context.
                    return new ErrorFactory(application);
                }
            case 48:
                // Has no dependencies and is constructed directly.
                return new Clock();
            case 49:
                // Has no dependencies and is constructed directly.
                return new DorlaVoUiModelTransformer();
            case 50:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The navigator factory needs only the application context.
                    return new NavigatorFactory(application);
                }
            case 51:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // FragmentHost is built from the application context alone.
                    return new FragmentHost(application);
                }
            case 52:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The navigation controller needs only the application context.
                    return new NavigationController(application);
                }
            case 53:
                {
                    TaskSettingRepository taskSettingDataSource = (TaskSettingRepository) component.taskSettingDataSourceProvider.get();
                    app.alarm.LocationDao tasksInteractor = (app.alarm.LocationDao) component.tasksInteractorProvider.get();
                    TaskSettingFullEntityMapper taskSettingFullEntityMapper = (TaskSettingFullEntityMapper) component.taskSettingFullEntityMapperProvider.get();
                    KotlinIntrinsics.checkParameter("taskSettingDataSource", taskSettingDataSource);
                    KotlinIntrinsics.checkParameter("tasksInteractor", tasksInteractor);
                    KotlinIntrinsics.checkParameter("taskSettingFullEntityMapper", taskSettingFullEntityMapper);
                    // The notification service gets the task-setting store, the tasks interactor
                    // and the task-setting mapper, the same types the alarm scheduler and the
                    // location repository receive.
                    return new NotificationService(taskSettingDataSource, tasksInteractor, taskSettingFullEntityMapper);
                }
            case 54:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The channel manager needs only the application context.
                    return new ChannelManager(application);
                }
            case 55:
                {
                    DorlaVoDataSource dorlaVoDataSource = (DorlaVoDataSource) component.dorlaVoDataSourceProvider.get();
                    SunEventMapper dorlaVoMapper = (SunEventMapper) component.dorlaVoMapperProvider.get();
                    KotlinIntrinsics.checkParameter("dorlaVoDataSource", dorlaVoDataSource);
                    KotlinIntrinsics.checkParameter("dorlaVoMapper", dorlaVoMapper);
                    // The DorlaVo repository gets the same data source and mapper types that
                    // SeriesProvider receives, each fetched through the same component providers.
                    return new DorlaVoRepository(dorlaVoDataSource, dorlaVoMapper);
                }
            case 56:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The lifecycle tracker needs only the application context.
                    return new AppLifecycleTracker(application);
                }
            case 57:
                {
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    // AdsConfig depends only on settings, so building it also builds the
                    // time-network chain behind SettingsInteractor.
                    return new AdsConfig(settingsInteractor);
                }
            case 58:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    Gson gson = (Gson) component.gsonProvider.get();
                    KotlinIntrinsics.checkParameter("gson", gson);
                    // The settings store serializes with the plain Gson, so fields without @Expose
                    // are stored as well.
                    return new JsonSettingsStore(application, gson);
                }
            case 59:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The ringtone helper needs only the application context.
                    return new RingtoneHelper(application);
                }
            case 60:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    // The license validator takes the application and settings, which also draws
                    // in the time-network chain behind SettingsInteractor.
                    return new LicenseValidator(application, settingsInteractor);
                }
            case 61:
                // Has no dependencies and is constructed directly.
                return new TimeZoneSource();
            case 62:
                {
                    MoonPhaseInteractor moonPhaseInteractor = (MoonPhaseInteractor) component.moonPhaseInteractorProvider.get();
                    MoonPositionCalculator moonPositionInteractor = (MoonPositionCalculator) component.moonPositionInteractorProvider.get();
                    MoonDataProvider moonTimeInteractor = (MoonDataProvider) component.moonTimeInteractorProvider.get();
                    KotlinIntrinsics.checkParameter("moonPhaseInteractor", moonPhaseInteractor);
                    KotlinIntrinsics.checkParameter("moonPositionInteractor", moonPositionInteractor);
                    KotlinIntrinsics.checkParameter("moonTimeInteractor", moonTimeInteractor);
                    // The celestial calculator combines the phase, position and time helpers for
                    // the moon, each obtained from its own provider.
                    return new CelestialEventCalculator(moonPhaseInteractor, moonPositionInteractor, moonTimeInteractor);
                }
            case 63:
                {
                    MoonDataSource moonDataSource = (MoonDataSource) component.moonDataSourceProvider.get();
                    KotlinIntrinsics.checkParameter("moonDataSource", moonDataSource);
                    // The phase interactor is the moon helper that receives the moon data source
                    // as a constructor argument.
                    return new MoonPhaseInteractor(moonDataSource);
                }
            case 64:
                // Has no dependencies; the moon phase interactor receives it through
                // moonDataSourceProvider.
                return new MoonDataSource();
            case 65:
                KotlinIntrinsics.checkParameter("moonDataSource", (MoonDataSource) component.moonDataSourceProvider.get());
                return new MoonPositionCalculator();
            case 66:
                KotlinIntrinsics.checkParameter("moonDataSource", (MoonDataSource) component.moonDataSourceProvider.get());
                return new MoonDataProvider();
            case 67:
                {
                    Resources resources = (Resources) component.resourcesProvider.get();
                    DateFormatter timeFormatter = (DateFormatter) component.timeFormatterProvider.get();
                    CoordinateFormatter coordinateFormatter = (CoordinateFormatter) component.coordinateFormatterProvider.get();
                    KotlinIntrinsics.checkParameter("resources", resources);
                    KotlinIntrinsics.checkParameter("timeFormatter", timeFormatter);
                    KotlinIntrinsics.checkParameter("coordinateFormatter", coordinateFormatter);
                    // The details formatter needs resources, the time formatter and the coordinate
                    // formatter built under index 68.
                    return new DetailsFormatter(resources, timeFormatter, coordinateFormatter);
                }
            case 68:
                {
                    SettingsInteractor settingsInteractor = (SettingsInteractor) component.settingsInteractor.get();
                    KotlinIntrinsics.checkParameter("settingsInteractor", settingsInteractor);
                    // The coordinate_format preference is read with a default of "0", and a null
                    // result is mapped to "0" as well, so a missing key and a null value give the
                    // same outcome.
                    String coordinateFormat = settingsInteractor.preferences.getString("coordinate_format", "0");
                    if (coordinateFormat == null) {
                        coordinateFormat = "0";
                    }
                    // Integer.valueOf parses the stored text, so "2" becomes format 2, while text
                    // that is not a whole decimal number throws NumberFormatException and no
                    // formatter is returned.
                    Integer formatValue = Integer.valueOf(coordinateFormat);
                    KotlinIntrinsics.checkNotNull(formatValue);
                    int intValue = formatValue.intValue();
                    CoordinateFormatter coordinateFormatter = new CoordinateFormatter();
                    // The parsed value is written straight into the public format field after
                    // construction, and no range check is applied; the setting is read only when
                    // this branch runs.
                    coordinateFormatter.format = intValue;
                    return coordinateFormatter;
                }
            case 69:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    return new ThemeStyles();
                }
            case 70:
                {
                    AppConfig config = (AppConfig) component.appConfig.get();
                    DorlaVoInteractor dorlaVoInteractor = (DorlaVoInteractor) component.dorlaVoInteractor.get();
                    KotlinIntrinsics.checkParameter("config", config);
                    KotlinIntrinsics.checkParameter("dorlaVoInteractor", dorlaVoInteractor);
                    return new ThemeHelper();
                }
            case 71:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // AppComponents is built from the application context alone.
                    return new AppComponents(application);
                }
            case 72:
                {
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    KotlinIntrinsics.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    // The calculator holder wraps only the sun-time series.
                    return new CalculatorHolder(sunTimeInteractor);
                }
            case 73:
                {
                    DateFormatter timeFormatter = (DateFormatter) component.timeFormatterProvider.get();
                    CoordinateFormatter coordinateFormatter = (CoordinateFormatter) component.coordinateFormatterProvider.get();
                    KotlinIntrinsics.checkParameter("timeFormatter", timeFormatter);
                    KotlinIntrinsics.checkParameter("coordinateFormatter", coordinateFormatter);
                    // The moon-phase formatter uses the same time and coordinate formatters as the
                    // details formatter.
                    return new MoonPhaseFormatter(timeFormatter, coordinateFormatter);
                }
            case 74:
                {
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    PhaseCalculatorHolder sunPositionInteractor = (PhaseCalculatorHolder) component.sunPositionInteractorProvider.get();
                    GoldenBlueHours sunSectorInteractor = (GoldenBlueHours) component.sunSectorInteractorProvider.get();
                    MetricSeriesBuilder sunHourMarkInteractor = (MetricSeriesBuilder) component.sunHourMarkInteractorProvider.get();
                    KotlinIntrinsics.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    KotlinIntrinsics.checkParameter("sunPositionInteractor", sunPositionInteractor);
                    KotlinIntrinsics.checkParameter("sunSectorInteractor", sunSectorInteractor);
                    KotlinIntrinsics.checkParameter("sunHourMarkInteractor", sunHourMarkInteractor);
                    // SunRepository combines four sun helpers; the position, sector and hour-mark
                    // helpers each draw on SunCalc themselves, so all of them share whatever
                    // SunCalc the component returns.
                    return new SunRepository(sunTimeInteractor, sunPositionInteractor, sunSectorInteractor, sunHourMarkInteractor);
                }
            case 75:
                {
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    KotlinIntrinsics.checkParameter("sunDataSource", sunDataSource);
                    KotlinIntrinsics.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    // The phase calculator holder gets both the raw SunCalc and the sun-time
                    // series.
                    return new PhaseCalculatorHolder(sunDataSource, sunTimeInteractor);
                }
            case 76:
                {
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    SeriesProvider sunTimeInteractor = (SeriesProvider) component.sunTimeInteractorProvider.get();
                    KotlinIntrinsics.checkParameter("sunDataSource", sunDataSource);
                    KotlinIntrinsics.checkParameter("sunTimeInteractor", sunTimeInteractor);
                    // GoldenBlueHours takes the same two dependencies as the phase calculator
                    // holder.
                    return new GoldenBlueHours(sunDataSource, sunTimeInteractor);
                }
            case 77:
                {
                    SunCalc sunDataSource = (SunCalc) component.sunDataSourceProvider.get();
                    KotlinIntrinsics.checkParameter("sunDataSource", sunDataSource);
                    // The hour-mark builder needs only SunCalc, not the sun-time series.
                    return new MetricSeriesBuilder(sunDataSource);
                }
            case 78:
                {
                    DateFormatter timeFormatter = (DateFormatter) component.timeFormatterProvider.get();
                    CoordinateFormatter coordinateFormatter = (CoordinateFormatter) component.coordinateFormatterProvider.get();
                    KotlinIntrinsics.checkParameter("timeFormatter", timeFormatter);
                    KotlinIntrinsics.checkParameter("coordinateFormatter", coordinateFormatter);
                    // PermissionMapper takes the same time and coordinate formatters as the
                    // moon-phase formatter.
                    return new PermissionMapper(timeFormatter, coordinateFormatter);
                }
            case 79:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    Analytics analytics = (Analytics) component.analytics.get();
                    SunWidgetDataSource widgetInteractor = (SunWidgetDataSource) component.widgetInteractorProvider.get();
                    KotlinIntrinsics.checkParameter("analytics", analytics);
                    KotlinIntrinsics.checkParameter("widgetInteractor", widgetInteractor);
                    // The renderer shares the analytics and widget data source types with the
                    // widget updater but receives neither widget preferences nor the
                    // AppWidgetManager.
                    return new WidgetRenderer(application, analytics, widgetInteractor);
                }
            case 80:
                {
                    GoldenHourApplication application = (GoldenHourApplication) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Preconditions.checkNotNullFromProvides(application);
                    // The Play Store that answers update requests is absent here: the update
                    // manager is app-update's fake, which reports no update until one is made
                    // available on it.
                    return new FakeAppUpdateManager(application);
                }
            default:
                // Reached for any index outside 0 to 80, for example -1 or 81; the index is
                // carried as the AssertionError's detail message.
                throw new AssertionError(index);
        }
    }
}
