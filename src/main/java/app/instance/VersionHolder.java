package app.instance;

import android.os.Build;

public final class VersionHolder {

    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final VersionHolder instance = new VersionHolder();

    /**
     * Read on every call rather than cached, so it always reflects the running SDK version.
     */
    public final int getVersion() {
        return Build.VERSION.SDK_INT;
    }
}
