/*
 * Holds the data sources that loaders reach through it; load computes a sun position for a
 * location and date using that zone's hour offset.
 */
package app.solar

import app.location.GeoLocation
import org.joda.time.DateTime as CoordinatePoint
import app.sun.SunCalc
import sun.SunPosition
import app.util2.LocationResultMapper

class SunRepository(val forecastApi: SeriesProvider,
                    val sunApi: PhaseCalculatorHolder,
                    val twilightApi: GoldenBlueHours,
                    val cache: MetricSeriesBuilder) {
    /**
     * runCatching turns any throw, including one from the offset lookup, into a failed Result.
     */
    suspend fun load(params: GeoLocation, store: CoordinatePoint): Result<SunPosition?> = runCatching {
        SunCalc.computeSunEvents(
            params.latitude,
            params.longitude,
            store,
            LocationResultMapper.getZoneOffsetHours(store, params.timeZoneId)
        )
    }
}
