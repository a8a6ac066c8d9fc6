/*
 * Builds the DorlaVoTimes for one configured twilight phase. It loads that phase's DorlaVo record
 * by its order, converts it, and computes the zone offset. It then hands the location, zone,
 * config and two SunCalc results to the combiner. Any exception from loading, converting or
 * solving propagates out of invoke.
 */
package app.solar

import app.util2.LocationResultMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import sun.DorlaVoTimes
import org.joda.time.DateTime as CoordinatePoint

class DorlaVoResolver(
    private val sunParams: SeriesProvider,
    private val sunConfig: TwilightPhase,
    private val location: CoordinatePoint,
    private val zoneId: String,
    private val latitude: Double,
    private val longitude: Double,
) {

    suspend operator fun invoke(): DorlaVoTimes = coroutineScope {
        val solarConfig = sunParams.converter.toUiModel(
            withContext(Dispatchers.IO) {
                sunParams.dataSource.getDorlaVoById(
                    sunConfig.order
                )
            }
        )

        // This is the same zone offset the collector computes, passed here to both solvers as
        // elevationOffset.
        val elevationOffset = LocationResultMapper.getZoneOffsetHours(location, zoneId)

        sunParams.combiner.combine(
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
