package app.solar

import app.sun.SunCalc
import sun.SunTime
import time.CoordinatePoint

class SunriseSolver(
    private val sunParams: DorlaVoCalculator,
    private val latitude: Double,
    private val longitude: Double,
    private val location: CoordinatePoint,
    private val elevationOffset: Double,
    private val solarConfig: DorlaVo
) {
    suspend operator fun invoke(): SunTime {
        // Sunrise takes the phase's zenithEnd. SunsetSolver passes zenithStart with otherwise
        // identical arguments.
        return SunCalc.computeSunHours(
            latitude = latitude,
            longitude = longitude,
            position = location,
            elevationOffset = elevationOffset,
            zenith = solarConfig.zenithEnd,
        )
    }
}
