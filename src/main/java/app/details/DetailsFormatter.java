/*
 * Converts one MoonCalculationResult into a MoonUiModel for display. toUi builds the labelled
 * detail rows, maps the phase angle onto the drawing's 0..200 scale and assembles the model.
 * toEvent builds the moonrise and moonset entries, compass names one of sixteen points for an
 * azimuth, and phaseName picks the string resource of a phase. The injected Resources,
 * DateFormatter and CoordinateFormatter are only read.
 */
package app.details;

import android.content.res.Resources;

import app.astronomy.moon.LunarPhase;
import app.astronomy.moon.MainMoonPhase;
import app.astronomy.moon.MoonPhase;
import app.astronomy.moon.MoonPosition;
import app.astronomy.moon.MoonTime;
import app.location.GeoLocation;
import app.phases.PhaseRow;
import app.result.MoonCalculationResult;
import app.util.DateFormatter;
import app.util2.LocationResultMapper;

import com.ixvivia.goldenhour.R;

import format.CoordinateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import moon.MoonEvent;
import moon.MoonUiModel;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Turns a moon calculation into what the moon page shows (HomePresenter's uiMapper). Times are
 * printed in the place's zone; the calculation's date and time are the place's local ones.
 */
public final class DetailsFormatter {
    /**
     * Sixteen points 22.5 degrees apart, clockwise from north at index 0, so an index times 22.5
     * is that point's azimuth: index 4 is E at 90, index 8 is S at 180.
     */
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    public final Resources resources;
    public final DateFormatter timeFormatter;
    public final CoordinateFormatter coordinateFormatter;

    public DetailsFormatter(Resources resources, DateFormatter timeFormatter, CoordinateFormatter coordinateFormatter) {
        this.resources = resources;
        this.timeFormatter = timeFormatter;
        this.coordinateFormatter = coordinateFormatter;
    }

    public final MoonUiModel toUi(MoonCalculationResult result) {
        GeoLocation location = result.location;
        DateTime dateTime = result.dateTime;
        // Joda's forID throws IllegalArgumentException for an id it does not know, so a place with
        // an unknown zone id fails the whole mapping here.
        DateTimeZone zone = DateTimeZone.forID(location.timeZoneId);
        MoonPhase phase = result.phase;
        MoonPosition position = result.position;

        List<PhaseRow> rows = new ArrayList<>();
        rows.add(new PhaseRow(resources.getString(R.string.moon_time), timeFormatter.format(dateTime)));
        rows.add(new PhaseRow(resources.getString(R.string.moon_illumination), String.format(Locale.getDefault(), "%.0f %%", phase.illumination)));
        rows.add(new PhaseRow(resources.getString(R.string.moon_altitude), String.format(Locale.getDefault(), "%.1f°", position.altitude)));
        rows.add(new PhaseRow(resources.getString(R.string.moon_azimuth), String.format(Locale.getDefault(), "%.1f° %s", position.azimuth, compass(position.azimuth))));
        // The comma flag groups thousands by the default locale: 384400.4 becomes "384,400 km" in
        // English.
        rows.add(new PhaseRow(resources.getString(R.string.moon_distance), String.format(Locale.getDefault(), "%,.0f km", position.distance)));
        MainMoonPhase mainPhase = phase.mainPhase;
        // Only on a day with a new moon, first quarter, full moon or last quarter.
        if (mainPhase != null) {
            // The main phase instant is printed in the place's zone, like the rise and set times,
            // not in the device's zone.
            rows.add(new PhaseRow(resources.getString(R.string.moon_main_phase), resources.getString(phaseName(mainPhase.phase)) + " " + LocationResultMapper.formatInstant(timeFormatter, mainPhase.time, zone)));
        }

        // The phase angle runs from -180 (new moon) through 0 (full moon) to 180 (new moon again);
        // MoonView draws one cycle over 0..200.
        int illumination = (int) Math.round((phase.phase + 180.0d) / 1.8d);
        // Clamping keeps an angle slightly outside -180..180 from landing past either end of the
        // drawing's range.
        illumination = Math.max(0, Math.min(200, illumination));
        // The time slider counts minutes from the start of the day (SeekBarListener kind 1).
        int progress = dateTime.getMinuteOfDay();

        return new MoonUiModel(
                location,
                LocationResultMapper.formatDayAndDate(dateTime),
                coordinateFormatter.formatLatitude(location.latitude),
                coordinateFormatter.formatLongitude(location.longitude),
                location.timeZoneId,
                resources.getString(phaseName(phase.closestPhase)),
                toEvent(R.string.moonrise, R.drawable.ic_moonrise, result.moonrise, result.risePosition, zone),
                toEvent(R.string.moonset, R.drawable.ic_moonset, result.moonset, result.setPosition, zone),
                (float) position.parallacticAngle,
                illumination,
                rows,
                progress
        );
    }

    /**
     * A day without the event keeps the row, with "--:--" and no direction, so no earlier value
     * stays on screen.
     */
    private MoonEvent toEvent(int title, int icon, MoonTime moonTime, MoonPosition position, DateTimeZone zone) {
        // Formatted before the check, so both branches hand the same time string to MoonEvent.
        String time = LocationResultMapper.formatInstant(timeFormatter, moonTime.time, zone);
        // A missing position counts as no event even when a time exists; the direction then falls
        // back to the no-event text and an azimuth of 0.
        if (moonTime.time == null || position == null) {
            return new MoonEvent(resources.getString(title), time, resources.getString(R.string.moon_no_event), icon, 0.0d);
        }
        String direction = resources.getString(R.string.moon_direction, String.format(Locale.getDefault(), "%.0f", position.azimuth), compass(position.azimuth));
        return new MoonEvent(resources.getString(title), time, direction, icon, position.azimuth);
    }

    private static String compass(double azimuth) {
        // Java's % keeps the sign, so the first two steps fold any azimuth into 0..360. For
        // example, -10 becomes 350, and 350 / 22.5 = 15.6 rounds to 16, which the last % 16 wraps
        // to 0, N. Likewise 100 gives 4.4, rounded to 4, E.
        int index = (int) Math.round(((azimuth % 360.0d) + 360.0d) % 360.0d / 22.5d) % 16;
        return COMPASS[index];
    }

    /**
     * Returns a string resource id, not text. The default branch covers WANING_CRESCENT, and a
     * null phase throws NullPointerException at the switch.
     */
    private static int phaseName(LunarPhase phase) {
        switch (phase) {
            case NEW_MOON:
                return R.string.moon_phase_new_moon;
            case WAXING_CRESCENT:
                return R.string.moon_phase_waxing_crescent;
            case FIRST_QUARTER:
                return R.string.moon_phase_first_quarter;
            case WAXING_GIBBOUS:
                return R.string.moon_phase_waxing_gibbous;
            case FULL_MOON:
                return R.string.moon_phase_full_moon;
            case WANING_GIBBOUS:
                return R.string.moon_phase_waning_gibbous;
            case LAST_QUARTER:
                return R.string.moon_phase_last_quarter;
            default:
                return R.string.moon_phase_waning_crescent;
        }
    }
}
