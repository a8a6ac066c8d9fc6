package app.settings;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import analytics.Analytics;

/**
 * Listener of the "theme" preference: the picked value (light, dark or default) is logged and
 * applied as the night mode before the preference stores it. This is the app's body of the R8
 * runnable group app.runnables.DispatchRunnable (kind 3), whose other kinds are library code.
 */
public final class ThemePreferenceListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;
    public final int kind;

    public ThemePreferenceListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        Analytics analytics = fragment.getPresenter().analytics;
        String result = (String) newValue;
        // The raw choice is logged before it is mapped, so the event keeps the string as given.
        Analytics.logEvent(analytics, "theme_changed", result, null, 4);
        int mode;
        if ("light".equals(result)) {
            // night mode off
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if ("dark".equals(result)) {
            // night mode on
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (Build.VERSION.SDK_INT >= 28) {
            // follow the system setting
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            // Night mode off, as GoldenHourApplication applies "default" at each start below API 28
            // (DispatchRunnable's battery-saver mode here changed after a restart).
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
        return true;
    }
}
