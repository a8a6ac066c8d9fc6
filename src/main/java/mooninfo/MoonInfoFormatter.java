package mooninfo;

import app.util.DateFormatter;

import format.CoordinateFormatter;

/**
 * Slot 78 of the graph: the time and coordinate formatters of the moon texts. No screen of this
 * version reads the slot; the moon page formats through app.details.DetailsFormatter (slot 67).
 */
public final class MoonInfoFormatter {
    public final DateFormatter timeFormatter;
    public final CoordinateFormatter coordinateFormatter;

    public MoonInfoFormatter(DateFormatter timeFormatter, CoordinateFormatter coordinateFormatter) {
        this.timeFormatter = timeFormatter;
        this.coordinateFormatter = coordinateFormatter;
    }
}
