/*
 * Computes the sun position for given coordinates, a date-time and an hour offset, and tags it
 * NOW.
 */
package app.solar

import org.joda.time.DateTime as CoordinatePoint
import app.sun.SunCalc
import sun.SunPosition
import sun.SunPositionType

internal class NowLoader(private val sunApi: PhaseCalculatorHolder,
                         private val lat: Double,
                         private val lon: Double,
                         private val store: CoordinatePoint,
                         private val offset: Double) {

    suspend operator fun invoke(): SunPosition? {
        val position = try {
            SunCalc.computeSunEvents(
                lat,
                lon,
                store,
                offset
            )
        } catch (th: Throwable) {
            // Any throw from the calculation becomes null, so callers get null instead of an
            // exception.
            null
        }
        // A safe call, since the position is null after a failure.
        position?.type = SunPositionType.NOW
        return position
    }
}
