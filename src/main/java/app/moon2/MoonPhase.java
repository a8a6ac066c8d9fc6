package app.moon2;

/**
 * Phases of the Moon with their phase angles.
 */
public enum MoonPhase
{
	NEW_MOON          (0.0),
	WAXING_CRESCENT   (45.0),
	FIRST_QUARTER     (90.0),
	WAXING_GIBBOUS    (135.0),
	FULL_MOON         (180.0),
	WANING_GIBBOUS    (225.0),
	LAST_QUARTER      (270.0),
	WANING_CRESCENT   (315.0);

	/** Phase angle in radians */
	public final double angleRadians;

	/**
	 * Angles are given in degrees in 45° steps and stored in radians. For example, FULL_MOON's
	 * 180° becomes π.
	 */
	private MoonPhase(final double angle) {
		angleRadians = Math.toRadians(angle);
	}
}
