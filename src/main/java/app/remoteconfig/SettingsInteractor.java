package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import app.theme.ThemeOptionCoroutine;
import app.time.data.TimeFetcher;
import app.util.DateFormatter;

/**
 * The app's settings: the default shared preferences that the settings screen writes, and the two
 * badge flags of the remote config (primaryFlag: the Golden Hour Plus sale badge, secondaryFlag:
 * the settings badge), which a FlagCountDownTimer clears again.
 */
public final class SettingsInteractor {
    public final SharedPreferences preferences;
    public final TimeFetcher timeDataSource;
    public final RemoteConfigInitializer remoteConfig;
    public final MutableLiveData<Boolean> primaryFlag;
    public final MutableLiveData<Boolean> secondaryFlag;
    /** Whether the themes are unlocked, so that the theme setting is offered: from the stored unlock. */
    public final MutableLiveData<Boolean> themeEnabled;

    public SettingsInteractor(Context context, TimeFetcher timeDataSource) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.timeDataSource = timeDataSource;
        this.remoteConfig = (RemoteConfigInitializer) InitializerFactory.DEFAULT.invoke();
        this.primaryFlag = remoteConfig.goldenHourBadge;
        this.secondaryFlag = remoteConfig.settingsBadge;
        this.themeEnabled = new MutableLiveData<>(preferences.getBoolean(ThemeOptionCoroutine.THEMES_UNLOCKED, false));
    }

    /**
     * The first day of the week (java.util.Calendar numbering) of the "week_start" setting, under
     * the name the presenters' providers call it by.
     */
    public final int getCount() {
        String value = preferences.getString("week_start", "2");
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 2;
        }
    }

    /** The time formatter of the "time_format" setting (0 system, 1 24 hours, 2 12 hours). */
    public final DateFormatter getTimeFormatter() {
        String value = preferences.getString("time_format", "0");
        return new DateFormatter(value == null ? 0 : Integer.parseInt(value));
    }

    /** The reminder sound of the "notification_sound" setting, else the default notification sound. */
    public final Uri getNotificationSound() {
        String value = preferences.getString("notification_sound", null);
        if (value == null) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        return value.isEmpty() ? null : Uri.parse(value);
    }

    /** Ads are off while the "ads_free_until" time lies ahead. */
    public final boolean isAdsFree() {
        return System.currentTimeMillis() < preferences.getLong("ads_free_until", 0L);
    }
}
