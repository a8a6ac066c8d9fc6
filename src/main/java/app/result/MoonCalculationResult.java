package app.result;

import app.astronomy.moon.MoonPhase;
import app.astronomy.moon.MoonPosition;
import app.astronomy.moon.MoonTime;
import app.location.GeoLocation;
import org.joda.time.DateTime;

/**
 * The moon for one place and instant: rise and set (their time null when none is found), the
 * positions at the instant, at rise and at set (null without that event), and the phase.
 */
public final class MoonCalculationResult {
    public final GeoLocation location;
    public final DateTime dateTime;
    public final MoonTime moonrise;
    public final MoonTime moonset;
    public final MoonPosition position;
    public final MoonPosition risePosition;
    public final MoonPosition setPosition;
    public final MoonPhase phase;

    public MoonCalculationResult(GeoLocation location, DateTime dateTime, MoonTime moonrise, MoonTime moonset, MoonPosition position, MoonPosition risePosition, MoonPosition setPosition, MoonPhase phase) {
        this.location = location;
        this.dateTime = dateTime;
        this.moonrise = moonrise;
        this.moonset = moonset;
        this.position = position;
        this.risePosition = risePosition;
        this.setPosition = setPosition;
        this.phase = phase;
    }
}
