/*
 * Runs the Application's start jobs and checks what they leave behind. restart calls onCreate
 * again on the application the runner already created and idles the main looper, so posted start
 * work has finished before any assert. The tests cover the version record in the upgrade
 * preferences, moving the version out of the older updater file, the night mode read from the
 * theme setting, and a WorkManager set up from the app's configuration that must build and run
 * NotificationGenerator.
 */
package app.start

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.AppTestRunner
import com.ixvivia.goldenhour.app.GoldenHourApplication
import com.ixvivia.goldenhour.domain.tasks.workmanager.NotificationGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Application's start jobs: version bookkeeping, night mode, the worker factory. */
@RunWith(AppTestRunner::class)
class ApplicationStartTest {
    private val app = RuntimeEnvironment.getApplication() as GoldenHourApplication

    /**
     * Preferences are read by file name in private mode, the same files the start jobs write.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Runs the start jobs again, as a new process start would. */
    private fun restart() {
        app.onCreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartRecordsTheCurrentVersion() {
        // No restart is needed: the runner already ran onCreate once before this test.
        assertEquals("6.5.1", prefs("com.ixvivia.upgrade").getString("last_known_version", null))
    }

    @Test
    fun versionOfTheOlderUpdaterMovesOverAndIsBroughtUpToDate() {
        // With the current record removed, the restart has only the older updater file to go on.
        prefs("com.ixvivia.upgrade").edit().clear().commit()
        prefs("com.ixvivia.updater.preferences").edit().putString("version_name", "5.4").commit()

        restart()

        // The older file must be fully emptied, not just have its version_name key updated.
        assertTrue(prefs("com.ixvivia.updater.preferences").all.isEmpty())
        assertEquals("6.5.1", prefs("com.ixvivia.upgrade").getString("last_known_version", null))
    }

    @Test
    fun nightModeFollowsTheThemeSetting() {
        val settings = PreferenceManager.getDefaultSharedPreferences(app)

        // commit writes synchronously, so the following onCreate reads the new theme.
        settings.edit().putString("theme", "dark").commit()
        restart()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        settings.edit().putString("theme", "light").commit()
        restart()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        settings.edit().putString("theme", "default").commit()
        restart()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun workManagerFromTheAppsConfigurationRunsNotificationGeneratorBuiltByTheGraph() {
        // The app's configuration is kept, including its worker factory, and only the executor is
        // swapped for a synchronous one.
        val configuration = Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration)
        val workManager = WorkManager.getInstance(app)

        // NotificationGenerator has no (Context, WorkerParameters) constructor: only the graph's
        // factory can build it.
        val request = OneTimeWorkRequest.from(NotificationGenerator::class.java)
        // Waiting on result blocks until the request is enqueued, so the first state read below
        // finds it.
        workManager.enqueue(request).result.get()

        var state = workManager.getWorkInfoById(request.id).get()!!.state
        // The loop polls for up to 10000 ms, idling the main looper and sleeping 20 ms per round;
        // if time runs out the last state read fails the assert below.
        val deadline = System.currentTimeMillis() + 10_000
        while (!state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = workManager.getWorkInfoById(request.id).get()!!.state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
