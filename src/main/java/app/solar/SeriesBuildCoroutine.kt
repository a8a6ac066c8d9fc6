/*
 * Pairs each stored sun-event entity with its computed start-zenith and end-zenith sun hours and
 * merges the three into one entry, keeping the order of requests; an empty request list gives an
 * empty result.
 */
package app.solar

import app.data.SunEventEntity
import sun.DorlaVoTimes
import app.util2.LocationResultMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.joda.time.DateTime

/** Builds one DorlaVoTimes entry for each stored entity. */
class SeriesBuildCoroutine(
    private val context: DateTime,
    private val label: String,
    private val requests: List<SunEventEntity>,
    private val dataSource: SeriesProvider,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<DorlaVoTimes> {
        // Resolved once from the shared date and label, so every entry uses the same offset.
        val offset = LocationResultMapper.getZoneOffsetHours(context, label)
        val uiDays = requests.map { dataSource.converter.toUiModel(it) }
        return uiDays.map { uiDay ->
            val start = scope.async {
                DailyDemandCoroutine(dataSource, latitude, longitude, context, offset, uiDay)()
            }.await()
            val end = scope.async {
                DailyEnergyCoroutine(dataSource, latitude, longitude, context, offset, uiDay)()
            }.await()
            dataSource.combiner.combine(context, label, uiDay, start, end)
        }
    }
}
