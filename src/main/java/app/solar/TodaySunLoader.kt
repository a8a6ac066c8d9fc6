package app.solar

import app.location.GeoLocation
import org.joda.time.DateTime as CoordinatePoint
import kotlinx.coroutines.coroutineScope

/** Lädt Sonnen- und Twilight-Phasendaten für heute */
internal class TodaySunLoader(private val params: GeoLocation,
                              private val store: CoordinatePoint,
                              private val repository: SunRepository) {

    /** Lädt Sonnen- und Twilight-Phasendaten für heute */
    suspend operator fun invoke() = coroutineScope {
        // Uses the sun API; the place name also picks the time offset and today's stored point.
        SunDataLoader(store, params.timeZoneId, repository.sunApi, params.latitude, params.longitude)()
    }
}
