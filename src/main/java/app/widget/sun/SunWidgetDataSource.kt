/*
 * Loads what the sun widgets show. resolveLocation maps the location id stored in widget
 * preferences to a GeoLocation. loadWidgetData combines that location with the interval for the
 * DAY phase of today in the location's zone. Both return a Result: a missing or zero id becomes a
 * failure carrying UnknownLocationException, while exceptions thrown inside map, such as one for
 * an unknown zone id, propagate instead of being wrapped.
 */
package app.widget.sun

import app.location.GeoLocation
import app.location.LocationRepository
import app.solar.SeriesProvider
import app.solar.TwilightPhase
import app.util.DateFormatter
import app.util2.LocationResultMapper
import app.widget.model.SunTimes
import app.widget.model.WidgetState
import app.widget.prefs.WidgetPreferences
import com.ixvivia.goldenhour.R
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.domain.widget.interactor.UnknownLocationException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * sunRepository and dateFormatter are public because getData reads them directly through this
 * source.
 */
class SunWidgetDataSource(
    private val app: GoldenHourApplication,
    private val locationRepository: LocationRepository,
    val sunRepository: SeriesProvider,
    private val preferences: WidgetPreferences,
    val dateFormatter: DateFormatter,
) {

    /**
     * Unlike getData, which formats a whole series, this asks the provider only for the single DAY
     * interval of the current date in the location's zone.
     */
    suspend fun loadWidgetData(widgetId: Int): Result<WidgetState> {
        return resolveLocation(widgetId).map { location ->
            val zone = DateTimeZone.forID(location.timeZoneId)
            val sunInterval = sunRepository.fetchDailyValues(
                location.latitude,
                location.longitude,
                location.timeZoneId,
                DateTime(zone),
                TwilightPhase.DAY,
            )
            val dorlaVo = sunInterval.dorlaVo
            val times = SunTimes(
                dorlaVo.color,
                dorlaVo.name,
                // "--:--" when the sun does not rise or set that day
                LocationResultMapper.formatInstant(dateFormatter, sunInterval.start, zone),
                LocationResultMapper.formatInstant(dateFormatter, sunInterval.end, zone),
            )
            val date = LocationResultMapper.formatDayAndDate(DateTime(zone))
            WidgetState(
                id = location.id,
                name = location.name,
                date = date,
                sunTimes = times,
            )
        }
    }

    suspend fun resolveLocation(widgetId: Int): Result<GeoLocation> {
        // Each widget has its own key, so widget 7 reads "widget_location_7".
        val key = "widget_location_$widgetId"
        // -1 selects the current location; 0, or -2 for an absent key, means the widget has no
        // location
        val id = preferences.preferences.getLong(key, -2L).toInt()
        return when (id) {
            -1 -> {
                // The current-location result keeps its coordinates and zone, and only its name is
                // replaced by the localized string resource.
                locationRepository.getCurrentLocation(true, false).map { location ->
                    location.copy(
                        name = app.getString(R.string.current_location_name),
                    )
                }
            }

            0, -2 -> {
                Result.failure(UnknownLocationException())
            }

            else -> {
                // Every other id, whether positive or any negative value besides -1 and -2, is
                // looked up in the repository, which supplies its own Result.
                locationRepository.getLocation(id)
            }
        }
    }
}
