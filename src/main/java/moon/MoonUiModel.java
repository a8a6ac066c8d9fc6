package moon;

import app.location.GeoLocation;

import java.util.List;

/**
 * The moon page for one place and instant, ready to show (DetailsFormatter.toUi): toolbar texts,
 * coordinates, phase name, moonrise and moonset rows, the MoonView's angle and 0..200 cycle value,
 * the list rows, and the time slider's position in minutes from the start of the day.
 */
public final class MoonUiModel {
    public final GeoLocation location;
    public final String subtitle;
    public final String latitude;
    public final String longitude;
    public final String description;
    public final String phaseName;
    public final MoonEvent moonrise;
    public final MoonEvent moonset;
    public final float angle;
    public final int illumination;
    public final List rows;
    public final int progress;

    public MoonUiModel(GeoLocation location, String subtitle, String latitude, String longitude, String description, String phaseName, MoonEvent moonrise, MoonEvent moonset, float angle, int illumination, List rows, int progress) {
        this.location = location;
        this.subtitle = subtitle;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.phaseName = phaseName;
        this.moonrise = moonrise;
        this.moonset = moonset;
        this.angle = angle;
        this.illumination = illumination;
        this.rows = rows;
        this.progress = progress;
    }
}
