package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.time.data.TimeFetcher;

/**
 * The app's settings: the default shared preferences that the settings screen writes.
 */
public final class SettingsInteractor {
    public final SharedPreferences sharedPreferences;
    public final TimeFetcher timeDataSource;

    public SettingsInteractor(Context context, TimeFetcher timeDataSource) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.timeDataSource = timeDataSource;
    }
}
