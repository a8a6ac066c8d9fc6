/*
 * Builds a real LocationRepository over the app's Room database, with Retrofit clients aimed at a
 * local places service and a LocationDao object that only records the ids whose alarms are
 * cancelled. JUnit makes a new instance for each test, so each test starts its own service,
 * database and repository. tearDown stops the service, closes the database and clears the database
 * class's static INSTANCE, so the next test does not receive the closed one. Searches, deletes,
 * ordering and selection go through the repository's Result-returning methods. The
 * current-location tests feed GPS fixes through Robolectric's LocationManager shadow and grant or
 * withhold permissions on the application shadow.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.alarm.LocationDao
import app.model.setting.NotificationRecord
import app.data.local.LocationDataSource
import app.places.data.PlaceApi
import app.places.data.PlacePredictionFetcher
import app.remoteconfig.SettingsInteractor
import cache.GeocodeCache
import cache.GeocodeMemoryCache
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.exception.LocationServiceUnavailableException
import com.ixvivia.goldenhour.exception.MustHaveOneLocationException
import com.ixvivia.goldenhour.exception.ZeroResultsException
import config.AppConfig
import database.DaoProvider
import geocode.GeocodeApi
import geocode.LocationResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import language.LanguageProvider
import network.RequestInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.CurrentLocationDataSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stub.web.PlacesServiceStub
import timezone.TimeZoneApi
import timezone.TimeZoneResolver

/** LocationRepository's jobs on a new install's database, with the places stand-in behind Retrofit. */
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryTest {
    /**
     * Started when the instance is built, before the Retrofit clients below read its base URL.
     */
    private val places = PlacesServiceStub.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = DaoProvider(context).database
    /**
     * The same SettingsInteractor goes to AppConfig and to the repository, so the preferences read
     * in the tests are the ones the repository writes.
     */
    private val settings = SettingsInteractor(context, null)
    /**
     * Ids passed to cancelAlarmsById, in call order.
     */
    private val cancelled = ArrayList<Int>()
    /**
     * Id -1, zero coordinates, empty country and UTC zone; the repository receives it as its
     * current-location entry.
     */
    private val current = GeoLocation(-1, 0, "Current location", 0.0, 0.0, "", "UTC")

    private fun <T> api(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(places.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(RequestInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
        .build().create(type)

    /**
     * Arguments follow the repository's constructor order; the geocode resolver gets both a disk
     * cache and an in-memory cache.
     */
    private val repository = LocationRepository(
        AppConfig(context, settings), current, CurrentLocationDataSource(context),
        LocationDataSource(database.locationDao()),
        LocationResolver(context as GoldenHourApplication, api(GeocodeApi::class.java), GeocodeCache(context, Gson()), GeocodeMemoryCache()),
        PlacePredictionFetcher(api(PlaceApi::class.java)), TimeZoneResolver(api(TimeZoneApi::class.java)),
        settings, object : LocationDao {
            // Only cancellation by id is recorded; the other scheduling calls do nothing.
            override suspend fun cancelAlarmsById(stringId: Int) { cancelled.add(stringId) }
            override suspend fun refreshAll() {}
            override suspend fun cancelAlarmsByIndex(settingId: Int) {}
            override suspend fun refreshAlarms(settings: NotificationRecord) {}
            override suspend fun resetAlarmsFor(settings: NotificationRecord) {}
            override suspend fun scheduleDailyWork() {}
        }, LanguageProvider(context),
    )

    private val locationManager = shadowOf(context.getSystemService(LocationManager::class.java))

    /**
     * A GPS fix stamped with the current time.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    }

    @After
    fun tearDown() {
        places.stop()
        database.close()
        val instance = com.ixvivia.goldenhour.db.room.GoldenHourDatabase::class.java.getDeclaredField("INSTANCE")
        instance.isAccessible = true
        instance.set(null, null)
    }

    @Test
    fun searchingLondListsLondonAndPickingItSavesItWithItsCoordinatesAndZone() = runBlocking {
        // getOrThrow rethrows a failed Result, so a failed search fails the test with its own
        // exception.
        val predictions = repository.findLocations("lond").getOrThrow()
        assertEquals("London, United Kingdom", predictions[0].name)

        // Saving by the prediction's query stores a new row; the stored copy holds the new id in
        // both id fields, the resolved coordinates and country, and the Europe/London zone.
        val saved = repository.searchLocation(predictions[0].query).getOrThrow()
        val stored = repository.getLocation(saved.id).getOrThrow()
        assertEquals(GeoLocation(saved.id, saved.id, "London", 51.5074, -0.1278, "United Kingdom", "Europe/London"), stored)
        // The new place is listed after Greenwich, the seeded first entry.
        assertEquals(listOf("Greenwich", "London"), repository.listLocations(false).getOrThrow().map { it.name })
    }

    @Test
    fun anUnknownNameGivesZeroResults() = runBlocking {
        // An unknown name yields a failed Result with ZeroResultsException, not an empty success.
        assertTrue(repository.searchLocation("Atlantis").exceptionOrNull() is ZeroResultsException)
    }

    @Test
    fun theOnlyLocationCannotBeDeletedAndAnotherGoesWithItsAlarms() = runBlocking {
        // With Greenwich the only place, deleting it fails and the count stays at 1.
        assertTrue(repository.deleteLocation(1).exceptionOrNull() is MustHaveOneLocationException)
        assertEquals(1, repository.listLocations(false).getOrThrow().size)

        val london = repository.searchLocation("London").getOrThrow()
        repository.deleteLocation(london.id).getOrThrow()
        // Deleting London cancels the alarms of its id exactly once.
        assertEquals(listOf(london.id), cancelled)
        assertEquals(listOf("Greenwich"), repository.listLocations(false).getOrThrow().map { it.name })
    }

    @Test
    fun selectingStoresTheIdAndTheStoredChoiceIsRestored() = runBlocking {
        val london = repository.searchLocation("London").getOrThrow()
        // Selecting writes the id under SELECTED_LOCATION_KEY in the shared preferences.
        repository.selectLocation(london, false)
        assertEquals(london.id, settings.preferences.getInt(LocationRepository.SELECTED_LOCATION_KEY, -1))

        repository.selectLocation(repository.fetchFirstLocation(), false)
        // After the first place is selected, the preference is set back to London by hand.
        settings.preferences.edit().putInt(LocationRepository.SELECTED_LOCATION_KEY, london.id).commit()
        // Given a null id, the stored preference decides, and the flow's single replayed value is
        // London.
        SelectedLocationCoroutine(null, repository)
        assertEquals("London", repository.locationsStateFlow.replayCache.single().name)
    }

    @Test
    fun savingTheOrderKeepsTheNewOrder() = runBlocking {
        val london = repository.searchLocation("London").getOrThrow()
        val greenwich = repository.fetchLocation(1)
        // Order 1 for London and 2 for Greenwich; the list comes back in that order, the reverse
        // of insertion.
        repository.saveLocations(arrayListOf(london.copy(order = 1), greenwich.copy(order = 2))).getOrThrow()
        assertEquals(listOf("London", "Greenwich"), repository.listLocations(false).getOrThrow().map { it.name })
    }

    @Test
    fun theCurrentLocationIsNamedAfterTheNearestPlace() = runBlocking {
        // Fine location is granted and Paris's coordinates become the last known GPS fix, so no
        // update has to be awaited.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.85, 2.35))

        val location = repository.getCurrentLocation(true, true).getOrThrow()
        // Name and country come from the nearest place the geocoder returns; the latitude stays
        // the fix's own value, to within 1e-9.
        assertEquals("Paris", location.name)
        assertEquals("France", location.country)
        assertEquals(48.85, location.latitude, 1e-9)
    }

    @Test
    fun withoutAKeptFixOneUpdateIsAwaitedFromAnIoThread() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.IO) { SelectedLocationCoroutine(-1, repository) }
        while (!result.isCompleted) {
            locationManager.simulateLocation(fix(52.52, 13.40))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // await rethrows any failure of the job.
        runBlocking { result.await() }
        assertEquals("Berlin", repository.locationsStateFlow.replayCache.single().name)
    }

    @Test
    fun noPermissionOrNoProviderGivesTheCodesErrors() = runBlocking {
        // A bare Activity is enough to check granted permissions.
        val permissions = LocationPermissions(context as GoldenHourApplication, Activity())
        assertFalse(permissions.hasForegroundLocation())
        // With no location permission the call fails with SecurityException.
        assertTrue(repository.getCurrentLocation(true, false).exceptionOrNull() is SecurityException)

        // Coarse location alone makes hasForegroundLocation true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(permissions.hasForegroundLocation())
        locationManager.setLocationEnabled(false)
        // With permission but the location setting off, the failure is
        // LocationServiceUnavailableException.
        assertTrue(repository.getCurrentLocation(true, false).exceptionOrNull() is LocationServiceUnavailableException)
    }
}
