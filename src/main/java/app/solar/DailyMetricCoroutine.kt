package app.solar

import app.location.SavedLocation
import org.joda.time.DateTime

/** Collects the hourly metric series of the requested location. */
class DailyMetricCoroutine(
    private val request: SavedLocation,
    private val date: DateTime,
    private val context: MetricRepository,
) {
    /**
     * The location name is passed as the label used to resolve the time offset.
     */
    suspend operator fun invoke(): List<Double> =
        context.metricSeriesBuilder.collectMetrics(
            request.latitude,
            request.longitude,
            request.name,
            date,
        )
}
