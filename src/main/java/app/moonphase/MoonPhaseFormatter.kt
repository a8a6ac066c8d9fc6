package app.moonphase

import app.util.DateFormatter
import app.util2.LocationResultMapper
import data.ListItem
import format.CoordinateFormatter
import grid.GridState
import grid.TimesUiModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import sun.DorlaVoTimes
import sun.SunGrid

/**
 * The sun-times page's mapper (its presenter calls it "mapper"): turns the day's sun phases of a
 * place into the texts the page shows, every time in the place's own zone. A time the sun does
 * not reach that day (polar day or night) shows as "--:--". Times and coordinates are printed with
 * the graph's formatters, as the settings ask.
 */
class MoonPhaseFormatter(
    private val timeFormatter: DateFormatter,
    private val coordinateFormatter: CoordinateFormatter,
) {

    fun map(grid: SunGrid, now: DateTime = DateTime.now()): GridState {
        val location = grid.location
        val zone = DateTimeZone.forID(location.timeZoneId)
        val day = grid.dayDorlaVoTimes
        val strip = TimesUiModel(
            LocationResultMapper.formatInstant(timeFormatter, day.start, zone),
            LocationResultMapper.formatInstant(timeFormatter, day.end, zone),
            LocationResultMapper.formatTimeOfDay(day.duration),
        )
        val items = grid.dorlaVoTimes.map { entry ->
            val times = entry as DorlaVoTimes
            val start = times.start
            val end = times.end
            ListItem(
                times.dorlaVo.id.toString(),
                times.dorlaVo.color,
                times.dorlaVo.fullName,
                LocationResultMapper.formatInstant(timeFormatter, start, zone),
                LocationResultMapper.formatInstant(timeFormatter, end, zone),
                LocationResultMapper.formatTimeOfDay(times.duration),
                // the phase under way at this moment is highlighted
                start != null && end != null && !now.isBefore(start) && now.isBefore(end),
            )
        }
        return GridState(
            location,
            DateTimeFormat.fullDate().print(grid.date.withZone(zone)),
            coordinateFormatter.formatLatitude(location.latitude),
            coordinateFormatter.formatLongitude(location.longitude),
            location.timeZoneId,
            strip,
            items,
        )
    }
}
