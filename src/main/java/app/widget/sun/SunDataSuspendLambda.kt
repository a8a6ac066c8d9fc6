/*
 * Builds a suspend block that turns a widget's stored location into a SunWidgetData listing every
 * interval of the sun series for the current moment, each with its start and end formatted in that
 * location's own time zone. Failures from resolving the location are not returned but thrown by
 * getOrThrow.
 */
package app.widget.sun

import app.util2.LocationResultMapper
import app.widget.model.SunTimes
import app.widget.model.SunWidgetData
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun getData(source: SunWidgetDataSource, widgetId: Int): suspend CoroutineScope.() -> SunWidgetData = {
    source.resolveLocation(widgetId)
        .map { location ->
            val zone = DateTimeZone.forID(location.timeZoneId)
            val coordinatePoint = DateTime(zone)
            val sunIntervals =
                source
                    .sunRepository
                    .buildSeries(
                        location.latitude,
                        location.longitude,
                        location.timeZoneId,
                        coordinatePoint
                    )
            val sunTimesList = mutableListOf<SunTimes>()
            // One SunTimes is added per interval, so the list keeps the series order and is empty
            // when the series is empty.
            for (sunInterval in sunIntervals) {
                val dorlaVo = sunInterval.dorlaVo
                val times = SunTimes(
                    dorlaVo.color,
                    dorlaVo.name,
                    LocationResultMapper.formatInstant(source.dateFormatter, sunInterval.start, zone),
                    LocationResultMapper.formatInstant(source.dateFormatter, sunInterval.end, zone)
                )
                sunTimesList.add(times)
            }
            val date = LocationResultMapper.formatDayAndDate(DateTime(zone))
            SunWidgetData(location.id, location.name, date, sunTimesList)
        }
        .getOrThrow()
}
