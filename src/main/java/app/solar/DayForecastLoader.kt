package app.solar

import location.GeoLocation
import coordinates.CoordinatePoint
import sun.DorlaVoTimes

class DayForecastLoader(private val params: GeoLocation,
                        private val store: CoordinatePoint,
                        private val repository: SunRepository) {

    suspend operator fun invoke(): DorlaVoTimes {
        // Only the DAY phase is requested; the result becomes sunTimes in the SunMap built by
        // SunBundleLoader.
        return repository.forecastApi
            .fetchDailyValues(
                latitude = params.latitude,
                longitude = params.longitude,
                place = params.place,
                storage = store,
                phase = TwilightPhase.DAY
            )
    }
}
