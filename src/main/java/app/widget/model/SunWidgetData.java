package app.widget.model;

import java.util.List;

/**
 * A list widget's content: the place's id and name, the date in the place's zone and the day's
 * phases (SunTimes).
 */
public final class SunWidgetData {
    public final int id;
    public final String name;
    public final String date;
    public final List<SunTimes> items;

    public SunWidgetData(int id, String name, String date, List<SunTimes> items) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.items = items;
    }
}
