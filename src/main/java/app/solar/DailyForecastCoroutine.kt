package app.solar

import app.location.GeoLocation as SavedLocation
import org.joda.time.DateTime

/** Fetches the daytime values of the requested location. */
class DailyForecastCoroutine(
    private val request: SavedLocation,
    private val date: DateTime,
    private val context: CalculatorHolder,
) {
    /**
     * The location's zone id is passed as the label, and the phase is always DAY.
     */
    suspend operator fun invoke() =
        context.calculator.fetchDailyValues(
            request.latitude,
            request.longitude,
            request.timeZoneId,
            date,
            TwilightPhase.DAY,
        )
}
