package app.settings;

import Y7.h_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import app.analytics.Analytics;
import app.domain.PlusState;
import app.remoteconfig.SettingsInteractor;
import app.presentation.SettingsPresenter;
import app.rating.AppRating;
import app.ringtone.RingtoneHelper;
import app.tracking.EventLogger;
import app.util.DeviceInfo;
import app.util.IntentUtils;
import app.web.WebPages;

import i.i_2;

import java.util.Locale;

import k0.z_2;

import p0.n_2;

import t0.w_2;
import t0.x_2;

/**
 * Settings screen. It inflates the top preference XML, keeps summaries current, and sends each
 * click to the presenter by key.
 */
public final class SettingsFragment extends HiltFragment implements SharedPreferences.OnSharedPreferenceChangeListener, n_2 {

    public SettingsPresenter presenter;

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        h_2.e("view", view);
        super.L(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.app_toolbar);
        if (toolbar != null) {
            toolbar.setTitle(o(R.string.nav_menu_settings));
        }

        SettingsPresenter presenter = getPresenter();
        SettingsFragment settingsFragment = (SettingsFragment) presenter.fragment;
        x_2 preferenceManager = settingsFragment.v0;
        // v0 is null until the base setup has run, so this code depends on that order.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = settingsFragment.R();
        // d is true only while the XML is inflated and attached. It is reset before the root is
        // swapped.
        preferenceManager.d = true;
        w_2 preferenceInflater = new w_2(context, preferenceManager);
        XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.preferences_top);
        PreferenceGroup inflatedGroup;
        // The finally block closes the parser even when inflation throws.
        try {
            inflatedGroup = preferenceInflater.c(xmlResourceParser);
        } finally {
            xmlResourceParser.close();
        }
        PreferenceScreen newRoot = (PreferenceScreen) inflatedGroup;
        newRoot.k(preferenceManager);
        // Pending edits made during attachment are written with apply(), which does not block.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.f;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.d = false;
        x_2 preferenceManager2 = settingsFragment.v0;
        PreferenceScreen oldRoot = (PreferenceScreen) preferenceManager2.g;
        // The old root's n() runs before it is replaced. Setting the same root again does nothing.
        if (newRoot != oldRoot) {
            if (oldRoot != null) {
                oldRoot.n();
            }
            preferenceManager2.g = newRoot;
            settingsFragment.x0 = true;
            if (settingsFragment.y0) {
                Handler handler = settingsFragment.A0;
                // Message 1 is queued only if it is not already pending, so repeated swaps cause
                // one post.
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        x_2 sharedPreferenceManager = ((PreferenceScreen) settingsFragment.v0.g).y;
        SharedPreferences sharedPreferences;
        // With no backing preferences the listener is never registered, and summaries are only set
        // once below.
        if (sharedPreferenceManager != null) {
            sharedPreferences = sharedPreferenceManager.c();
        } else {
            sharedPreferences = null;
        }

        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(settingsFragment);
        }
        ListPreference themePreference = (ListPreference) settingsFragment.Y("theme");
        if (themePreference != null) {
            themePreference.B = new ThemePreferenceListener(settingsFragment, 0);
        }
        PreferenceScreen screen = (PreferenceScreen) settingsFragment.v0.g;
        // Only two levels are visited: the root's children and the children of groups directly
        // under it. Deeper groups are skipped, and group preferences themselves get no summary.
        int count = screen.l0.size();
        for (int i = 0; i < count; i++) {
            Preference child = ((PreferenceScreen) settingsFragment.v0.g).A(i);
            h_2.d("getPreference(...)", child);
            if (!(child instanceof PreferenceGroup)) {
                String s = child.I;
                h_2.d("getKey(...)", s);
                settingsFragment.updatePreferenceSummary(child, s);
            } else {
                PreferenceGroup preferenceGroup = (PreferenceGroup) child;
                int count2 = preferenceGroup.l0.size();
                for (int j = 0; j < count2; j++) {
                    Preference nested = preferenceGroup.A(j);
                    h_2.d("getPreference(...)", nested);
                    String s2 = nested.I;
                    h_2.d("getKey(...)", s2);
                    settingsFragment.updatePreferenceSummary(nested, s2);
                }
            }
        }
        SettingsInteractor settingsInteractor = (SettingsInteractor) presenter.interactor;
        // Kind 0 handlers react to the theme flag and kind 1 handlers react to the plus flag. Both
        // observers are registered with this fragment as the first argument.
        FunctionObserver functionObserver = new FunctionObserver(0, new PreferenceStateHandler(presenter, 0));
        settingsInteractor.themeEnabled.d(settingsFragment, functionObserver);
        FunctionObserver functionObserver2 = new FunctionObserver(0, new PreferenceStateHandler(presenter, 1));
        settingsInteractor.plusEnabled.d(settingsFragment, functionObserver2);
    }

    @Override
    public final boolean Z(Preference preference) {
        String key = preference.I;
        if (key != null) {
            switch (key) {
                case "more_from_developer": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "more_from_developer", null, null, 6);
                    i_2 activity = ((SettingsArguments) presenter.navigator).fragment.h();
                    if (activity != null) {
                        String developerId = activity.getString(R.string.website);
                        // The URL is the google_play_apps string with the website string appended.
                        String url = activity.getString(R.string.google_play_apps) + developerId;
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                    return true;
                }
                case "rate": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "app_rate", null, null, 6);
                    Context context = ((SettingsArguments) presenter.navigator).fragment.j();
                    if (context != null) {
                        AppRating.rate(context);
                    }
                    return true;
                }
                case "coordinate_format":
                    EventLogger.logEvent((Analytics) getPresenter().analytics, "format_coordinates", null, null, 6);
                    return true;
                case "time_format":
                    EventLogger.logEvent((Analytics) getPresenter().analytics, "format_time", null, null, 6);
                    return true;
                case "week_start":
                    EventLogger.logEvent((Analytics) getPresenter().analytics, "start_week_on", null, null, 6);
                    return true;
                case "support": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "app_support", null, null, 6);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    Context context = navigator.fragment.j();
                    if (context != null) {
                        // Navigation is skipped when the fragment has no context, but the click
                        // still counts as handled.
                        context.startActivity(navigator.intentFactory.createIntent(2131296647));
                    }
                    return true;
                }
                case "feedback": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "app_feedback", null, null, 6);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    Context context = navigator.fragment.j();
                    if (context != null) {
                        String email = context.getString(2131886226);
                        h_2.d("getString(...)", email);
                        // The subject has the form "[<applicationName>] " followed by a string
                        // resource.
                        String subject = "[" + navigator.applicationName + "] " + context.getString(2131886089);
                        String deviceLabel = context.getString(2131886083);
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                        String osLabel = context.getString(2131886081);
                        String release = Build.VERSION.RELEASE;
                        String localeLabel = context.getString(2131886084);
                        String language = Locale.getDefault().getLanguage();
                        String country = Locale.getDefault().getCountry();
                        String info = DeviceInfo.getInfo(context);
                        String infoLabel = context.getString(2131886082);
                        // densityDpi / 160 is integer division, so for example 420 dpi gives 2,
                        // printed as "2.0".
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        int widthPixels = displayMetrics.widthPixels;
                        int heightPixels = displayMetrics.heightPixels;
                        Intent intent = Intent.createChooser(IntentUtils.createEmailIntent(subject,
                                deviceLabel + manufacturer + " " + model + "\n" + osLabel + release + "\n" + localeLabel + language + " / "
                                + country + "\n" + infoLabel + info + "\n" + context.getString(2131886085)
                                + context.getString(2131886088) + Integer.toString(widthPixels) + " "
                                + context.getString(2131886087) + Integer.toString(heightPixels) + " "
                                + context.getString(2131886086) + Float.toString(displayMetrics.densityDpi / 160)
                                + "\n\n" + context.getString(2131886147) + "\n\n", email), null);
                        // setFlags replaces any flags already on the chooser intent.
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                    }
                    return true;
                }
                case "theme":
                    EventLogger.logEvent((Analytics) getPresenter().analytics, "theme", null, null, 6);
                    return true;
                case "theme_unlock": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "theme_unlock", null, null, 6);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    z_2 fragment = navigator.fragment;
                    if (fragment.j() != null) {
                        fragment.W(navigator.intentFactory.createIntent(2131296641));
                    }
                    return true;
                }
                case "notification_sound": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "notification_sound", null, null, 6);
                    Uri currentUri = ((SettingsInteractor) presenter.interactor).getNotificationSound();
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    Uri defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                    z_2 fragment = navigator.fragment;
                    String title = fragment.o(2131886413);
                    h_2.d("getString(...)", title);
                    Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                    intent.putExtra("android.intent.extra.ringtone.TITLE", title);
                    // The default and silent entries are offered. Choosing silent comes back as no
                    // URI, which w() stores as "".
                    intent.putExtra("android.intent.extra.ringtone.TYPE", 7);
                    intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                    intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                    intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", defaultUri);
                    intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", currentUri);
                    // Request code 0 must match the check at the top of w(), which handles the
                    // picker result.
                    fragment.X(0, intent);
                    return true;
                }
                case "privacy_policy": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "privacy_policy", null, null, 6);
                    i_2 activity = ((SettingsArguments) presenter.navigator).fragment.h();
                    if (activity != null) {
                        String url = activity.getString(2131886265);
                        h_2.d("getString(...)", url);
                        WebPages.open(activity, url);
                    }
                    return true;
                }
                case "open_source_licences": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "open_source_licences", null, null, 6);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    z_2 fragment = navigator.fragment;
                    if (fragment.j() != null) {
                        fragment.W(navigator.intentFactory.createIntent(2131296645));
                    }
                    return true;
                }
                case "remove_ads": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "remove_ads", null, null, 6);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    z_2 fragment = navigator.fragment;
                    if (fragment.j() != null) {
                        fragment.W(navigator.intentFactory.createIntent(2131296643));
                    }
                    return true;
                }
                case "golden_hour_plus": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "plus_version", null, null, 6);
                    PlusState plusState = (PlusState) ((SettingsInteractor) presenter.interactor).plusState.a();
                    Boolean hidden = Boolean.FALSE;
                    // The badge is cleared before navigation, so it is cleared even if the screen
                    // cannot be opened.
                    plusState.showBadge.f(hidden);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    z_2 fragment = navigator.fragment;
                    if (fragment.j() != null) {
                        fragment.W(navigator.intentFactory.createIntent(2131296642));
                    }
                    return true;
                }
                case "share": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "app_share", null, null, 6);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    Context context = navigator.fragment.j();
                    if (context != null) {
                        String text = context.getString(2131886499, navigator.applicationPackage);
                        h_2.d("getString(...)", text);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", text);
                        Intent chooser = Intent.createChooser(intent, null);
                        chooser.setFlags(268435456);
                        context.startActivity(chooser);
                    }
                    return true;
                }
                case "change_log": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "change_log", null, null, 6);
                    i_2 activity = ((SettingsArguments) presenter.navigator).fragment.h();
                    if (activity != null) {
                        String url = activity.getString(2131886175);
                        h_2.d("getString(...)", url);
                        WebPages.open(activity, url);
                    }
                    return true;
                }
                case "about": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "app_about", null, null, 6);
                    i_2 activity = ((SettingsArguments) presenter.navigator).fragment.h();
                    if (activity != null) {
                        String url = activity.getString(2131886263);
                        h_2.d("getString(...)", url);
                        WebPages.open(activity, url);
                    }
                    return true;
                }
                case "current_location": {
                    // Throws ClassCastException if the "current_location" preference is not a
                    // SwitchPreferenceCompat. The event name follows k0 as it reads at click time.
                    TwoStatePreference toggle = (SwitchPreferenceCompat) preference;
                    SettingsPresenter presenter1 = getPresenter();
                    boolean enabled = toggle.k0;
                    Analytics analytics = (Analytics) presenter1.analytics;
                    if (enabled) {
                        EventLogger.logEvent(analytics, "current_location_turn_on", null, null, 6);
                    } else {
                        EventLogger.logEvent(analytics, "current_location_turn_off", null, null, 6);
                    }
                    return true;
                }
                case "notifications": {
                    SettingsPresenter presenter = getPresenter();
                    EventLogger.logEvent((Analytics) presenter.analytics, "notifications", null, null, 6);
                    SettingsArguments navigator = (SettingsArguments) presenter.navigator;
                    // Channels are created first so the channel ID below exists. This also runs
                    // when there is no context.
                    navigator.channelManager.createChannels();
                    Context context = navigator.fragment.j();
                    if (context != null) {
                        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                                .putExtra("android.provider.extra.CHANNEL_ID",
                                "com.ixvivia.goldenhour.sun_notifications");
                        h_2.d("putExtra(...)", intent);
                        context.startActivity(intent);
                    }
                    return true;
                }

                default:
                    break;
            }
        }
        return super.Z(preference);
    }


    /**
     * Never returns null. If injection has not set the presenter, h_2.i is called and a throw
     * follows.
     */
    public final SettingsPresenter getPresenter() {
        SettingsPresenter settingsPresenter = presenter;
        if (settingsPresenter != null) {
            return settingsPresenter;
        } else {
            h_2.i("presenter");
            throw null;
        }
    }

    /**
     * Shows the "none" string unless the stored URI resolves to a ringtone, in which case its
     * title is shown.
     */
    public final void updateRingtoneSummary(Preference preference) {
        SettingsPresenter presenter = getPresenter();
        Uri soundUri = ((SettingsInteractor) presenter.interactor).getNotificationSound();
        Context context = ((RingtoneHelper) presenter.ringtoneHelper).context;
        String title = context.getString(R.string.none);
        h_2.d("getString(...)", title);
        if (soundUri != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, soundUri);
            if (ringtone != null) {
                title = ringtone.getTitle(context);
                h_2.d("getTitle(...)", title);
            }
        }

        preference.w(title);
    }

    /**
     * Only preferences whose exact class is Preference are updated, and subclasses are ignored.
     * Only "app_version" and "notification_sound" get a summary, and a null preference is ignored.
     */
    public final void updatePreferenceSummary(Preference preference, String key) {
        if (preference == null) {
            return;
        }
        if (preference.getClass().equals(Preference.class)) {
            if (h_2.a(key, "app_version")) {
                String appVersionTitle = o(R.string.settings_app_version_title);
                h_2.d("getString(...)", appVersionTitle);
                Context context = j();
                String appVersionSummary = "";
                try {
                    // If the package lookup fails, the summary is the title followed by a space.
                    appVersionSummary = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                preference.w(appVersionTitle + " " + appVersionSummary);
            } else if (h_2.a(key, "notification_sound")) {
                updateRingtoneSummary(preference);
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key is ignored, and keys with no matching preference reach
        // updatePreferenceSummary as null.
        if (str == null) {
            return;
        }
        Preference preference = Y(str);
        updatePreferenceSummary(preference, str);
    }

    @Override
    public final void w(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the ringtone picker, is handled here. All other codes go to super.
        if (requestCode != 0) {
            super.w(requestCode, resultCode, data);
            return;
        }
        Uri notificationSound = data != null ? (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI") : null;
        SettingsPresenter presenter = getPresenter();
        String stringUri = notificationSound != null ? notificationSound.toString() : null;
        // A cancelled pick, missing data or the silent choice is stored as "", not removed.
        if (stringUri == null) {
            stringUri = "";
        }
        SettingsInteractor settingsInteractor = (SettingsInteractor) presenter.interactor;
        settingsInteractor.sharedPreferences.edit().putString("notification_sound", stringUri).apply();
        Preference preference = Y("notification_sound");
        if (preference != null) {
            updateRingtoneSummary(preference);
        }
    }
}
