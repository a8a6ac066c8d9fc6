/*
 * Computes sunrise, sunset and current sun positions for one place and date, reusing one zone
 * offset for all three.
 */
package app.solar

import org.joda.time.DateTime as CoordinatePoint
import org.joda.time.DateTimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.util2.LocationResultMapper

/** Lädt Sonnen- und Twilight-Phasdendaten */
internal class SunDataLoader(
    private val store: CoordinatePoint,
    private val place: String,
    private val sunApi: PhaseCalculatorHolder,
    private val lat: Double,
    private val lon: Double
) {

    /** Lädt Sonnen- und Twilight-Phasdendaten */
    suspend operator fun invoke() = coroutineScope {
        // The place's offset in hours at the stored instant.
        val offset = LocationResultMapper.getZoneOffsetHours(
            store,
            place
        )
        // The same instant in the place's zone; only the NOW position uses it.
        val today = store.withZone(DateTimeZone.forID(place))
        // Fetched first, because rise and set use its start and end.
        val sunTimes = sunApi.calculator
            .fetchDailyValues(
                latitude = lat,
                longitude = lon,
                label = place,
                date = store,
                phase = TwilightPhase.DAY
            )
        val rise = async { SunRiseLoader(sunApi, lat, lon, sunTimes = sunTimes, offset = offset)() }.await()
        val set = async { SunSetLoader(sunApi, lat, lon, sunTimes = sunTimes, offset = offset)() }.await()
        val now = async { NowLoader(sunApi, lat, lon, store = today, offset = offset)() }.await()
        // The list is ordered rise, set, now, and any entry may be null if its calculation threw.
        listOf(rise, set, now)
    }
}
