package app.input;

/** The two volume keys that MainActivity consumes and hands to its presenter. */
public enum VolumeKey {
    VOLUME_UP,
    VOLUME_DOWN
}
