/*
 * Compares SeriesProvider's sun phases with times computed directly by commons-suncalc. Each phase
 * id maps to the altitude crossings at its start and end; reference turns a crossing into epoch
 * milliseconds for the place's day and zone, and assertPhase checks start, end, duration and noon
 * within two minutes. assertDay asks for a whole day's series and expects exactly the mapped ids
 * in ascending order, and the other tests cover single phases, phases asked for by id, and a day
 * with no crossing.
 */
package app.solar

import app.data.local.DatabaseTestSupport
import app.data.local.DorlaVoDataSource
import app.sun.DorlaVoTimesMapper
import app.sun.SunCalc
import app.sun2.SunEventMapper
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.AppTestRunner
import org.robolectric.RuntimeEnvironment
import com.ixvivia.goldenhour.app.GoldenHourApplication
import org.shredzone.commons.suncalc.SunTimes
import sun.DorlaVoTimes

/** The day's sun phases from SeriesProvider on a new install's phases, against commons-suncalc. */
@RunWith(AppTestRunner::class)
class SeriesProviderTest {
    /**
     * Rebuilt for each test on a database that setUp opens and tearDown closes, so no phase data
     * is carried from one test to the next.
     */
    private lateinit var provider: SeriesProvider

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as GoldenHourApplication
        val dataSource = DorlaVoDataSource(DatabaseTestSupport.open().dorlaVoDao())
        provider = SeriesProvider(SunCalc(), dataSource, SunEventMapper(app), DorlaVoTimesMapper())
    }

    @After
    fun tearDown() = DatabaseTestSupport.close()

    private class Place(val lat: Double, val lon: Double, val zone: String)

    private val berlin = Place(52.52, 13.405, "Europe/Berlin")
    private val capeTown = Place(-33.92, 18.42, "Africa/Johannesburg")

    // Phase id -> (crossing, sun's altitude) at its start and at its end; null: not reached.
    private val rise = true
    /**
     * true stands for the morning (rise) crossing and false for the evening (set) crossing of the
     * given altitude.
     */
    private val set = false
    /**
     * assertDay expects exactly these fifteen ids in this order, so ids 8 and 10 must not appear
     * in a full day's series. Example: phase 6 runs from the morning crossing of -4° to the
     * morning crossing of 6°, and phase 9 runs from the rise to the set at -0.83333°, the altitude
     * the sunrise test uses.
     */
    private val phases = mapOf(
        1 to listOf(null, rise to -18.0),
        2 to listOf(rise to -18.0, rise to -12.0),
        3 to listOf(rise to -12.0, rise to -6.0),
        4 to listOf(rise to -6.0, rise to -4.0),
        5 to listOf(rise to -6.0, rise to -0.83333),
        6 to listOf(rise to -4.0, rise to 6.0),
        7 to listOf(rise to -0.83333, rise to 0.0),
        9 to listOf(rise to -0.83333, set to -0.83333),
        11 to listOf(set to 0.0, set to -0.83333),
        12 to listOf(set to 6.0, set to -4.0),
        13 to listOf(set to -0.83333, set to -6.0),
        14 to listOf(set to -4.0, set to -6.0),
        15 to listOf(set to -6.0, set to -12.0),
        16 to listOf(set to -12.0, set to -18.0),
        17 to listOf(set to -18.0, null),
    )

    /**
     * Midnight in the place's own zone, so the day SeriesProvider computes is the same local day
     * that reference passes to SunTimes.
     */
    private fun date(place: Place, year: Int, month: Int, day: Int) =
        DateTime(year, month, day, 0, 0, DateTimeZone.forID(place.zone))

    /**
     * SunTimes is limited to the given altitude with twilight(), and rise or set is picked by the
     * crossing's flag; a null crossing means the phase has no time at that end, while a crossing
     * the library cannot find throws at the !!.
     */
    private fun reference(place: Place, date: DateTime, crossing: Pair<Boolean, Double>?): Long? {
        if (crossing == null) return null
        val times = SunTimes.compute().on(date.year, date.monthOfYear, date.dayOfMonth).timezone(place.zone)
            .at(place.lat, place.lon).twilight(crossing.second).execute()
        return (if (crossing.first) times.rise else times.set)!!.toInstant().toEpochMilli()
    }

    private fun assertTime(what: String, expected: Long?, actual: DateTime?) {
        if (expected == null) {
            assertNull(what, actual)
        } else {
            // The 120000 ms tolerance is two minutes; a null actual time where one was expected
            // fails at the !! rather than in the compare.
            assertEquals(what, expected.toDouble(), actual!!.millis.toDouble(), 120_000.0)
        }
    }

    private fun assertPhase(place: Place, date: DateTime, times: DorlaVoTimes) {
        val (start, end) = phases.getValue(times.dorlaVo.id)
        val expectedStart = reference(place, date, start)
        val expectedEnd = reference(place, date, end)
        assertTime("start of ${times.dorlaVo.id}", expectedStart, times.start)
        assertTime("end of ${times.dorlaVo.id}", expectedEnd, times.end)
        // Duration is 0 whenever either end is missing; phase 1 has no start, so its expected
        // duration is 0 whatever its end.
        val duration = if (times.start == null || times.end == null) 0L else times.end.millis - times.start.millis
        assertEquals(duration, times.duration)
        // Noon is the library's noon for the same day and place, and every phase of the day must
        // carry it.
        val noon = SunTimes.compute().on(date.year, date.monthOfYear, date.dayOfMonth).timezone(place.zone)
            .at(place.lat, place.lon).execute().noon!!.toInstant().toEpochMilli()
        assertTime("noon of ${times.dorlaVo.id}", noon, times.noon)
    }

    private fun assertDay(place: Place, date: DateTime) {
        // buildSeries is a suspend function, so runBlocking runs it to completion on the test
        // thread.
        val series = runBlocking { provider.buildSeries(place.lat, place.lon, place.zone, date) }
        assertEquals(phases.keys.toList(), series.map { it.dorlaVo.id })
        series.forEach { assertPhase(place, date, it) }
    }

    @Test
    fun everyPhaseOfAnAutumnDayInBerlin() = assertDay(berlin, date(berlin, 2024, 10, 15))

    @Test
    fun everyPhaseOfAWinterDayInCapeTown() = assertDay(capeTown, date(capeTown, 2024, 6, 21))

    @Test
    fun sunriseAndSunsetByPhase() {
        val date = date(berlin, 2024, 3, 31)
        val sunrise = runBlocking { provider.fetchDailyValues(berlin.lat, berlin.lon, berlin.zone, date, TwilightPhase.MORNING_DAY) }
        val sunset = runBlocking { provider.fetchDailyValues(berlin.lat, berlin.lon, berlin.zone, date, TwilightPhase.EVENING_DAY) }
        assertTime("sunrise", reference(berlin, date, rise to -0.83333), sunrise.start)
        // The sunrise phase has zero length: its start and end are the same instant.
        assertEquals(sunrise.start, sunrise.end)
        assertTime("sunset", reference(berlin, date, set to -0.83333), sunset.end)
        assertEquals("Sunrise", sunrise.dorlaVo.fullName)
    }

    @Test
    fun phasesByIdInTheOrderAsked() {
        val date = date(berlin, 2024, 10, 15)
        val series = runBlocking {
            // Phases are returned in the order of the list passed in, not by id: EVENING_BLUE_HOUR
            // comes first as id 14, MORNING_GOLDEN_HOUR second as id 6.
            provider.buildSeriesForDays(berlin.lat, berlin.lon, berlin.zone, date, listOf(TwilightPhase.EVENING_BLUE_HOUR, TwilightPhase.MORNING_GOLDEN_HOUR))
        }
        assertEquals(listOf(14, 6), series.map { it.dorlaVo.id })
        assertEquals(listOf("Blue hour : evening", "Golden hour : morning"), series.map { it.dorlaVo.fullName })
        assertEquals(listOf("Blue hour", "Golden hour"), series.map { it.dorlaVo.shortName })
    }

    @Test
    fun aZenithTheSunDoesNotReachHasNoTime() {
        // At this latitude the sun does not cross the day phase's altitude on the chosen day, so
        // the phase must come back with null ends and duration 0 instead of throwing.
        val tromso = Place(69.65, 18.96, "Europe/Oslo")
        val day = runBlocking {
            provider.fetchDailyValues(tromso.lat, tromso.lon, tromso.zone, date(tromso, 2024, 6, 21), TwilightPhase.DAY)
        }
        assertNull(day.start)
        assertNull(day.end)
        assertEquals(0L, day.duration)
    }
}
