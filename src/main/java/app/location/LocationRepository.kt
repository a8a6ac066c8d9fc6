/*
 * Keeps the user's saved locations and the device's current location, and publishes which location
 * is selected. Saved locations are read and written through remoteDataSource as LocationModel
 * values and turned back into GeoLocation by LocationResultMapper. The device location lives in
 * the shared, mutable currentLocation object, which the fetch path overwrites in place and
 * returns. Most public methods wrap their work in runCatching, so a thrown exception becomes a
 * failed Result. A saved selection is emitted on a flow that replays its last value, and a
 * transient selection on one that does not.
 */
package app.location

import app.alarm.AlarmScheduler
import app.alarm.LocationDao
import android.location.Criteria
import android.location.LocationManager
import android.os.Looper
import com.ixvivia.goldenhour.exception.LastKnownLocationUnavailableException
import com.ixvivia.goldenhour.exception.LocationServiceUnavailableException
import com.ixvivia.goldenhour.exception.MustHaveOneLocationException
import com.ixvivia.goldenhour.exception.ZeroLocationsException
import config.AppConfig
import app.data.local.LocationDataSource
import domain.LocationModel
import geo.Coordinates
import geocode.LocationResolver
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import language.LanguageProvider
import app.util2.LocationResultMapper
import place.PlaceInfo
import provider.CurrentLocationDataSource
import provider.LocationListenerAdapter
import app.places.data.PlacePredictionFetcher
import app.remoteconfig.SettingsInteractor
import timezone.TimeZoneResolver
import util.AndroidUtils

