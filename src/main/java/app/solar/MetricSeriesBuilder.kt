/*
 * Samples the sun's azimuth at each whole hour of one day for a location, using a single zone
 * offset resolved from the date and label.
 */
package app.solar

import app.sun.SunCalc
import app.util2.LocationResultMapper
import org.joda.time.DateTime

/**
 * Builds the hourly metric series of one day. */
class MetricSeriesBuilder(val model: SunCalc) {
    suspend fun collectMetrics(
        latitude: Double,
        longitude: Double,
        label: String,
        date: DateTime,
    ): List<Double> {
        val offset = LocationResultMapper.getZoneOffsetHours(date, label)
        // Hours 0 to 23 of the given date, each with minutes, seconds and millis set to zero.
        val dayDates = (0 until 24).map { date.withTime(it, 0, 0, 0) }
        val metrics = dayDates.map {
            SunCalc.computeSunEvents(latitude, longitude, it, offset)
        }
        // Hours whose events carry no azimuth are dropped, so the list can hold fewer than 24
        // values and a position no longer maps to its hour.
        return metrics.mapNotNull { it.azimuthAngle }
    }
}
