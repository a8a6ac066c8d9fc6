package app.moon2;

import org.shredzone.commons.suncalc.util.ExtendedMath;
import org.shredzone.commons.suncalc.util.JulianDate;
import ephemeris.Observation;
import org.shredzone.commons.suncalc.util.Vector;

import org.shredzone.commons.suncalc.util.Moon;

import org.shredzone.commons.suncalc.util.Sun;

/**
 * {@link Observation} which computes elongation and altitude angles for the Moon.
 */
public final class MoonEvents extends Observation
{
	/**
	 * In radians. It is subtracted from the elongation, and from the parallax in computeAltitude.
	 */
	public double angleOffset;

	/**
	 * Computes the elongation of the Moon from the Sun, wrapped into the [-pi, pi) range.
	 *
	 * @param moment  base {@link Moment} to derive the evaluation times from
	 * @param time    time at which to evaluate
	 * @return Elongation angle in radians
	 */
	public double computeElongation(final JulianDate moment, final double time)
	{
		// Sun position, taken a small fixed interval before the given time
		final Vector sunPosition = Sun.positionEquatorial(moment.atJulianCentury(time - 1.5818693436763253e-07));
		final Vector moonPosition = Moon.positionEquatorial(moment.atJulianCentury(time));
		// Calculate Moon's relative elongation angle
		double elongation = (moonPosition.getPhi() - sunPosition.getPhi() - angleOffset);
		// Wrap angle into [-pi, pi) range
		while (elongation < 0.0) {
			elongation += 6.283185307179586;
		}
		// The loop above makes the value non-negative because Java % keeps the dividend's sign.
		// For example, -0.5 becomes 5.783, then (5.783 + π) % 2π − π = -0.5.
		elongation = (elongation + Math.PI) % 6.283185307179586 - Math.PI;
		// Return elongation angle
		return elongation;
	}

	/**
	 * Computes the apparent altitude angle of the Moon for this observer.
	 *
	 * @param moment  {@link Moment} at which to evaluate
	 * @return Altitude angle in radians
	 */
	public double computeAltitude(final JulianDate moment)
	{
		final double latitude = latitudeRadians();
		final double longitude = longitudeRadians();
		final Vector equatorial = ExtendedMath.equatorialToEcliptical(moment).transpose().multiply(Moon.positionEquatorial(moment));
		// Calculate Moon's horizontal coordinates
		final Vector horizontal = ExtendedMath.equatorialToHorizontal(moment.getGreenwichMeanSiderealTime() + longitude - equatorial.getPhi(), equatorial.getTheta(), equatorial.getR(), latitude);
		// Calculate Moon's altitude angle
		final double parallaxAngle = ExtendedMath.parallax(0.0, horizontal.getR()) - angleOffset;
		final double semiDiameter = Math.asin(1737.1 / horizontal.getR());
		// Expands to theta − parallax + angleOffset + semiDiameter.
		final double altitude = horizontal.getTheta() - (parallaxAngle - semiDiameter);
		// Return altitude angle
		return altitude;
	}
}
