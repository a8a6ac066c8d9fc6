package ephemeris;

import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Where and when an ephemeris is taken: a place in degrees and a local date and time in a zone.
 * The time zone keeps the local fields, so setDateTime and setTimeZone may come in either order.
 */
public class Observation
{
	/** Latitude in degrees, null until a location is set */
	public Double latitude;

	/** Longitude in degrees, null until a location is set */
	public Double longitude;

	public ZonedDateTime dateTime = ZonedDateTime.now();

	public void setLocation(final double latitude, final double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public void setDateTime(final int year, final int month, final int day, final int hour, final int minute, final int second)
	{
		dateTime = ZonedDateTime.of(year, month, day, hour, minute, second, 0, dateTime.getZone());
	}

	public void setTimeZone(final String timeZoneId)
	{
		dateTime = dateTime.withZoneSameLocal(ZoneId.of(timeZoneId));
	}

	public double latitudeRadians()
	{
		return Math.toRadians(latitude);
	}

	public double longitudeRadians()
	{
		return Math.toRadians(longitude);
	}
}
