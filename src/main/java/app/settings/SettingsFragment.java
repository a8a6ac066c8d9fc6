/*
 * Settings screen. When its view is created, it inflates the preference hierarchy, listens for
 * shared preference changes, fills in summaries, and connects two interactor LiveData flags to
 * PreferenceStateHandler observers. onPreferenceTreeClick() routes clicks by preference key: each
 * known key logs an analytics event and usually starts an intent through the presenter's
 * navigator, while unknown keys fall through to the base class. The notification sound flow spans
 * two methods: the click opens the system ringtone picker with request code 0, and
 * onActivityResult() stores the picked URI and refreshes the summary. HiltFragment injection sets
 * the presenter on attach.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import analytics.Analytics;
import app.maps.MapsUtils;
import app.remoteconfig.SettingsInteractor;
import app.presentation.SettingsPresenter;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.IntentUtils;

import com.ixvivia.goldenhour.R;

import java.util.Locale;

import runtime.KotlinIntrinsics;

public final class SettingsFragment extends HiltFragment implements SharedPreferences.OnSharedPreferenceChangeListener, LifecycleOwner {

    /**
     * Written by HiltFragment.injectFragment() and read only through getPresenter(), which throws
     * while it is still null.
     */
    public SettingsPresenter presenter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.app_toolbar);
        if (toolbar != null) {
            // The layout may have no toolbar; in that case the title is skipped.
            toolbar.setTitle(getString(R.string.nav_menu_settings));
        }

        SettingsPresenter presenter = getPresenter();
        // All work below uses the presenter's fragment (the one injection passed in) rather than
        // this.
        SettingsFragment settingsFragment = presenter.fragment;
        PreferenceManager preferenceManager = settingsFragment.getPreferenceManager();
        // Before onCreate there is no manager to inflate with, so the method stops here with an
        // explicit message.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = settingsFragment.requireContext();
        PreferenceGroup inflatedGroup;
        // With a null root, the inflater creates a new root from the XML; the cast below requires
        // that root to be a PreferenceScreen.
        inflatedGroup = preferenceManager.inflateFromResource(context, R.xml.preferences_top, null);
        PreferenceScreen newRoot = (PreferenceScreen) inflatedGroup;
        // A new root replaces the old one and is bound to the list on the next message; setting
        // the same root again does nothing.
        settingsFragment.setPreferenceScreen(newRoot);
        PreferenceManager sharedPreferenceManager = settingsFragment.getPreferenceScreen().getPreferenceManager();
        SharedPreferences sharedPreferences;
        // Without a manager there are no SharedPreferences, and the change listener is not
        // registered.
        if (sharedPreferenceManager != null) {
            sharedPreferences = sharedPreferenceManager.getSharedPreferences();
        } else {
            sharedPreferences = null;
        }

        if (sharedPreferences != null) {
            // After registration, later edits reach onSharedPreferenceChanged(), which keeps
            // summaries current.
            sharedPreferences.registerOnSharedPreferenceChangeListener(settingsFragment);
        }
        ListPreference themePreference = (ListPreference) settingsFragment.findPreference("theme");
        if (themePreference != null) {
            // The cast requires the theme key to be a ListPreference; if the key is missing, no
            // listener is set.
            themePreference.setOnPreferenceChangeListener(new ThemePreferenceListener(settingsFragment, 0));
        }
        PreferenceScreen screen = settingsFragment.getPreferenceScreen();
        int count = screen.getPreferenceCount();
        // Walks two levels: top-level preferences and the direct children of top-level groups.
        // Deeper nesting is not visited, and a group's own summary is not updated.
        for (int i = 0; i < count; i++) {
            Preference child = settingsFragment.getPreferenceScreen().getPreference(i);
            KotlinIntrinsics.checkNotNullExpressionValue("getPreference(...)", child);
            if (!(child instanceof PreferenceGroup)) {
                String s = child.getKey();
                settingsFragment.updatePreferenceSummary(child, s);
            } else {
                PreferenceGroup preferenceGroup = (PreferenceGroup) child;
                int count2 = preferenceGroup.getPreferenceCount();
                for (int j = 0; j < count2; j++) {
                    Preference nested = preferenceGroup.getPreference(j);
                    KotlinIntrinsics.checkNotNullExpressionValue("getPreference(...)", nested);
                    String s2 = nested.getKey();
                    settingsFragment.updatePreferenceSummary(nested, s2);
                }
            }
        }
        SettingsInteractor settingsInteractor = presenter.interactor;
        FunctionObserver functionObserver = new FunctionObserver(0, new PreferenceStateHandler(presenter, 0));
        // The observers are tied to this fragment's lifecycle, so values arrive only while it is
        // active and stop once it is destroyed.
        settingsInteractor.themeEnabled.observe(settingsFragment, functionObserver);
        FunctionObserver functionObserver2 = new FunctionObserver(0, new PreferenceStateHandler(presenter, 1));
        // The plus flag is the remote config's first flag (the Golden Hour Plus badge).
        settingsInteractor.primaryFlag.observe(settingsFragment, functionObserver2);
    }

    /** The page is inflated in onViewCreated (preferences_top), so nothing is made here. */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // A null key skips the switch and goes straight to the base handling.
        String key = preference.getKey();
        if (key != null) {
            switch (key) {
                case "more_from_developer": {
                    SettingsPresenter presenter = getPresenter();
                    // Each handled key logs an event first and then acts. Returning true marks the
                    // click as handled, so the base class does not process it.
                    Analytics.logEvent(presenter.analytics, "more_from_developer", null, null, 6);
                    FragmentActivity activity = presenter.navigator.fragment.getActivity();
                    // Each action checks the navigator fragment's activity or context and does
                    // nothing if it is detached. The click still counts as handled.
                    if (activity != null) {
                        String developerId = activity.getString(R.string.website);
                        // The developer id from resources is appended to the store URL prefix to
                        // form the link that is opened.
                        String url = activity.getString(R.string.google_play_apps) + developerId;
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                    return true;
                }
                case "rate": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "app_rate", null, null, 6);
                    Context context = presenter.navigator.fragment.getContext();
                    if (context != null) {
                        MapsUtils.rateApp(context);
                    }
                    return true;
                }
                case "coordinate_format":
                    // These three keys only log an event. Their values are changed by the
                    // preference itself, and their summaries follow through the change listener.
                    Analytics.logEvent(getPresenter().analytics, "format_coordinates", null, null, 6);
                    return true;
                case "time_format":
                    Analytics.logEvent(getPresenter().analytics, "format_time", null, null, 6);
                    return true;
                case "week_start":
                    Analytics.logEvent(getPresenter().analytics, "start_week_on", null, null, 6);
                    return true;
                case "support": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "app_support", null, null, 6);
                    SettingsArguments navigator = presenter.navigator;
                    Context context = navigator.fragment.getContext();
                    if (context != null) {
                        context.startActivity(navigator.intentFactory.createIntent(R.id.nav_support));
                    }
                    return true;
                }
                case "feedback": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "app_feedback", null, null, 6);
                    SettingsArguments navigator = presenter.navigator;
                    Context context = navigator.fragment.getContext();
                    if (context != null) {
                        String email = context.getString(R.string.feedback_email);
                        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", email);
                        // For example, an applicationName of "Sun" gives "[Sun] " followed by the
                        // feedback subject string.
                        String subject = "[" + navigator.applicationName + "] " + context.getString(R.string.feedback_subject);
                        String deviceLabel = context.getString(R.string.feedback_device_label);
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                        String osLabel = context.getString(R.string.feedback_os_label);
                        String release = Build.VERSION.RELEASE;
                        String localeLabel = context.getString(R.string.feedback_locale_label);
                        String language = Locale.getDefault().getLanguage();
                        String country = Locale.getDefault().getCountry();
                        String info = DeviceInfo.describe(context);
                        String infoLabel = context.getString(R.string.feedback_app_label);
                        // densityDpi / 160f gives the scale factor, so for example 420 dpi gives
                        // 2.625.
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        int widthPixels = displayMetrics.widthPixels;
                        int heightPixels = displayMetrics.heightPixels;
                        // The body lists device, OS release, locale, app info and screen size, one
                        // per line. A blank line and a hint for the user's own message follow. The
                        // chooser has a null title.
                        Intent intent = Intent.createChooser(IntentUtils.createEmailIntent(subject,
                                deviceLabel + manufacturer + " " + model + "\n" + osLabel + release + "\n" + localeLabel + language + " / "
                                + country + "\n" + infoLabel + info + "\n" + context.getString(R.string.feedback_screen_label)
                                + context.getString(R.string.feedback_width_label) + Integer.toString(widthPixels) + " "
                                + context.getString(R.string.feedback_height_label) + Integer.toString(heightPixels) + " "
                                + context.getString(R.string.feedback_density_label) + Float.toString(displayMetrics.densityDpi / 160f)
                                + "\n\n" + context.getString(R.string.feedback_body_hint) + "\n\n", email), null);
                        // setFlags replaces any existing flags with the new-task flag, which lets
                        // the chooser start from any context the fragment returns.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    return true;
                }
                case "theme":
                    Analytics.logEvent(getPresenter().analytics, "theme", null, null, 6);
                    return true;
                case "theme_unlock": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "theme_unlock", null, null, 6);
                    SettingsArguments navigator = presenter.navigator;
                    Fragment fragment = navigator.fragment;
                    if (fragment.getContext() != null) {
                        fragment.startActivity(navigator.intentFactory.createIntent(R.id.nav_theme));
                    }
                    return true;
                }
                case "notification_sound": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "notification_sound", null, null, 6);
                    // This may be null; the same value is passed as the picker's existing
                    // selection.
                    Uri currentUri = presenter.interactor.getNotificationSound();
                    SettingsArguments navigator = presenter.navigator;
                    Uri defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                    Fragment fragment = navigator.fragment;
                    String title = fragment.getString(R.string.ringtone_picker_title);
                    KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", title);
                    Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                    intent.putExtra("android.intent.extra.ringtone.TITLE", title);
                    // The default and silent entries are offered. Choosing silent comes back as no
                    // URI, which onActivityResult() stores as "".
                    intent.putExtra("android.intent.extra.ringtone.TYPE", 7);
                    intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                    intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                    intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", defaultUri);
                    intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", currentUri);
                    // Request code 0 must match the check at the top of onActivityResult(), which handles the
                    // picker result.
                    fragment.startActivityForResult(intent, 0);
                    return true;
                }
                case "privacy_policy": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "privacy_policy", null, null, 6);
                    FragmentActivity activity = presenter.navigator.fragment.getActivity();
                    if (activity != null) {
                        String url = activity.getString(R.string.privacy_policy_url);
                        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", url);
                        AppUtils.openInCustomTab(activity, url);
                    }
                    return true;
                }
                case "open_source_licences": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "open_source_licences", null, null, 6);
                    SettingsArguments navigator = presenter.navigator;
                    Fragment fragment = navigator.fragment;
                    if (fragment.getContext() != null) {
                        fragment.startActivity(navigator.intentFactory.createIntent(R.id.nav_open_source_licences));
                    }
                    return true;
                }
                case "remove_ads": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "remove_ads", null, null, 6);
                    SettingsArguments navigator = presenter.navigator;
                    Fragment fragment = navigator.fragment;
                    if (fragment.getContext() != null) {
                        fragment.startActivity(navigator.intentFactory.createIntent(R.id.nav_remove_ads));
                    }
                    return true;
                }
                case "golden_hour_plus": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "plus_version", null, null, 6);
                    // The settings badge of the main screen (the remote config's second flag).
                    MutableLiveData<Boolean> showBadge = presenter.interactor.secondaryFlag;
                    // Setting false clears the badge before the plus screen opens. setValue must
                    // run on the main thread, which is where click callbacks arrive.
                    Boolean hidden = Boolean.FALSE;
                    showBadge.setValue(hidden);
                    SettingsArguments navigator = presenter.navigator;
                    Fragment fragment = navigator.fragment;
                    if (fragment.getContext() != null) {
                        fragment.startActivity(navigator.intentFactory.createIntent(R.id.nav_plus_version));
                    }
                    return true;
                }
                case "share": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "app_share", null, null, 6);
                    SettingsArguments navigator = presenter.navigator;
                    Context context = navigator.fragment.getContext();
                    if (context != null) {
                        // The share text is a format string, filled in with the package name.
                        String text = context.getString(R.string.share_text, navigator.applicationPackage);
                        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", text);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", text);
                        Intent chooser = Intent.createChooser(intent, null);
                        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chooser);
                    }
                    return true;
                }
                case "change_log": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "change_log", null, null, 6);
                    FragmentActivity activity = presenter.navigator.fragment.getActivity();
                    if (activity != null) {
                        String url = activity.getString(R.string.change_log_url);
                        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", url);
                        AppUtils.openInCustomTab(activity, url);
                    }
                    return true;
                }
                case "about": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "app_about", null, null, 6);
                    FragmentActivity activity = presenter.navigator.fragment.getActivity();
                    if (activity != null) {
                        String url = activity.getString(R.string.about_url);
                        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", url);
                        AppUtils.openInCustomTab(activity, url);
                    }
                    return true;
                }
                case "current_location": {
                    // The cast requires a SwitchPreferenceCompat. The switch has already toggled
                    // when the click arrives, so the logged event names the state just chosen.
                    TwoStatePreference toggle = (SwitchPreferenceCompat) preference;
                    SettingsPresenter presenter1 = getPresenter();
                    boolean enabled = toggle.isChecked();
                    Analytics analytics = presenter1.analytics;
                    if (enabled) {
                        Analytics.logEvent(analytics, "current_location_turn_on", null, null, 6);
                    } else {
                        Analytics.logEvent(analytics, "current_location_turn_off", null, null, 6);
                    }
                    return true;
                }
                case "notifications": {
                    SettingsPresenter presenter = getPresenter();
                    Analytics.logEvent(presenter.analytics, "notifications", null, null, 6);
                    SettingsArguments navigator = presenter.navigator;
                    // createChannels() runs before the context check, so it runs even while the
                    // fragment is detached.
                    navigator.channelManager.createChannels();
                    Context context = navigator.fragment.getContext();
                    if (context != null) {
                        // The extras point the system page at this app's package and one named
                        // channel.
                        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                                .putExtra("android.provider.extra.CHANNEL_ID",
                                "com.ixvivia.goldenhour.sun_notifications");
                        KotlinIntrinsics.checkNotNullExpressionValue("putExtra(...)", intent);
                        // Channels and their settings page exist from API 26; before it the app's
                        // details page holds its notification switch.
                        if (Build.VERSION.SDK_INT < 26) {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.getPackageName(), null));
                        }
                        context.startActivity(intent);
                    }
                    return true;
                }

                default:
                    break;
            }
        }
        // Unknown keys get the base class behaviour, which decides whether the click is consumed.
        return super.onPreferenceTreeClick(preference);
    }


    /**
     * Never returns null. If injection has not set the presenter, throwUninitialized is called and a throw
     * follows.
     */
    public final SettingsPresenter getPresenter() {
        SettingsPresenter settingsPresenter = presenter;
        if (settingsPresenter != null) {
            return settingsPresenter;
        } else {
            KotlinIntrinsics.throwUninitialized("presenter");
            // If throwUninitialized returns, throw null raises a NullPointerException, so null
            // never escapes this method.
            throw null;
        }
    }

    public final void updateRingtoneSummary(Preference preference) {
        SettingsPresenter presenter = getPresenter();
        Uri soundUri = presenter.interactor.getNotificationSound();
        // The ringtone helper's context, not the fragment's, resolves both the fallback string and
        // the ringtone.
        Context context = presenter.ringtoneHelper.context;
        String title = context.getString(R.string.none);
        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", title);
        // The summary stays at the none string when no URI is stored or when no ringtone matches
        // the URI.
        if (soundUri != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, soundUri);
            if (ringtone != null) {
                title = ringtone.getTitle(context);
                KotlinIntrinsics.checkNotNullExpressionValue("getTitle(...)", title);
            }
        }

        preference.setSummary(title);
    }

    public final void updatePreferenceSummary(Preference preference, String key) {
        if (preference == null) {
            return;
        }
        // Requires an exact class match, so subclasses such as switches and lists are skipped;
        // only plain Preference rows get a summary here.
        if (preference.getClass().equals(Preference.class)) {
            if (KotlinIntrinsics.areEqual(key, "app_version")) {
                String appVersionTitle = getString(R.string.settings_app_version_title);
                KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", appVersionTitle);
                Context context = getContext();
                String appVersionSummary = "";
                try {
                    // On NameNotFoundException the version stays empty, so the summary becomes the
                    // title followed by a single space.
                    appVersionSummary = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // For example, a title of "Version" and a versionName of "2.1" give "Version 2.1".
                preference.setSummary(appVersionTitle + " " + appVersionSummary);
            } else if (KotlinIntrinsics.areEqual(key, "notification_sound")) {
                updateRingtoneSummary(preference);
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key has no preference to look up.
        if (str == null) {
            return;
        }
        // May be null for keys that are not on the page; updatePreferenceSummary returns early on
        // null.
        Preference preference = findPreference(str);
        updatePreferenceSummary(preference, str);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, used by the ringtone picker, is handled here; every other code goes
        // to the base class.
        if (requestCode != 0) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled picker keeps the sound as it was.
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }
        // A null Intent and a missing extra both give null.
        Uri notificationSound = data != null ? (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI") : null;
        SettingsPresenter presenter = getPresenter();
        String stringUri = notificationSound != null ? notificationSound.toString() : null;
        // Missing data or the silent choice is stored as "", not removed.
        if (stringUri == null) {
            stringUri = "";
        }
        SettingsInteractor settingsInteractor = presenter.interactor;
        // apply() updates the in-memory value at once and writes to disk later.
        settingsInteractor.preferences.edit().putString("notification_sound", stringUri).apply();
        Preference preference = findPreference("notification_sound");
        if (preference != null) {
            // The summary is refreshed only while the page still contains the preference.
            updateRingtoneSummary(preference);
        }
    }
}
