/*
 * Immutable pair of a LunarPhase and its DateTime, compared by value: two instances are equal when
 * the phase constants are identical and the times match through areEqual, and hashCode mixes the
 * same two fields with the usual multiply-by-31 step.
 */
package app.astronomy.moon;

import runtime.KotlinIntrinsics;

import org.joda.time.DateTime;

public final class MainMoonPhase {
    public final LunarPhase phase;
    public final DateTime time;

    public MainMoonPhase(LunarPhase phase, DateTime time) {
        this.phase = phase;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MainMoonPhase)) return false;
        MainMoonPhase that = (MainMoonPhase) o;
        if (phase != that.phase) return false;
        return KotlinIntrinsics.areEqual(time, that.time);
    }

    @Override
    public int hashCode() {
        int result = phase.hashCode();
        result = 31 * result + time.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MainMoonPhase(phase=" + phase + ", time=" + time + ")";
    }
}
