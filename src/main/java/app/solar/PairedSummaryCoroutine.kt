package app.solar

import app.location.GeoLocation as SavedLocation
import sun.SunGrid as SunSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Combines the daytime values and the series of the requested location into one summary.
 *
 * @param dataSource historical and forecast provider. */
class PairedSummaryCoroutine(
    private val request: SavedLocation,
    private val date: org.joda.time.DateTime,
    private val dataSource: CalculatorHolder,
) {
    /**
     * Daily values are awaited before the series starts, so a failure in the first stops the
     * second.
     */
    suspend operator fun invoke(scope: CoroutineScope): SunSummary {
        val daily = scope.async {
            DailyForecastCoroutine(request, date, dataSource)()
        }.await()
        val series = scope.async {
            DailyYieldCoroutine(request, date, dataSource)()
        }.await()
        return SunSummary(request, date, daily, series)
    }
}
