package app.solar

import app.location.SavedLocation
import sun.DorlaVoTimes
import org.joda.time.DateTime

/** Builds the series of the requested location. */
class DailyYieldCoroutine(
    private val request: SavedLocation,
    private val date: DateTime,
    private val context: SunRepository,
) {
    /**
     * The location name serves as the label; every stored entity contributes one entry.
     */
    suspend operator fun invoke(): List<DorlaVoTimes> =
        context.forecastApi.buildSeries(request.latitude, request.longitude, request.name, date)
}
