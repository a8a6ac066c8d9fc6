package app.sun.state

import app.location.GeoLocation
import org.joda.time.DateTime

/**
 * What the map page shows for one place and day (PermissionMapper.toState): the toolbar and
 * coordinate texts, the day's times, and the sun dial's marks. Angles are azimuths in degrees,
 * clockwise from north.
 */
class MapUiState(
    @JvmField val location: GeoLocation,
    // toolbar subtitle: the day shown
    @JvmField val subtitle: String,
    // latitude and longitude as the coordinates row prints them
    @JvmField val rangeStart: String,
    @JvmField val rangeEnd: String,
    // the coordinates row's label: the place's time zone
    @JvmField val title: String,
    // the line over the map: the time now at the place
    @JvmField val caption: String,
    @JvmField val dayInfo: DayInfo,
    // where the dial's dashed hand starts: the sun at the slider's zero (sunrise), null without one
    @JvmField val highlight: DialMarker?,
    // sunrise, sunset and now
    @JvmField val markers: List<DialMarker>,
    // the sun's azimuth at each full hour
    @JvmField val hourMarks: List<Number>,
    // golden and blue hours
    @JvmField val arcs: List<DialArc>,
    @JvmField val selection: Selection,
) {
    // the sun at the time the slider points to, once it has moved (ShowSunTimesState)
    @JvmField
    var sunTimes: SunTimesUiModel? = null
}

/** Sunrise, sunset and the day's length, as texts, and the length in milliseconds (0 without a day). */
class DayInfo(
    @JvmField val startText: String,
    @JvmField val endText: String,
    @JvmField val durationText: String,
    @JvmField val durationMillis: Long,
)

/** A line on the dial at an azimuth, in a colour Color.parseColor reads. */
class DialMarker(@JvmField val angle: Double, @JvmField val color: String)

/** A sector of the dial between two azimuths. */
class DialArc(@JvmField val startAngle: Float, @JvmField val endAngle: Float, @JvmField val color: String)

/** The time the slider's zero stands for (sunrise); null when the day has none. */
class Selection(@JvmField val selectedTime: DateTime?)

/** The sun at one time: its direction (title), its height (subtitle) and its azimuth (position). */
class SunTimesUiModel(@JvmField val title: String, @JvmField val subtitle: String, @JvmField val position: Double?)
