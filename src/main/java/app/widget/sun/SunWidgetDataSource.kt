package app.widget.sun

import app.location.CoordinatePoint
import app.location.GeoLocation
import app.location.LocationRepository
import app.location.LocationResultMapper
import app.location.Timezones
import app.solar.DorlaVoProvider
import app.solar.TwilightPhase
import app.util.DateFormatter
import app.widget.prefs.WidgetPreferences
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.domain.widget.interactor.UnknownLocationException

/**
 * Builds widget content from the location id saved for each widget in preferences.
 */
class SunWidgetDataSource(
    private val app: GoldenHourApplication,
    private val locationRepository: LocationRepository,
    val sunRepository: DorlaVoProvider,
    private val preferences: WidgetPreferences,
    val dateFormatter: DateFormatter,
) {

    suspend fun loadWidgetData(widgetId: Int): Result<WidgetState> {
        // A failed lookup passes through; Result.map does not catch exceptions thrown in this
        // block.
        return resolveLocation(widgetId).map { location ->
            val sunInterval = sunRepository.getInterval(
                location.latitude,
                location.longitude,
                location.timezone,
                CoordinatePoint(Timezones.of(location.timezone)),
                TwilightPhase.DAY,
            )
            val dorlaVo = sunInterval.dorlaVo
            val times = SunTimes(
                dorlaVo.color,
                dorlaVo.name,
                dateFormatter.format(sunInterval.start),
                dateFormatter.format(sunInterval.end),
            )
            // Formatted in the location's time zone, so it can differ from the device's date.
            val date = LocationResultMapper.getFormattedDate(
                CoordinatePoint(Timezones.of(location.timezone))
            )
            WidgetState(
                id = location.id,
                name = location.name,
                date = date,
                sunTimes = times,
            )
        }
    }

    suspend fun resolveLocation(widgetId: Int): Result<GeoLocation> {
        val key = "widget_location_$widgetId"
        // -1 selects the current location, 0 means the widget has no location
        val id = preferences.preferences.getLong(key, -2L).toInt()
        return when (id) {
            -1 -> {
                // The current location gets a localized display name.
                locationRepository.getCurrentLocation(true, false).map { location ->
                    location.copy(
                        name = app.getString(R.string.current_location_name),
                    )
                }
            }

            0 -> {
                Result.failure(UnknownLocationException())
            }

            else -> {
                locationRepository.getLocation(id)
            }
        }
    }
}
