/*
 * Computes the sun position at the start of the given DAY times and tags it SUN_RISE, returning
 * null if the calculation throws.
 */
package app.solar

import app.sun.SunCalc
import sun.DorlaVoTimes
import sun.SunPosition
import sun.SunPositionType

internal class SunRiseLoader(private val sunApi: PhaseCalculatorHolder,
                             private val lat: Double,
                             private val lon: Double,
                             private val sunTimes: DorlaVoTimes,
                             private val offset: Double) {

    suspend operator fun invoke(): SunPosition? {
        val position = try {
            SunCalc.computeSunEvents(
                lat,
                lon,
                sunTimes.start,
                offset
            )
        } catch (th: Throwable) {
            null
        }
        // Skipped when the calculation failed.
        position?.type = SunPositionType.SUN_RISE
        return position
    }
}
