package app.network;

import android.content.Context;

/**
 * Network state helper of the invalid-licence screen (singleton "networkUtils"): it holds the
 * application context through which the screen asks ConnectivityManager for the active network.
 */
public final class AppLifecycleTracker {
    public final Context context;

    public AppLifecycleTracker(Context context) {
        this.context = context;
    }
}
