/*
 * Serves sun-time data for a location by loading stored entities and handing them to
 * SeriesBuildCoroutine, which converts them with converter and merges in computed sun hours with
 * combiner. The two series builders differ only in which stored rows they load.
 */
package app.solar

import app.sun.SunCalc
import app.data.local.DorlaVoDataSource
import sun.DorlaVoTimes
import app.sun.DorlaVoTimesMapper
import app.sun2.SunEventMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Provides a multi-day series for calculator and chart integrations. */
class SeriesProvider(
    val model: SunCalc,
    val dataSource: DorlaVoDataSource,
    val converter: SunEventMapper,
    val combiner: DorlaVoTimesMapper,
) {
    suspend fun fetchDailyValues(
        latitude: Double,
        longitude: Double,
        label: String,
        date: DateTime,
        phase: TwilightPhase,
    ) = coroutineScope {
        // coroutineScope returns only after every child coroutine started inside DorlaVoResolver
        // has finished.
        DorlaVoResolver(this@SeriesProvider, phase, date, label, latitude, longitude)()
    }

    suspend fun buildSeries(
        latitude: Double,
        longitude: Double,
        label: String,
        date: DateTime,
    ): List<DorlaVoTimes> {
        // The storage read runs on the IO dispatcher, and the build then goes on in the caller's
        // context.
        val stored = withContext(Dispatchers.IO) {
            dataSource.getAll()
        }
        return coroutineScope {
            SeriesBuildCoroutine(date, label, stored, this@SeriesProvider, latitude, longitude)(this)
        }
    }

    suspend fun buildSeriesForDays(
        latitude: Double,
        longitude: Double,
        label: String,
        date: DateTime,
        dayIdDates: List<TwilightPhase>,
    ): List<DorlaVoTimes> {
        // Each phase's order is used as a stored id, so two phases with the same order ask for the
        // same id twice.
        val ids = dayIdDates.map { it.order }.toIntArray()
        val stored = withContext(Dispatchers.IO) {
            dataSource.getByIds(ids)
        }
        return coroutineScope {
            SeriesBuildCoroutine(date, label, stored, this@SeriesProvider, latitude, longitude)(this)
        }
    }
}
