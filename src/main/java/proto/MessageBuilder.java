/*
 * Builder methods that write values, a string-to-long counters map, a timestamp, an interval and a
 * name into the ThemeMode held in y. Every setter calls k() first and only then writes through a
 * ThemeMode static helper.
 */
package proto;

public final class MessageBuilder extends com.google.protobuf.n_2 {

    public final void setValues(ThemeMode value) {
        this.k();
        ThemeMode.setValues((ThemeMode) this.y, value);
    }

    public final void putCounter(String key, long value) {
        // getClass() throws NullPointerException for a null key before anything is written.
        key.getClass();
        this.k();
        ThemeMode.mutableCounters((ThemeMode) this.y).put(key, value);
    }

    public final void setTimestamp(long value) {
        this.k();
        ThemeMode.setTimestamp((ThemeMode) this.y, value);
    }

    public final void setInterval(long value) {
        this.k();
        ThemeMode.setInterval((ThemeMode) this.y, value);
    }

    public final void setName(String value) {
        this.k();
        ThemeMode.setName((ThemeMode) this.y, value);
    }

    public MessageBuilder(com.google.protobuf.p_2 builderparent) {
        super(builderparent);
    }
}
