package app.moon2;

import ephemeris.Observation;

/**
 * {@link Observation} without additional behaviour.
 */
public final class MoonEphemeris extends Observation
{
}
