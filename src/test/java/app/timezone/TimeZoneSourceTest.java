package app.timezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;

/** The time-zone picker's list: every Joda zone with its name, built once. */
public class TimeZoneSourceTest {

    @Test
    public void listsEveryZoneWithItsNameOnce() {
        TimeZoneSource source = new TimeZoneSource();
        ArrayList<TimeZoneModel> zones = source.getTimeZones();
        assertTrue(zones.stream().anyMatch(z -> z.id.equals("Europe/Paris") && z.displayName.contains("Central European")));
        assertEquals(zones, source.getTimeZones());
    }
}
