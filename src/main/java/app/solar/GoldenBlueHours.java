/*
 * Keeps a SunCalc, a SeriesProvider and a fixed list of the four golden and blue hour phases. The
 * list order is evening blue, morning golden, evening golden, morning blue, not the phases' order
 * values.
 */
package app.solar;

import app.sun.SunCalc;

import java.util.List;

public final class GoldenBlueHours {
    public final SunCalc source;

    public final SeriesProvider calculator;
    public final List<TwilightPhase> goldenBlueHours;

    public GoldenBlueHours(SunCalc source, SeriesProvider calculator) {
        this.source = source;
        this.calculator = calculator;
        this.goldenBlueHours = kotlin.collections.CollectionsKt.listOf(new TwilightPhase[]{
                TwilightPhase.EVENING_BLUE_HOUR,
                TwilightPhase.MORNING_GOLDEN_HOUR,
                TwilightPhase.EVENING_GOLDEN_HOUR,
                TwilightPhase.MORNING_BLUE_HOUR
        });
    }
}
