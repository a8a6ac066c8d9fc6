/*
 * Resolves coordinates to a PlaceInfo by trying the memory cache, an unexpired file entry, the
 * platform Geocoder, then the remote reverse-geocode API, and returns the first answer found. Only
 * the remote path writes to the caches. fetchRemote is a separate text search that uses no cache.
 */
package geocode

import android.location.Geocoder
import network.checkResponse
import cache.CachedGeocode
import cache.GeocodeCache
import cache.GeocodeMemoryCache
import com.ixvivia.goldenhour.app.GoldenHourApplication
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import key.CoordinateKey
import mapper.toPlaceInfo
import place.PlaceInfo
import util.roundTo

class LocationResolver(
    val context: GoldenHourApplication,
    val remoteSource: GeocodeApi,
    val fileCache: GeocodeCache,
    val memoryCache: GeocodeMemoryCache,
) {
    /**
     * File entries older than 31 days (2,678,400,000 ms) count as expired.
     */
    private val validPeriod = TimeUnit.DAYS.toMillis(31)

    suspend fun resolve(latitude: Double, longitude: Double, language: String): PlaceInfo {
        // Both coordinates go through roundTo(2), so requests whose values round alike share one
        // memory entry.
        val key = CoordinateKey(latitude.roundTo(2), longitude.roundTo(2))

        memoryCache.cache[key]?.let { return it.withCoordinates(latitude, longitude) }

        val response = if (fileCache.getFile(latitude, longitude).exists()) {
            fileCache.read(latitude, longitude)?.let { cached ->
                val valid = System.currentTimeMillis() - cached.timestamp <= validPeriod

                // An expired entry is deleted, with any failure ignored, and yields null, so
                // resolution falls through to the Geocoder.
                if (!valid) runCatching {
                    fileCache.getFile(latitude, longitude).delete()
                }

                cached.geocode.takeIf { valid }
            }
        } else null

        response?.let {
            return it.toPlaceInfo().withCoordinates(latitude, longitude)
        }

        // The Geocoder uses the device locale rather than language. Its result is accepted only
        // when both locality and country name are present, with an empty placeId and no caching.
        if (Geocoder.isPresent()) {
            val geocoder = runCatching { Geocoder(context, Locale.getDefault()) }.getOrNull()
            @Suppress("DEPRECATION")
            val addresses = runCatching {
                geocoder?.getFromLocation(latitude, longitude, 1)
            }.getOrNull()

            addresses?.firstOrNull()?.let { address ->
                if (address.locality != null && address.countryName != null) {
                    return PlaceInfo(
                        name = address.locality,
                        country = address.countryName,
                        latitude = latitude,
                        longitude = longitude,
                        placeId = "",
                    )
                }
            }
        }

        return fetchAndCache(latitude, longitude, language)
    }

    suspend fun fetchRemote(query: String, language: String): PlaceInfo {
        val response = remoteSource.search(query, language)
        checkResponse(response)
        return response.toPlaceInfo()
    }

    /**
     * Asks the remote source for locality, street address or postal code results and checks the
     * response. It then writes a timestamped file entry and stores the mapped place in memory
     * under the rounded key.
     */
    suspend fun fetchAndCache(
        latitude: Double,
        longitude: Double,
        language: String,
    ): PlaceInfo {
        val key = CoordinateKey(latitude.roundTo(2), longitude.roundTo(2))

        try {
            val response = remoteSource.reverseGeocode(latitude, longitude, "locality|street_address|postal_code", language)
            checkResponse(response)
            runCatching {
                fileCache.getFile(latitude, longitude).writeText(
                    fileCache.gson.toJson(CachedGeocode(System.currentTimeMillis(), response)),
                )
            }

            return response.toPlaceInfo().also {
                memoryCache.cache[key] = it
            }
        } catch (throwable: Throwable) {
            // a failed lookup is cached as an empty place
            if (throwable !is CancellationException) {
                // Once this entry exists, later resolve calls for the same rounded key return the
                // empty place without retrying the network.
                memoryCache.cache[key] = PlaceInfo("", "", latitude, longitude, "")
            }
            throw throwable
        }
    }
}
