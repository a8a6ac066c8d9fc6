package app.runnables

import android.graphics.Typeface
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat

import analytics.Analytics
import app.settings.SettingsFragment

/**
 * Runs one of several actions chosen by kind; target and argument are cast to that action's types,
 * so a mismatched pair throws ClassCastException here. The library-internal kinds are cut
 * (DispatchRunnable.kt.cut); any other kind does nothing.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val font = target as ResourcesCompat.FontCallback
                font.onFontRetrieved(argument as Typeface)
            }

            3 -> {
                val fragment = target as SettingsFragment
                val pref = fragment.getPresenter().analytics as Analytics
                val result = argument as String
                // The raw choice is logged before it is mapped, so the event keeps the string as
                // given.
                Analytics.logEvent(pref, "theme_changed", result, null, 4)
                val mode = when (result) {
                    // night mode off
                    "light" -> 1
                    // night mode on
                    "dark" -> 2
                    else -> {
                        // Any string other than "light" or "dark" lands here, so the fallback
                        // depends on the API level.
                        if (Build.VERSION.SDK_INT >= 28) {
                            // follow the system setting
                            -1
                        } else {
                            // follow battery saver
                            3
                        }
                    }
                }
                AppCompatDelegate.setDefaultNightMode(mode)
            }
        }
    }
}
