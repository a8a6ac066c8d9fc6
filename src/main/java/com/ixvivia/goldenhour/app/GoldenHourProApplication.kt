/*
 * Runs the process-wide startup: it reads the app's config, applies the theme, starts ads, startup
 * helpers, alarms, tracking and sync, then runs a one-time cleanup of leftover files. The config
 * field is assigned first in onCreate because applyTheme and initAds both read it.
 */
package com.ixvivia.goldenhour.app

import android.app.Application
import android.content.Context
import com.ixvivia.goldenhour.ads.AdsInitializer
import com.ixvivia.goldenhour.scheduler.notification.alarmmanager.AlarmScheduler
import shared.lib.core.data.prefs.ThemeProvider
import shared.lib.core.logging.impl.Logger
import shared.lib.core.startup.app.AppStartup
import shared.lib.core.startup.app.Starter
import shared.lib.core.ui.theme.ThemeManager
import java.io.File

class GoldenHourProApplication : Application() {

    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: GoldenHourConfig

    override fun onCreate() {
        this.config = GoldenHourConfig(this)

        AppStartup.setup(this)

        // Called before super.onCreate, so the theme is already set when the base Application
        // startup runs.
        applyTheme()
        super.onCreate()

        initAds()
        Starter.create(this).init(this)
        AlarmScheduler.schedule(this)
        AppStartup.startTracking(this)
        AppStartup.startSync(this)

        clearLegacyData()
    }

    private fun applyTheme() {
        // Night mode takes whatever theme ThemeProvider holds, while day mode always forces
        // "light".
        if (config.isNightMode) {
            val theme = ThemeProvider(this).theme
            ThemeManager.setTheme(theme)
        } else {
            ThemeManager.setTheme("light")
        }
    }

    private fun initAds() {
        if (config.isAdsEnabled) {
            // The completion callback is empty, so nothing waits on or reacts to ad initialization
            // finishing.
            AdsInitializer.initialize(this) { }
        }
    }

    /**
     * Deletes leftover data files once and reports when any of them existed.
     */
    private fun clearLegacyData() {
        val l = Logger(this)
        try {
            val sp = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            // The "fixed_2" flag lets this body run at most once per install. If anything throws
            // before the flag is written, the catch only logs it, and the cleanup is tried again
            // on the next launch.
            if (!sp.contains("fixed_2")) {
                val zoomTables = File(filesDir, "ZoomTables.data")
                val savedClientParameters = File(filesDir, "SavedClientParameters.data.cs")
                val controlledParameters1 = File(filesDir, "DATA_ServerControlledParametersManager.data.$packageName")
                val controlledParameters2 = File(filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")
                // Reports only when at least one of the four files was present. The deletes below
                // run either way, and File.delete on a missing file just returns false.
                if (zoomTables.exists() || savedClientParameters.exists() || controlledParameters1.exists() || controlledParameters2.exists()) {
                    l.report("google_bug_154855417")
                }
                zoomTables.delete()
                savedClientParameters.delete()
                controlledParameters1.delete()
                controlledParameters2.delete()
                sp.edit().putBoolean("fixed_2", true).apply()
            }
        } catch (e: Exception) {
            l.logException(e)
        }
    }
}
