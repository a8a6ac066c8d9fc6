package app.solar

import app.mapper.DorlaVoTimesMapper
import app.zone.savedLocationMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import sun.DorlaVoTimes
import time.CoordinatePoint

class DorlaVoResolver(
    private val sunParams: DorlaVoCalculator,
    private val sunConfig: TwilightPhase,
    private val location: CoordinatePoint,
    private val zoneId: String,
    private val latitude: Double,
    private val longitude: Double,
) {

    suspend operator fun invoke(): DorlaVoTimes = coroutineScope {
        val solarConfig = sunParams.converter.convert(
            withContext(Dispatchers.IO) {
                sunParams.repository.getDorlaVoById(
                    sunConfig.order
                )
            }
        )

        // Computed once from the stored location and zone, so both solvers get the same value.
        val elevationOffset = savedLocationMapper.toOffset(location, zoneId)

        DorlaVoTimesMapper.map(
            location,
            zoneId,
            solarConfig,
            async {
                SunsetSolver(
                    sunParams,
                    latitude,
                    longitude,
                    location,
                    elevationOffset,
                    solarConfig
                )()
            }.await(),
            async {
                SunriseSolver(
                    sunParams,
                    latitude,
                    longitude,
                    location,
                    elevationOffset,
                    solarConfig
                )()
            }.await(),
        )
    }
}
