package app.widget.model;

/**
 * One sun phase as a widget shows it: its colour, its name and its start and end times.
 */
public final class SunTimes {
    public final int color;
    public final String label;
    public final String startTime;
    public final String endTime;

    public SunTimes(int color, String label, String startTime, String endTime) {
        this.color = color;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "SunTimes(label=" + label + ", startTime=" + startTime + ", endTime=" + endTime + ")";
    }
}
