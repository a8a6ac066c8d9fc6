package app.solar

import app.sun.SunCalc
import org.joda.time.DateTime

/** Computes the energy yield of one phase at its starting zenith. */
class DailyDemandCoroutine(
    private val context: SeriesProvider,
    private val latitude: Double,
    private val longitude: Double,
    private val date: DateTime,
    private val offset: Double,
    private val phase: DorlaVo,
) {
    /**
     * Differs from DailyEnergyCoroutine only in passing the starting zenith rather than the ending
     * one.
     */
    suspend operator fun invoke() =
        SunCalc.computeSunHours(
            latitude,
            longitude,
            date,
            offset,
            phase.zenithStart,
        )
}
