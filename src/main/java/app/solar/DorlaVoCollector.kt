package app.solar

import app.sun.SunCalc
import app.zone.savedLocationMapper
import sun.DorlaVoSector
import sun.DorlaVoTimes
import sun.SunSectorType
import time.CoordinatePoint

/**
 * Turns each golden or blue phase of the day series into a sector bounded by the sun's azimuth at
 * that phase's start and end.
 */
class DorlaVoCollector(
    private val location: CoordinatePoint,
    private val zoneId: String,
    private val sunParams: SeriesProvider,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke(): List<DorlaVoSector> {
        val offsetSeconds = savedLocationMapper.toOffset(location, zoneId)

        val series: List<DorlaVoTimes> = sunParams.calculator.buildSeriesForDays(
            latitude = latitude,
            longitude = longitude,
            zoneId = zoneId,
            location = location,
            goldenBlueHours = sunParams.goldenBlueHours,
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

            // A missing azimuth also drops the phase, so the result can be shorter than the
            // series, or empty.
            val startAz = startSP?.azimuthAngle ?: continue
            val endAz = endSP?.azimuthAngle ?: continue

            sectors.add(
                DorlaVoSector(
                    type = when (TwilightPhase.fromOrder(phase.dorlaVo.order)) {
                        TwilightPhase.GOLDEN_HOUR, TwilightPhase.GOLDEN_HOUR_REVERSE ->
                            SunSectorType.GOLDEN_HOUR

                        TwilightPhase.BLUE_HOUR, TwilightPhase.BLUE_HOUR_REVERSE ->
                            SunSectorType.BLUE_HOUR

                        else -> throw IllegalArgumentException("unknown DorlaVoType")
                    },
                    startAzimuth = startAz,
                    endAzimuth = endAz,
                )
            )
        }

        return sectors
    }
}
