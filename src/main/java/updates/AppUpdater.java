package updates;

import android.content.Context;

import app.forwarding.Forwarder;

import settings.SettingsCacheHandler;

/**
 * The app's version bookkeeping (slot 9 of the graph): versionStore holds the
 * "com.ixvivia.upgrade" preferences, where GoldenHourApplication keeps last_known_version.
 */
public final class AppUpdater {
    public final Context context;
    public final SettingsCacheHandler versionStore;

    public AppUpdater(Context context) {
        this.context = context;
        this.versionStore = new SettingsCacheHandler(new Forwarder(context.getSharedPreferences("com.ixvivia.upgrade", Context.MODE_PRIVATE)));
    }
}
