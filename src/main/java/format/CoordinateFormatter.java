package format;

import java.util.Locale;

/**
 * Prints a latitude or longitude as the "coordinate_format" setting asks (read when the graph
 * builds the formatter): 0 decimal degrees ("48.85661° N"), 1 degrees, minutes and seconds
 * ("48°51'23.8\" N").
 */
public final class CoordinateFormatter {
    public int format;

    public final String formatLatitude(double latitude) {
        return print(latitude, latitude < 0.0d ? "S" : "N");
    }

    public final String formatLongitude(double longitude) {
        return print(longitude, longitude < 0.0d ? "W" : "E");
    }

    private String print(double value, String hemisphere) {
        double degrees = Math.abs(value);
        if (format == 1) {
            // Rounded to tenths of a second first, so 59.96" carries into the next minute.
            long tenths = Math.round(degrees * 36000.0d);
            return String.format(Locale.US, "%d°%02d'%04.1f\" %s", tenths / 36000, (tenths % 36000) / 600, (tenths % 600) / 10.0d, hemisphere);
        }
        return String.format(Locale.US, "%.5f° %s", degrees, hemisphere);
    }
}
