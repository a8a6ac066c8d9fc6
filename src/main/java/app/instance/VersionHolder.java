package app.instance;

import compat.VersionProvider;

public final class VersionHolder {

    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final VersionHolder instance = new VersionHolder();

    /**
     * Read on every call rather than cached, so it always reflects VersionProvider.current().
     */
    public final int getVersion() {
        return VersionProvider.current();
    }
}
