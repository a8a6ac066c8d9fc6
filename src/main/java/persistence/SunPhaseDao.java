package persistence;

import androidx.room.RoomDatabase;

/**
 * DAO of the table `sun_phase`; its queries run in the coroutine bodies of app.data.local.
 */
public final class SunPhaseDao {
    public final RoomDatabase database;

    public SunPhaseDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The 17 sun phases of a new install: _id is TwilightPhase.order, name a string-resource name,
     * and the zeniths the sun's at the phase's start and end (official horizon 90.83333, civil 96,
     * nautical 102, astronomical 108, golden hour 94 to 84, blue hour 96 to 94). Rows 8 and 10
     * are those of migration 6 to 7; night runs from the sun's lowest point.
     */
    public static String defaultInsertSql() {
        return "INSERT INTO sun_phase (_id, name, color, zenith_start, zenith_end) VALUES\n"
                + "    (1, 'sun_position_night', '#0D1B2A', 180.0, 108.0),\n"
                + "    (2, 'sun_position_astronomical_twilight', '#1B263B', 108.0, 102.0),\n"
                + "    (3, 'sun_position_nautical_twilight', '#283F74', 102.0, 96.0),\n"
                + "    (4, 'sun_position_blue_hour', '#3A5BA0', 96.0, 94.0),\n"
                + "    (5, 'sun_position_civil_twilight', '#6A8FD0', 96.0, 90.83333),\n"
                + "    (6, 'sun_position_golden_hour', '#FFB300', 94.0, 84.0),\n"
                + "    (7, 'sun_position_official_twilight', '#FF8F00', 90.83333, 90.0),\n"
                + "    (8, 'sun_position_sunrise', '#FFD700', 90.83333, 90.83333),\n"
                + "    (9, 'sun_position_day', '#87CEEB', 90.83333, 90.83333),\n"
                + "    (10, 'sun_position_sunset', '#FFD700', 90.83333, 90.83333),\n"
                + "    (11, 'sun_position_official_twilight', '#FF8F00', 90.0, 90.83333),\n"
                + "    (12, 'sun_position_golden_hour', '#FFB300', 84.0, 94.0),\n"
                + "    (13, 'sun_position_civil_twilight', '#6A8FD0', 90.83333, 96.0),\n"
                + "    (14, 'sun_position_blue_hour', '#3A5BA0', 94.0, 96.0),\n"
                + "    (15, 'sun_position_nautical_twilight', '#283F74', 96.0, 102.0),\n"
                + "    (16, 'sun_position_astronomical_twilight', '#1B263B', 102.0, 108.0),\n"
                + "    (17, 'sun_position_night', '#0D1B2A', 108.0, 180.0)";
    }
}
