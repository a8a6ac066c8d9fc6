package app.astronomy.moon;

/**
 * Declared in cycle order, with NEW_MOON first and each phase following the one before, as the
 * docs below describe. Reordering changes ordinal(), compareTo() and the order of values(), so a
 * new constant belongs at its place in the cycle.
 */
public enum LunarPhase 
{
    /**
     * New Moon - when the Moon is not visible in the night sky.
     */
    NEW_MOON,
    /**
     * Waxing Crescent - a phase after New Moon, when the Moon is seen
     * increasing in size, or "waxing", and the face of the Moon that
     * is illuminated by the Sun, towards us, is a crescent.
     */
    WAXING_CRESCENT,
    /**
     * First Quarter - a phase after Waxing Crescent, when half of the
     * face of the Moon that is illuminated by the Sun, towards us, is
     * seen.
     */
    FIRST_QUARTER,
    /**
     * Waxing Gibbous - phase of the Moon after the First Quarter, but
     * before Full Moon. The gibbous phase refers to the fact that the
     * Moon's visible surface is more than 50% and less than 100%.
     */
    WAXING_GIBBOUS,
    /**
     * Full Moon - a phase when the Moon is fully illuminated by the Sun
     * and we see from Earth its entire visible surface.
     */
    FULL_MOON,
    /**
     * Waning Gibbous - phase of the Moon after the Full Moon, but
     * before Last Quarter. The gibbous phase refers to the fact that
     * the Moon's visible surface is more than 50% and less than 100%.
     */
    WANING_GIBBOUS,
    /**
     * Last Quarter - a phase after Waning Gibbous, also known as the
     * Third Quarter. When half of the face of the Moon that is
     * illuminated by the Sun, towards us, is seen.
     */
    LAST_QUARTER,
    /**
     * Waning Crescent - a phase after Last Quarter, when the Moon is
     * seen decreasing in size, or "waning", and the face of the Moon
     * that is illuminated by the Sun, towards us, is a crescent.
     */
    WANING_CRESCENT,
}
