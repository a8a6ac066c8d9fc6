/*
 * Checks the sun data built for one saved place against commons-suncalc. The first test builds a
 * SunRepository from the provider and its calculators and runs SunBundleLoader, then compares
 * rise, set and current positions, the four golden and blue sectors and the 24 hourly azimuth
 * marks with library values. The second runs PairedSummaryCoroutine and checks the day phase's
 * start and the count of phases. Both reuse a provider wired as in SeriesProviderTest on a fresh
 * database.
 */
package app.solar

import app.AppTestRunner
import app.data.local.DatabaseTestSupport
import app.data.local.DorlaVoDataSource
import app.location.GeoLocation
import app.sun.DorlaVoTimesMapper
import app.sun.SunCalc
import app.sun2.SunEventMapper
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.ixvivia.goldenhour.app.GoldenHourApplication
import org.shredzone.commons.suncalc.SunPosition
import org.shredzone.commons.suncalc.SunTimes
import sun.DorlaVoSector
import sun.SunPositionType
import sun.SunSectorType
import java.time.Instant

/** The map page's and the sun-times page's sun data for a saved place, against commons-suncalc. */
@RunWith(AppTestRunner::class)
class SunBundleLoaderTest {
    private val berlin = GeoLocation(2, 2, "Berlin", 52.52, 13.405, "Germany", "Europe/Berlin")
    /**
     * The expected values use the place's own zone, so hour marks and dates fall on the same local
     * day as the loader's.
     */
    private val zone = DateTimeZone.forID(berlin.timeZoneId)
    private lateinit var provider: SeriesProvider

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as GoldenHourApplication
        val dataSource = DorlaVoDataSource(DatabaseTestSupport.open().dorlaVoDao())
        provider = SeriesProvider(SunCalc(), dataSource, SunEventMapper(app), DorlaVoTimesMapper())
    }

    @After
    fun tearDown() = DatabaseTestSupport.close()

    /**
     * The library's azimuth of the sun over the place at an instant, used as the expected value
     * for positions, sector bounds and hour marks.
     */
    private fun azimuth(millis: Long) = SunPosition.compute().at(berlin.latitude, berlin.longitude)
        .on(Instant.ofEpochMilli(millis)).execute().azimuth

    /**
     * Fixed to the same local day as the two tests; a crossing the library cannot find throws at
     * the !!.
     */
    private fun crossing(rise: Boolean, altitude: Double): Long {
        val times = SunTimes.compute().on(2024, 10, 15).timezone(berlin.timeZoneId)
            .at(berlin.latitude, berlin.longitude).twilight(altitude).execute()
        return (if (rise) times.rise else times.set)!!.toInstant().toEpochMilli()
    }

    @Test
    fun sunMapOfAnAutumnAfternoon() {
        // 14:30 UTC is an afternoon hour in the place's zone, so the NOW position falls between
        // rise and set.
        val now = DateTime(2024, 10, 15, 14, 30, DateTimeZone.UTC)
        val repository = SunRepository(provider, PhaseCalculatorHolder(SunCalc(), provider),
            GoldenBlueHours(SunCalc(), provider), MetricSeriesBuilder(SunCalc()))
        val map = runBlocking { with(SunBundleLoader(berlin, now, repository)) { invoke() } }

        assertEquals(TwilightPhase.DAY.order, map.dayDorlaVoTimes.dorlaVo.id)
        // rise, set and now, each with the sun's azimuth at that instant
        val positions = map.sunPositions.map { it as sun.SunPosition }
        assertEquals(listOf(SunPositionType.SUN_RISE, SunPositionType.SUN_SET, SunPositionType.NOW), positions.map { it.type })
        // Rise and set are taken from the loaded day phase itself, so this checks azimuths only;
        // the day's times are checked against the library in the second test.
        val instants = listOf(map.dayDorlaVoTimes.start.millis, map.dayDorlaVoTimes.end.millis, now.millis)
        positions.zip(instants).forEach { (position, millis) -> assertEquals(azimuth(millis), position.azimuthAngle!!, 0.5) }
        val sky = SunPosition.compute().at(berlin.latitude, berlin.longitude).on(Instant.ofEpochMilli(now.millis)).execute()
        // The elevation at now is the library's altitude within 0.2°, tighter than the 0.5° used
        // for azimuths.
        assertEquals(sky.altitude, positions[2].elevationAngle!!, 0.2)

        // evening blue, morning golden, evening golden, morning blue: azimuths at start and end
        val sectors = map.sunSectors.map { it as DorlaVoSector }
        assertEquals(listOf(SunSectorType.BLUE_HOUR, SunSectorType.GOLDEN_HOUR, SunSectorType.GOLDEN_HOUR, SunSectorType.BLUE_HOUR), sectors.map { it.type })
        // Each pair is the crossing at the sector's start and at its end, with the same altitudes
        // as phases 14, 6, 12 and 4 in SeriesProviderTest; for example the morning golden sector
        // runs from the morning crossing of -4° to that of 6°.
        val bounds = listOf(
            crossing(false, -4.0) to crossing(false, -6.0), crossing(true, -4.0) to crossing(true, 6.0),
            crossing(false, 6.0) to crossing(false, -4.0), crossing(true, -6.0) to crossing(true, -4.0))
        sectors.zip(bounds).forEach { (sector, bound) ->
            assertEquals(azimuth(bound.first), sector.azimuthStart, 0.5)
            assertEquals(azimuth(bound.second), sector.azimuthEnd, 0.5)
        }

        // the sun's azimuth at each full hour of the day in the place's zone
        val marks = map.hourMarks.map { it as Double }
        assertEquals(24, marks.size)
        // Mark i is compared with the azimuth at local i:00 in the place's zone, so the list
        // starts at local midnight and steps one hour.
        marks.forEachIndexed { hour, mark ->
            assertEquals(azimuth(DateTime(2024, 10, 15, hour, 0, zone).millis), mark, 0.5)
        }
    }

    @Test
    fun sunGridOfAPlaceByItsZone() {
        val date = DateTime(2024, 10, 15, 0, 0, zone)
        // The coroutine is invoked with runBlocking's scope as its argument.
        val grid = runBlocking { PairedSummaryCoroutine(berlin, date, CalculatorHolder(provider))(this) }
        assertEquals(TwilightPhase.DAY.order, grid.dayDorlaVoTimes.dorlaVo.id)
        assertEquals(crossing(true, -0.83333).toDouble(), grid.dayDorlaVoTimes.start.millis.toDouble(), 120_000.0)
        // Fifteen phases, the same count a full day's series has in SeriesProviderTest.
        assertEquals(15, grid.dorlaVoTimes.size)
    }
}
