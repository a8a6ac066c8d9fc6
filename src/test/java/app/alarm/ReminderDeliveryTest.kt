/*
 * Robolectric tests of two reminder paths: a boot broadcast must leave the one-time work and the
 * twelve-hour periodic work queued under their unique names, and a scheduler's pending intent,
 * once sent, must end as a posted notification. WorkManager is replaced by its test version on a
 * synchronous executor, and the main looper is drained before each check. The results are read
 * back from WorkManager's unique-work lists and from the shadow NotificationManager.
 */
package app.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.convert.AlarmInfo
import app.notification.channel.ChannelManager
import app.system.NotificationScheduler
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The boot start of the reminder work (the boot receiver reads the app's own graph through
 * its Hilt entry point), and an alarm's delivery as a notification.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderDeliveryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The synchronous executor runs enqueued work on the calling thread, so queries right
        // after idle() see the settled state. The test WorkManager has to be in place before the
        // receiver asks WorkManager.getInstance for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @Test
    fun bootQueuesTheOneTimeAndTheDailyWorkUnderTheirNames() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Broadcasts are delivered on the main looper; idle() drains it so the receiver has run
        // before anything is asserted.
        shadowOf(app.mainLooper).idle()

        val workManager = WorkManager.getInstance(app)
        // A size of 1 shows the name got exactly one request: neither none nor a duplicate.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("com.ixvivia.goldenhour.ONE_TIME_WORK").get().size)
        val daily = workManager.getWorkInfosForUniqueWork("com.ixvivia.goldenhour.DAILY_WORK").get()
        assertEquals(1, daily.size)
        // 12 * 3,600,000 ms = 43,200,000 ms, a repeat every twelve hours.
        assertEquals(12 * 3600_000L, daily[0].periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun alarmBroadcastPostsTheNotificationWithItsTitleAndTextOnTheChannel() {
        val scheduler = NotificationScheduler(app, app.getSystemService(AlarmManager::class.java))
        // The 7 comes back as the notification id, "Home" as its title and the last string as its
        // text.
        scheduler.createPendingIntent(AlarmInfo(7, 0L, "Home", "Golden hour @ 18:40")).send()
        shadowOf(app.mainLooper).idle()

        // getNotification looks the posted notification up by that same id 7.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals(ChannelManager.SUN_CHANNEL_ID, notification.channelId)
        assertEquals("Home", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Golden hour @ 18:40", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
    }
}
