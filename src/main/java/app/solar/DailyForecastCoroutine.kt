package app.solar

import app.location.SavedLocation
import org.joda.time.DateTime

/** Fetches the daytime values of the requested location. */
class DailyForecastCoroutine(
    private val request: SavedLocation,
    private val date: DateTime,
    private val context: SunRepository,
) {
    /**
     * The location name is passed as the label, and the phase is always DAY.
     */
    suspend operator fun invoke() =
        context.forecastApi.fetchDailyValues(
            request.latitude,
            request.longitude,
            request.name,
            date,
            TwilightPhase.DAY,
        )
}
