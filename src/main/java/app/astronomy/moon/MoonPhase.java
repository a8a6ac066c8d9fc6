/*
 * Immutable value holding an illumination figure, a phase number, the nearest LunarPhase and an
 * optional MainMoonPhase, with value-based equality. Doubles are compared with Double.compare, so
 * NaN equals NaN and 0.0 differs from -0.0, which matches the bit-based hashing below.
 */
package app.astronomy.moon;

import runtime.KotlinIntrinsics;

public final class MoonPhase {
    public final double illumination;
    public final double phase;
    public final LunarPhase closestPhase;
    public final MainMoonPhase mainPhase;

    public MoonPhase(double illumination, double phase, LunarPhase closestPhase, MainMoonPhase mainPhase) {
        this.illumination = illumination;
        this.phase = phase;
        this.closestPhase = closestPhase;
        this.mainPhase = mainPhase;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoonPhase)) return false;
        MoonPhase moonPhase = (MoonPhase) o;
        if (Double.compare(illumination, moonPhase.illumination) != 0) return false;
        if (Double.compare(phase, moonPhase.phase) != 0) return false;
        if (closestPhase != moonPhase.closestPhase) return false;
        return KotlinIntrinsics.areEqual(mainPhase, moonPhase.mainPhase);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;

        temp = Double.doubleToLongBits(illumination);
        // Folds the 64 bits of the double into an int by XOR-ing its high half onto its low half,
        // the same result Double.hashCode gives.
        result = (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(phase);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        result = 31 * result + closestPhase.hashCode();
        // mainPhase may be null; it then contributes 0, matching the null-tolerant comparison in
        // equals.
        result = 31 * result + (mainPhase == null ? 0 : mainPhase.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "MoonPhase(illumination=" + illumination + ", phase=" + phase +
                ", closestPhase=" + closestPhase + ", mainPhase=" + mainPhase + ")";
    }
}
