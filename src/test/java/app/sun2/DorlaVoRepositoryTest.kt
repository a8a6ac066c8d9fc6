/*
 * Loads the reminder sun phases from a freshly opened test database through DorlaVoRepository and
 * checks their ids and names. It then checks that every phase comes back equal after a trip
 * through one shared Parcel.
 */
package app.sun2

import android.os.Parcel
import app.AppTestRunner
import app.data.local.DatabaseTestSupport
import app.data.local.DorlaVoDataSource
import app.solar.DorlaVo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.ixvivia.goldenhour.app.GoldenHourApplication

/** The sun phases offered for reminders, as the sun-phase sheet loads and hands them on. */
@RunWith(AppTestRunner::class)
class DorlaVoRepositoryTest {
    /**
     * Closes the database after each test, so the next test opens a new one.
     */
    @After
    fun tearDown() = DatabaseTestSupport.close()

    @Test
    fun phasesOfANewInstallSurviveAParcel() {
        val app = RuntimeEnvironment.getApplication() as GoldenHourApplication
        val interactor: DorlaVoInteractor =
            DorlaVoRepository(DorlaVoDataSource(DatabaseTestSupport.open().dorlaVoDao()), SunEventMapper(app))
        // getOrThrow rethrows a failed load, so a failure shows its own cause here.
        val phases = runBlocking { interactor.loadSunPhases() }.getOrThrow()
        // Ids run 1 to 17 without 8 and 10, which gives 15 phases in this order.
        assertEquals((1..17).filter { it != 8 && it != 10 }, phases.map { it.id })
        val day = phases.first { it.id == 9 }
        assertEquals(listOf("Day", "Day"), listOf(day.shortName, day.fullName))
        assertEquals("Night : evening", phases.last().fullName)

        // All phases go into one parcel in sequence. The read position is set back to 0 and they
        // are read in the same order. Equality then depends on DorlaVo's equals.
        val parcel = Parcel.obtain()
        phases.forEach { parcel.writeParcelable(it, 0) }
        parcel.setDataPosition(0)
        val read = phases.map { parcel.readParcelable<DorlaVo>(DorlaVo::class.java.classLoader) }
        assertEquals(phases, read)
        parcel.recycle()
    }
}
