/*
 * Fetches one day's values for a location by passing its latitude, longitude and time zone id,
 * plus the stored date and the DAY phase, to the repository's forecast API.
 */
package app.solar

import app.location.GeoLocation
import org.joda.time.DateTime as CoordinatePoint
import sun.DorlaVoTimes

class DayForecastLoader(private val params: GeoLocation,
                        private val store: CoordinatePoint,
                        private val repository: SunRepository) {

    suspend operator fun invoke(): DorlaVoTimes {
        return repository.forecastApi
            .fetchDailyValues(
                latitude = params.latitude,
                longitude = params.longitude,
                label = params.timeZoneId,
                date = store,
                phase = TwilightPhase.DAY
            )
    }
}
