/*
 * Holds one SeriesProvider, fixed at construction and never reassigned.
 */
package app.solar;

public final class CalculatorHolder {
    public final SeriesProvider calculator;

    public CalculatorHolder(SeriesProvider calculator) {
        this.calculator = calculator;
    }
}