class LocationRepository(
        appConfig: AppConfig,
        val currentLocation: GeoLocation,
        val locationProvider: CurrentLocationDataSource,
        val remoteDataSource: LocationDataSource,
        val geocoder: LocationResolver,
        val searchService: PlacePredictionFetcher,
        val timeZoneService: TimeZoneResolver,
        val preferences: SettingsInteractor,
        val locationDao: LocationDao,
        val localeProvider: LanguageProvider
) {
    /**
     * Replay of 1 means a collector that subscribes later still gets the last saved selection; the
     * extra buffer slot lets tryEmit in selectLocation hand over a value without suspending.
     */
    private val locationsFlow: MutableSharedFlow<GeoLocation> = MutableSharedFlow(replay = 1, extraBufferCapacity = 1)
    /**
     * With no replay, a value emitted while no one is collecting is not kept for later collectors.
     */
    private val selectedLocationFlow: MutableSharedFlow<GeoLocation> = MutableSharedFlow(extraBufferCapacity = 1)

    private val maxLocationCount: Int = 15

    /**
     * The same mutable flow instance is exposed, so callers can emit on it as well as collect.
     */
    val locationsStateFlow: MutableSharedFlow<GeoLocation> = locationsFlow

    val selectedStateFlow: MutableSharedFlow<GeoLocation> = selectedLocationFlow

    suspend fun fetchFirstLocation(): GeoLocation {
        val firstLocation = remoteDataSource.getAllLocations().first()
        return LocationResultMapper.toGeoLocation(firstLocation)
    }

    suspend fun resolveLocation(geoLocation: GeoLocation): GeoLocation {
        val model = LocationModel(
                geoLocation.id,
                geoLocation.order,
                geoLocation.name,
                geoLocation.country,
                geoLocation.latitude,
                geoLocation.longitude,
                geoLocation.timeZoneId
        )
        // The id that counts from here on is the one on insertedLocation, not the id passed in.
        val insertedLocation = remoteDataSource.insertLocation(model)

        // The order of a new location follows its generated id
        val forUpdate = LocationModel(
                insertedLocation.id,
                insertedLocation.id,
                insertedLocation.name,
                insertedLocation.country,
                insertedLocation.latitude,
                insertedLocation.longitude,
                insertedLocation.timeZoneId
        )

        val updated = remoteDataSource.updateLocation(forUpdate)
        return LocationResultMapper.toGeoLocation(updated)
    }

    /**
     * Geocodes the text in the current language, builds a GeoLocation with a time zone, then
     * stores it; any failure along the way ends up in the Result.
     */
    suspend fun searchLocation(query: String): Result<GeoLocation> = runCatching {
        val placeInfo = geocoder.fetchRemote(query, localeProvider.currentLanguage())
        val location = toLocation(placeInfo)
        resolveLocation(location)
    }

    /**
     * All locations are read first: with exactly one stored, the call fails with
     * MustHaveOneLocationException and nothing is cancelled or deleted. Alarms are cancelled
     * before the row is removed, using the same index value for both.
     */
    suspend fun deleteLocation(index: Int): Result<Unit> = runCatching {
        val locations = remoteDataSource.getAllLocations()
        if (locations.size == 1) {
            throw MustHaveOneLocationException()
        }
        locationDao.cancelAlarmsById(index)
        remoteDataSource.deleteLocation(index)
    }

    suspend fun getCurrentLocation(forceRefresh: Boolean, resolveName: Boolean): Result<GeoLocation> = runCatching {
        fetchDeviceLocation(forceRefresh, resolveName)
    }

    private suspend fun fetchDeviceLocation(forceRefresh: Boolean, resolveName: Boolean): GeoLocation {
        // The cached value is used only when not forced, both coordinates are non-zero and the
        // country is non-blank; for example, latitude 0.0 with longitude 10.0 triggers a new
        // fetch.
        val hasCachedCoordinates = !forceRefresh && currentLocation.latitude != 0.0 &&
            currentLocation.longitude != 0.0 && !currentLocation.country.isBlank()
        if (hasCachedCoordinates) {
            return currentLocation
        }

        val coordinates = try {
            locationProvider.fetchCurrent()
        } catch (e: LastKnownLocationUnavailableException) {
            // No last known fix: wait for one fresh update from the best enabled provider
            val locationManager = locationProvider.context.getSystemService(LocationManager::class.java)
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            val bestProvider = locationManager?.getBestProvider(criteria, true)
            // The passive provider only relays fixes requested by others, so it is treated as no
            // usable service.
            if (locationManager == null || bestProvider == null || bestProvider == "passive") {
                throw LocationServiceUnavailableException()
            }
            // The coroutine stays suspended until LocationListenerAdapter resumes the
            // continuation; updates are requested at least 500 ms apart with no minimum distance,
            // and callbacks arrive on the main looper.
            suspendCoroutine<Coordinates> { continuation ->
                locationManager.requestLocationUpdates(bestProvider, 500L, 0.0f,
                        LocationListenerAdapter(locationManager, continuation), Looper.getMainLooper())
            }
        }

        // Changing the shared object in place means every holder of currentLocation sees the new
        // coordinates; name and country change only when resolveName is true.
        currentLocation.latitude = coordinates.latitude
        currentLocation.longitude = coordinates.longitude
        updateLocationName(resolveName, coordinates)
        return currentLocation
    }

    /**
     * Unlike fetchFirstLocation, an empty store gives ZeroLocationsException.
     */
    suspend fun getFirstLocation(): GeoLocation {
        val firstLocation = remoteDataSource.getAllLocations().firstOrNull()
        if (firstLocation == null) throw ZeroLocationsException()
        val result = LocationResultMapper.toGeoLocation(firstLocation)
        return result
    }

    /**
     * Coordinates are rounded to 8 decimals, but the time zone is looked up with the unrounded
     * values; id and order keep the GeoLocation defaults until the location is stored.
     */
    suspend fun toLocation(placeInfo: PlaceInfo): GeoLocation = GeoLocation(
            name = placeInfo.name,
            country = placeInfo.country,
            latitude = AndroidUtils.round(placeInfo.latitude, 8),
            longitude = AndroidUtils.round(placeInfo.longitude, 8),
            timeZoneId = timeZoneService.fetchTimeZone(placeInfo.latitude, placeInfo.longitude).id
    )

    suspend fun getLocation(id: Int): Result<GeoLocation> = runCatching { fetchLocation(id) }

    suspend fun fetchLocation(id: Int): GeoLocation {
        val location = remoteDataSource.getLocationById(id)
        return LocationResultMapper.toGeoLocation(location)
    }

    /**
     * With includeCurrent, currentLocation is put at index 0 and the stored locations shift by
     * one, so 3 stored locations give a list of 4.
     */
    suspend fun listLocations(includeCurrent: Boolean): Result<List<GeoLocation>> = runCatching {
        val locations = remoteDataSource.getAllLocations()

        val result = locations.map { LocationResultMapper.toGeoLocation(it) }

        if (includeCurrent) {
            return@runCatching result.toMutableList().also { it.add(0, currentLocation) }
        } else {
            return@runCatching result
        }
    }

    /**
     * With withoutSaving, only the non-replaying flow gets the value and the preference is
     * untouched; otherwise the id is written with apply(), which does not wait for the write, and
     * the replaying flow is emitted. The result of tryEmit is not checked.
     */
    fun selectLocation(location: GeoLocation, withoutSaving: Boolean) {
        if (withoutSaving) {
            selectedLocationFlow.tryEmit(location)
        } else {
            preferences.preferences.edit().putInt(SELECTED_LOCATION_KEY, location.id).apply()
            locationsFlow.tryEmit(location)
        }
    }

    suspend fun findLocations(query: String): Result<List<LocationRequest>> = runCatching {
        val predictions = searchService.fetchPredictions(query, localeProvider.currentLanguage(), true)

        predictions.map { prediction -> LocationRequest(prediction.name, prediction.placeId) }
    }

    suspend fun trySaveLocation(location: GeoLocation): Result<GeoLocation> = runCatching { saveLocation(location) }

    /**
     * Only updates an existing row, with every field including order taken from the argument.
     */
    suspend fun saveLocation(location: GeoLocation): GeoLocation {
        val model = LocationModel(
                location.id,
                location.order,
                location.name,
                location.country,
                location.latitude,
                location.longitude,
                location.timeZoneId
        )

        val updatedLocation = remoteDataSource.updateLocation(model)
        return LocationResultMapper.toGeoLocation(updatedLocation)
    }

    /**
     * Any reverse geocoding error is swallowed; a null or blank name or country keeps the previous
     * value.
     */
    private suspend fun updateLocationName(resolveName: Boolean, coordinates: Coordinates) {
        if (!resolveName) {
            return
        }

        var name: String? = null
        var country: String? = null

        try {
            val placeInfo = geocoder.resolve(coordinates.latitude,
                    coordinates.longitude,
                    localeProvider.currentLanguage())
            name = placeInfo.name
            country = placeInfo.country
        } catch (ignored: Throwable) {
        }

        if (name != null && !name.isBlank()) {
            currentLocation.name = name
        }

        if (country != null && !country.isBlank()) {
            currentLocation.country = country
        }
    }


    /**
     * Locations are saved one by one; the first failure stops the rest and fails the Result, while
     * locations saved before it stay saved.
     */
    suspend fun saveLocations(list: ArrayList<GeoLocation>): Result<List<GeoLocation>> = runCatching {
        list.map { location -> saveLocation(location) }
    }

    companion object {

        /**
         * Preference key under which selectLocation stores the selected location's id.
         */
        const val SELECTED_LOCATION_KEY = "selected_location_id"

    }

}
