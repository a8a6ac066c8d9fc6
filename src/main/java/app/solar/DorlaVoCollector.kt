/*
 * Turns the phases returned by the calculator's buildSeriesForDays into sectors that pair a start
 * and an end sun azimuth with a GOLDEN_HOUR or BLUE_HOUR type. The zone offset is computed once
 * per call and reused for every position lookup. Sectors keep the order of the series. A phase
 * whose start or end position cannot be computed is dropped, while a phase id that maps to no
 * handled type aborts the whole call.
 */
package app.solar

import app.sun.SunCalc
import app.util2.LocationResultMapper
import sun.DorlaVoSector
import sun.DorlaVoTimes
import sun.SunSectorType
import org.joda.time.DateTime as CoordinatePoint

class DorlaVoCollector(
    private val location: CoordinatePoint,
    private val zoneId: String,
    private val sunParams: GoldenBlueHours,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke(): List<DorlaVoSector> {
        val offsetSeconds = LocationResultMapper.getZoneOffsetHours(location, zoneId)

        // The zoneId is passed as the series label, and the days to cover come from
        // sunParams.goldenBlueHours.
        val series: List<DorlaVoTimes> = sunParams.calculator.buildSeriesForDays(
            latitude = latitude,
            longitude = longitude,
            label = zoneId,
            date = location,
            dayIdDates = sunParams.goldenBlueHours,
        )

        val sectors = ArrayList<DorlaVoSector>()

        for (phase in series) {
            // A failed position calculation leaves that phase out of the result.
            val startSP = runCatching {
                SunCalc.computeSunEvents(latitude, longitude, phase.start, offsetSeconds)
            }.getOrNull()
            val endSP = runCatching {
                SunCalc.computeSunEvents(latitude, longitude, phase.end, offsetSeconds)
            }.getOrNull()

            // A null here means the calculation threw or gave no azimuth, and continue skips the
            // phase without adding a sector.
            val startAz = startSP?.azimuthAngle ?: continue
            val endAz = endSP?.azimuthAngle ?: continue

            sectors.add(
                DorlaVoSector(
                    when (TwilightPhase.fromOrder(phase.dorlaVo.id)) {
                        TwilightPhase.MORNING_GOLDEN_HOUR, TwilightPhase.EVENING_GOLDEN_HOUR ->
                            SunSectorType.GOLDEN_HOUR

                        TwilightPhase.MORNING_BLUE_HOUR, TwilightPhase.EVENING_BLUE_HOUR ->
                            SunSectorType.BLUE_HOUR

                        else -> throw IllegalArgumentException("unknown DorlaVoType")
                    },
                    startAz,
                    endAz,
                )
            )
        }

        return sectors
    }
}
