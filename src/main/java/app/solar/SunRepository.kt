package app.solar

import location.GeoLocation
import coordinates.CoordinatePoint
import app.sun.SunCalc
import sun.SunPosition
import mapper.LocationResultMapper

class SunRepository(val forecastApi: SeriesProvider,
                    val sunApi: PhaseCalculatorHolder,
                    val twilightApi: GoldenBlueHours,
                    val cache: MetricSeriesBuilder) {
    /**
     * runCatching turns any failure of the sun calculation into a failed Result; a successful call
     * may still hold null.
     */
    suspend fun load(params: GeoLocation, store: CoordinatePoint): Result<SunPosition?> = runCatching {
        SunCalc.computeSunEvents(
            lat = params.latitude,
            lon = params.longitude,
            storage = store,
            offset = LocationResultMapper.timeOffset(store, params.place)
        )
    }
}
