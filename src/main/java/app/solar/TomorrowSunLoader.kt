package app.solar

import app.location.GeoLocation
import org.joda.time.DateTime as CoordinatePoint
import kotlinx.coroutines.coroutineScope

internal class TomorrowSunLoader(private val params: GeoLocation,
                                 private val store: CoordinatePoint,
                                 private val repository: SunRepository) {

    suspend operator fun invoke() = coroutineScope {
        // Same inputs as TodaySunLoader, but collected by DorlaVoCollector through the twilight
        // API.
        DorlaVoCollector(store, params.timeZoneId, repository.twilightApi, params.latitude, params.longitude)()
    }
}
