/*
 * Chooses the shared RandomProvider once, at class initialization, from the Android API level. An
 * unknown (null) level selects JavaRandomProvider, and the choice then stays fixed.
 */
package random.provider;

import app.random.JavaRandomProvider;

import platform.AndroidVersion;

public abstract class RandomProviderHolder {
    public static final DefaultRandom defaultRandom = new DefaultRandom();
    public static final RandomProvider provider;

    static {
        Integer num = AndroidVersion.sdkInt;
        // thread-local Random only on a known API level below 34
        provider = (num != null && num.intValue() < 34) ? new ThreadLocalRandomProvider() : new JavaRandomProvider();
    }
}
