/*
 * Immutable bundle of parsed settings: an expiry time, a feature set, session info, two sampling
 * rates and a retry limit, all set by the constructor. The transform interface in this package
 * produces it from a source and JSON.
 */
package settings;

import app.weekday.SessionInfo;

import features.FeatureSet;

public final class SettingsData {
    public final long expiresAt;
    public final FeatureSet features;
    public final int maxRetries;
    public final double sampleRate;
    public final SessionInfo session;
    public final double sessionSampleRate;

    /**
     * The argument order differs from the field order, since session comes third, before the two
     * rates.
     */
    public SettingsData(
            long expiresAt,
            FeatureSet features,
            SessionInfo session,
            double sampleRate,
            double sessionSampleRate,
            int maxRetries) {
        this.expiresAt = expiresAt;
        this.features = features;
        this.session = session;
        this.sampleRate = sampleRate;
        this.sessionSampleRate = sessionSampleRate;
        this.maxRetries = maxRetries;
    }
}
