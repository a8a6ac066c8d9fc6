/*
 * Sets up Firebase Remote Config and exposes two badge switches as LiveData. The constructor first
 * posts the values the instance already holds, then sets a minimum fetch interval, then loads
 * defaults from an XML resource into a map and installs them. Last, it starts a fetch-and-activate
 * whose completion runs on the main thread. None of the async calls is awaited, so the constructor
 * returns before settings, defaults or fetched values take effect.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import androidx.lifecycle.MutableLiveData;

import com.ixvivia.goldenhour.R;
import runtime.KotlinIntrinsics;

import app.settings.NotificationChannelView;

import encoding.session.CoroutineUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteConfigInitializer {
    public final FirebaseRemoteConfig firebaseConfig;
    public final MutableLiveData<Boolean> goldenHourBadge;
    public final MutableLiveData<Boolean> goldenHourBadgeState;
    public final MutableLiveData<Boolean> settingsBadge;
    public final MutableLiveData<Boolean> settingsBadgeState;

    public RemoteConfigInitializer() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        KotlinIntrinsics.checkNotNullValue("getInstance()", instance);
        this.firebaseConfig = instance;
        MutableLiveData<Boolean> goldenHourState = new MutableLiveData<>();
        // Each pair of badge fields refers to one shared MutableLiveData, so a post to either name
        // reaches observers of both.
        this.goldenHourBadgeState = goldenHourState;
        this.goldenHourBadge = goldenHourState;
        MutableLiveData<Boolean> settingsState = new MutableLiveData<>();
        this.settingsBadgeState = settingsState;
        this.settingsBadge = settingsState;
        try {
            // Reads whatever values the instance holds now; the defaults loaded below are not
            // installed yet at this point.
            goldenHourState.postValue(this.firebaseConfig.getValue("golden_hour_plus_sale_badge_enabled").asBoolean());
            this.settingsBadge.postValue(this.firebaseConfig.getValue("settings_badge_enabled").asBoolean());
        }
        catch(Exception unused_ex) {
            // The badges keep their unset state when the values cannot be read.
        }
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The builder refuses a negative interval with IllegalArgumentException.
        settingsBuilder.setMinimumFetchIntervalInSeconds(10800L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        FirebaseRemoteConfig config = this.firebaseConfig;
        config.setConfigSettingsAsync(settings);
        // The defaults XML is read from the default Firebase app's context.
        Context context = FirebaseApp.getInstance().getApplicationContext();
        HashMap defaultsMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if(resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            }
            else {
                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                // XmlPullParser event codes: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
                int eventType = parser.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // For <entry><key>a</key><value>b</value></entry>, text "a" arrives while tag is
                // "key", then "b" while tag is "value", and the closing entry tag stores a=b.
                for(; eventType != 1; eventType = parser.next()) {
                    if(eventType == 2) {
                        // Remembers the element just opened, so the text event that follows knows
                        // whether it is a key or a value.
                        tag = parser.getName();
                    }
                    else if(eventType == 3) {
                        // Only a closing entry commits a pair; key and value are then cleared so
                        // the next entry cannot inherit either one.
                        if(parser.getName().equals("entry")) {
                            if(key != null && value != null) {
                                defaultsMap.put(key, value);
                            }
                            else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag after any closing element makes whitespace text between
                        // elements fall outside the tag != null check.
                        tag = null;
                    }
                    else if(eventType == 4 && tag != null) {
                        // 0 for a "key" tag, 1 for a "value" tag, -1 for anything else.
                        int hashCode = tag.hashCode();
                        int tagKind;
                        // The hash test is always followed by equals, so a tag name that only
                        // shares a hash is still given -1.
                        if(hashCode != 106079) {
                            if(hashCode == 111972721 && tag.equals("value")) {
                                tagKind = 1;
                            }
                            else {
                                tagKind = -1;
                            }
                        }
                        else if(tag.equals("key")) {
                            tagKind = 0;
                        }
                        else {
                            tagKind = -1;
                        }
                        if(tagKind != 0) {
                            if(tagKind != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                            else {
                                // A second value text in the same entry replaces the first, and
                                // the same holds for key below.
                                value = parser.getText();
                            }
                        }
                        else {
                            key = parser.getText();
                        }
                    }
                }
            }
        }
        catch(XmlPullParserException | IOException e) {
            // A parse error ends the loop, but pairs collected before it are still passed to
            // setDefaultsAsync.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // The defaults become the values that getValue answers until a fetch activates others.
        // setDefaultsAsync, called below, turns the map into JSON and then puts it into the
        // defaults store.
        // If the map cannot become JSON, the error is logged and the put below is skipped,
        // so the stored defaults stay unchanged.
        config.setDefaultsAsync(defaultsMap);
        NotificationChannelView notificationChannelView = new NotificationChannelView(this, 2);
        // Completion is delivered on the main thread to a NotificationChannelView built around
        // this instance with mode 2.
        this.firebaseConfig.fetchAndActivate().addOnCompleteListener(TaskExecutors.MAIN_THREAD, notificationChannelView);
    }
}
