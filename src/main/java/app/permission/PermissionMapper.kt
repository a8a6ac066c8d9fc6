package app.permission

import android.content.Context
import app.sun.state.DayInfo
import app.sun.state.DialArc
import app.sun.state.DialMarker
import app.sun.state.MapUiState
import app.sun.state.Selection
import app.sun.state.SunTimesUiModel
import app.util.DateFormatter
import app.util2.LocationResultMapper
import com.ixvivia.goldenhour.R
import format.CoordinateFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import sun.DorlaVoSector
import sun.SunMap
import sun.SunPosition
import sun.SunPositionType
import java.util.Locale

/**
 * The map page's mapper (the DI and the presenter call it PermissionMapper): the day's sun data
 * (SunMap) into what the page shows (MapUiState), and the sun at one time into the slider's texts.
 * Times and coordinates are printed with the graph's formatters; the labels come from the page's
 * context.
 */
class PermissionMapper(
    private val formatter: DateFormatter,
    private val coordinateFormatter: CoordinateFormatter,
) {

    fun toState(sunMap: SunMap, context: Context): MapUiState {
        val location = sunMap.location
        val zone = DateTimeZone.forID(location.timeZoneId)
        val day = sunMap.dayDorlaVoTimes
        val positions = sunMap.sunPositions.filterIsInstance<SunPosition>()
        val markers = positions.mapNotNull { position ->
            position.azimuthAngle?.let { DialMarker(it, (position.type ?: SunPositionType.NOW).color) }
        }
        // The slider's zero is sunrise, so the dial's hand starts at the sunrise azimuth.
        val sunrise = positions.firstOrNull { it.type == SunPositionType.SUN_RISE }?.azimuthAngle
        val arcs = sunMap.sunSectors.filterIsInstance<DorlaVoSector>().map {
            DialArc(it.azimuthStart.toFloat(), it.azimuthEnd.toFloat(), it.type.color)
        }
        return MapUiState(
            location = location,
            subtitle = LocationResultMapper.formatDayAndDate(sunMap.date),
            rangeStart = coordinateFormatter.formatLatitude(location.latitude),
            rangeEnd = coordinateFormatter.formatLongitude(location.longitude),
            title = location.timeZoneId,
            caption = context.getString(R.string.map_local_time,
                LocationResultMapper.formatWithZoneOffset(formatter, DateTime.now(), zone)),
            dayInfo = DayInfo(
                LocationResultMapper.formatInstant(formatter, day.start, zone),
                LocationResultMapper.formatInstant(formatter, day.end, zone),
                LocationResultMapper.formatTimeOfDay(day.duration),
                day.duration,
            ),
            highlight = sunrise?.let { DialMarker(it, SunPositionType.SUN_RISE.color) },
            markers = markers,
            hourMarks = sunMap.hourMarks.filterIsInstance<Number>(),
            arcs = arcs,
            selection = Selection(day.start),
        )
    }

    fun toUiModel(position: SunPosition?, context: Context): SunTimesUiModel {
        val azimuth = position?.azimuthAngle
        val elevation = position?.elevationAngle
        return SunTimesUiModel(
            title = context.getString(R.string.map_sun_azimuth, degrees(azimuth)),
            subtitle = context.getString(R.string.map_sun_elevation, degrees(elevation)),
            position = azimuth,
        )
    }

    private fun degrees(value: Double?): String =
        if (value == null) "--" else String.format(Locale.getDefault(), "%.1f", value)
}
