package entity;

/**
 * One row of the table `sun_phase`: name is a string-resource name, color "#RRGGBB", and the
 * zeniths are the sun's at the phase's start and end, in time order.
 */
public final class SunPhaseEntity {
    public final int id;
    public final String name;
    public final String color;
    public final double zenithStart;
    public final double zenithEnd;

    public SunPhaseEntity(int id, String name, String color, double zenithStart, double zenithEnd) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.zenithStart = zenithStart;
        this.zenithEnd = zenithEnd;
    }
}
