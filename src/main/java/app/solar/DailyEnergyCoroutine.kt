package app.solar

import app.sun.SunCalc
import org.joda.time.DateTime

/**
 * Computes the energy yield of one phase at its ending zenith.
 *
 * @param context provider whose calculator handles the computation. */
class DailyEnergyCoroutine(
    private val context: SeriesProvider,
    private val latitude: Double,
    private val longitude: Double,
    private val date: DateTime,
    private val offset: Double,
    private val phase: DorlaVo,
) {
    /**
     * Passes the phase's ending zenith; DailyDemandCoroutine makes the same call with the starting
     * zenith instead.
     */
    suspend operator fun invoke() =
        SunCalc.computeSunHours(
            latitude,
            longitude,
            date,
            offset,
            phase.zenithEnd,
        )
}
