/*
 * Immutable holder for app identity (id, key, name, build version, metadata) and device details
 * (install id, model, OS version, platform code). Each field is set once by the constructor and
 * read directly as a public final field.
 */
package settings;

import common.AppMeta;

public final class AppSettingsInfo {
    public final String appId;
    public final String apiKey;
    public final String appName;
    public final String buildVersion;
    public final AppMeta appMeta;
    public final String installId;
    public final String deviceModel;
    public final String osVersion;
    public final int platform;

    public AppSettingsInfo(
            String appId, String apiKey, String appName, String buildVersion, AppMeta appMeta, String installId, String deviceModel, String osVersion, int platform) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.appName = appName;
        this.buildVersion = buildVersion;
        this.appMeta = appMeta;
        this.installId = installId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.platform = platform;
    }
}
