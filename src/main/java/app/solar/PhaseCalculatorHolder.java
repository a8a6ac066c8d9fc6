/*
 * Holds one SeriesProvider; the SunCalc argument is accepted but not stored.
 */
package app.solar;

import app.sun.SunCalc;

public final class PhaseCalculatorHolder {
    public final SeriesProvider calculator;

    public PhaseCalculatorHolder(SunCalc sunCalc, SeriesProvider calculator) {
        this.calculator = calculator;
    }
}
