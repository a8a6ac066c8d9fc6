package app.widget.sun

import app.location.CoordinatePoint
import app.location.LocationResultMapper
import app.location.Timezones
import kotlinx.coroutines.CoroutineScope

/**
 * Any failure is thrown by getOrThrow when the returned block runs, not when getData is called.
 */
fun getData(source: SunWidgetDataSource, widgetId: Int): suspend CoroutineScope.() -> SunWidgetData = {
    source.resolveLocation(widgetId)
        .map { location ->
            val coordinatePoint = CoordinatePoint(Timezones.of(location.timezone))
            val sunIntervals =
                source
                    .sunRepository
                    .buildSeries(
                        location.latitude,
                        location.longitude,
                        location.timezone,
                        coordinatePoint
                    )
            val sunTimesList = mutableListOf<SunTimes>()
            // One SunTimes per interval, in buildSeries order; an empty series yields an empty
            // list.
            for (sunInterval in sunIntervals) {
                val dorlaVo = sunInterval.dorlaVo
                val times = SunTimes(
                    dorlaVo.color,
                    dorlaVo.name,
                    source.dateFormatter.format(sunInterval.start),
                    source.dateFormatter.format(sunInterval.end)
                )
                sunTimesList.add(times)
            }
            val date = LocationResultMapper.getFormattedDate(
                CoordinatePoint(Timezones.of(location.timezone))
            )
            SunWidgetData(location.id, location.name, date, sunTimesList)
        }
        .getOrThrow()
}
