package app.settings;

import androidx.preference.Preference;

import app.runnables.DispatchRunnable;

/**
 * Listener of the "theme" preference: the picked value (light, dark or default) is handed to
 * DispatchRunnable's kind 3, which logs it and applies it as the night mode, before the preference
 * stores it.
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
        new DispatchRunnable(fragment, 3, newValue).run();
        return true;
    }
}
