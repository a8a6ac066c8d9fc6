/*
 * Turns a settings JSON object and its source into SettingsData, or throws JSONException.
 */
package settings;

import defaults.SettingsSource;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    SettingsData transform(SettingsSource source, JSONObject json) throws JSONException;
}
