package app.solar

import app.location.GeoLocation as SavedLocation
import sun.DorlaVoTimes
import org.joda.time.DateTime

/** Builds the series of the requested location. */
class DailyYieldCoroutine(
    private val request: SavedLocation,
    private val date: DateTime,
    private val context: CalculatorHolder,
) {
    /**
     * The location's zone id serves as the label; every stored entity contributes one entry.
     */
    suspend operator fun invoke(): List<DorlaVoTimes> =
        context.calculator.buildSeries(request.latitude, request.longitude, request.timeZoneId, date)
}
