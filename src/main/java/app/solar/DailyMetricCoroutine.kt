package app.solar

import app.location.GeoLocation as SavedLocation
import org.joda.time.DateTime

/** Collects the hourly metric series of the requested location. */
class DailyMetricCoroutine(
    private val request: SavedLocation,
    private val date: DateTime,
    private val context: SunRepository,
) {
    /**
     * The location's zone id is passed as the label used to resolve the time offset.
     */
    suspend operator fun invoke(): List<Double> =
        context.cache.collectMetrics(
            request.latitude,
            request.longitude,
            request.timeZoneId,
            date,
        )
}
