/*
 * Builds a SunMap for one location and date from four loaders that share the same location, date
 * and repository: the day forecast, today's and tomorrow's sun data, and daily metrics.
 */
package app.solar

import app.location.GeoLocation
import org.joda.time.DateTime as CoordinatePoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import sun.SunMap

internal class SunBundleLoader(private val params: GeoLocation,
                               private val store: CoordinatePoint,
                               private val repository: SunRepository) {

    suspend fun CoroutineScope.invoke(): SunMap {
        // Each async is awaited before the next starts, so the loaders run one after another in
        // this order.
        val sunTimes = async { DayForecastLoader(params, store, repository)() }.await()
        val today = async { TodaySunLoader(params, store, repository)() }.await()
        val tomorrow = async { TomorrowSunLoader(params, store, repository)() }.await()
        val metrics = async { DailyMetricCoroutine(params, store, repository)() }.await()
        return SunMap(
            params,
            store,
            sunTimes,
            today,
            tomorrow,
            metrics)
    }
}
