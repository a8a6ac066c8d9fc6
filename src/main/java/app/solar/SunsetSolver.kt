/*
 * Computes a SunTime for the given coordinates and date through SunCalc.computeSunHours, using the
 * config's zenithStart. DorlaVoResolver runs it before SunriseSolver, which differs only in using
 * zenithEnd.
 */
package app.solar

import app.sun.SunCalc
import sun.SunTime
import org.joda.time.DateTime as CoordinatePoint

class SunsetSolver(
    private val sunParams: SeriesProvider,
    private val latitude: Double,
    private val longitude: Double,
    private val location: CoordinatePoint,
    private val elevationOffset: Double,
    private val solarConfig: DorlaVo
) {
    suspend operator fun invoke(): SunTime {
        return SunCalc.computeSunHours(
            latitude,
            longitude,
            location,
            elevationOffset,
            solarConfig.zenithStart,
        )
    }
}
