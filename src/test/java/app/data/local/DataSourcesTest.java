/*
 * Tests the local data sources for locations, sun phases, reminder settings and tasks by calling
 * their suspend functions from Java. DatabaseTestSupport.await runs each lambda in runBlocking and
 * passes the lambda's Continuation as the call's last argument. Every test opens the app's
 * database as a new install, with the seeded Greenwich location at id 1 and the seeded sun-phase
 * rows. Expected ids and counts count those seeds. tearDown closes the database and clears its
 * cached instance, so the next test starts from the seeds alone.
 */
package app.data.local;

import static app.data.local.DatabaseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.SunEventEntity;
import app.data.entity.TaskFullEntity;
import app.data.entity.TaskRecord;
import app.data.entity.TaskSettingFullEntity;

import com.ixvivia.goldenhour.data.room.GoldenHourDatabase;

import domain.LocationModel;

import java.util.ArrayList;
import java.util.List;

import model.TaskSettingModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data sources' calls through their coroutine bodies, on a new install's database. */
@RunWith(RobolectricTestRunner.class)
public class DataSourcesTest {
    private GoldenHourDatabase database;
    private LocationDataSource locations;

    @Before
    public void setUp() {
        database = DatabaseTestSupport.open();
        locations = new LocationDataSource(database.locationDao());
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Without clearing the builder's single instance, the next test would reuse this database
        // and its rows.
        DatabaseTestSupport.close();
    }

    /**
     * Names keep the list's order, so the assertions check the sort order as well as the contents.
     */
    private static List<String> names(List<LocationModel> models) {
        List<String> names = new ArrayList<>();
        for (LocationModel model : models) {
            names.add(model.name);
        }
        return names;
    }

    private static List<Integer> ids(List<TaskFullEntity> tasks) {
        List<Integer> ids = new ArrayList<>();
        for (TaskFullEntity task : tasks) {
            ids.add(task.task.id);
        }
        return ids;
    }

    private LocationModel insertLocation(String name, int order) {
        // Id 0 lets the database assign the id; the returned model carries the assigned one.
        return await((scope, c) -> locations.insertLocation(new LocationModel(0, order, name, "Norway", 59.91, 10.75, "Europe/Oslo"), c));
    }

    private static TaskSettingModel setting(int id, int type, int locationId, boolean enabled) {
        // Only id, type, locationId and enabled vary. Every setting uses phase 6, which the joined
        // load reads back as sun_position_golden_hour, and ends with an offset of 15.
        return new TaskSettingModel(id, type, locationId, 6, false, "Walk", true, false, true, false, true, false, false, enabled, 15);
    }

    @Test
    public void locationsInsertUpdateDeleteInSortOrder() {
        LocationModel oslo = insertLocation("Oslo", 0);
        // 2, because the seeded Greenwich row already holds id 1.
        assertEquals(2, oslo.id);
        List<LocationModel> all = await((scope, c) -> locations.getAllLocations(c));
        // Oslo's order 0 sorts it ahead of Greenwich, which was seeded with order 1.
        assertEquals(List.of("Oslo", "Greenwich"), names(all));

        // Raising the order to 5 moves Oslo behind Greenwich.
        LocationModel moved = await((scope, c) -> locations.updateLocation(new LocationModel(2, 5, "Oslo", "Norway", 59.91, 10.75, "Europe/Oslo"), c));
        assertEquals(5, moved.order);
        all = await((scope, c) -> locations.getAllLocations(c));
        assertEquals(List.of("Greenwich", "Oslo"), names(all));
        LocationModel read = await((scope, c) -> locations.getLocationById(2, c));
        assertEquals("Europe/Oslo", read.timeZoneId);

        await((scope, c) -> locations.deleteLocation(2, c));
        all = await((scope, c) -> locations.getAllLocations(c));
        assertEquals(List.of("Greenwich"), names(all));
    }

    @Test
    public void sunPhasesLeaveOutSunriseAndSunsetAndKeepTheAskedOrder() {
        DorlaVoDataSource phases = new DorlaVoDataSource(database.dorlaVoDao());
        List<Integer> ids = new ArrayList<>();
        List<SunEventEntity> all = await((scope, c) -> phases.getAll(c));
        for (SunEventEntity phase : all) {
            ids.add(phase.index);
        }
        // Fifteen of the seventeen seeded rows: ids 8 and 10, sunrise and sunset, are left out.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 9, 11, 12, 13, 14, 15, 16, 17), ids);

        ids.clear();
        // The result follows the asked order 12, 3, 9, not id order.
        List<SunEventEntity> asked = await((scope, c) -> phases.getByIds(new int[] {12, 3, 9}, c));
        for (SunEventEntity phase : asked) {
            ids.add(phase.index);
        }
        assertEquals(List.of(12, 3, 9), ids);
        // Lookup by id still finds row 8, which getAll leaves out.
        SunEventEntity sunrise = await((scope, c) -> phases.getDorlaVoById(8, c));
        assertEquals("sun_position_sunrise", sunrise.resourceName);
    }

    @Test
    public void reminderSettingsInsertUpdateDeleteAndTheEnabledAlarmCount() {
        TaskSettingRepository settings = new TaskSettingRepository(database.taskSettingDao());
        // Oslo gets id 2, which the settings below refer to.
        insertLocation("Oslo", 2);
        // Three settings follow: type 2 enabled at Oslo, type 2 disabled at Greenwich, and type 1
        // enabled at Greenwich.
        TaskSettingModel alarm = await((scope, c) -> settings.insert(setting(0, 2, 2, true), c));
        TaskSettingModel off = await((scope, c) -> settings.insert(setting(0, 2, 1, false), c));
        await((scope, c) -> settings.insert(setting(0, 1, 1, true), c));
        Boolean enabled = await((scope, c) -> settings.hasEnabledSettings(c));
        assertTrue(enabled);

        List<TaskSettingFullEntity> withLocation = await((scope, c) -> settings.loadAllWithLocation(c));
        // Two of the three settings: the type-1 one is not loaded. The first is the Oslo setting,
        // with its location and phase joined in.
        assertEquals(2, withLocation.size());
        assertEquals("Oslo", withLocation.get(0).location.name);
        assertEquals("sun_position_golden_hour", withLocation.get(0).sunPhase.resourceName);

        // Updating with the same id replaces the row, and the returned model shows the new enabled
        // flag.
        TaskSettingModel updated = await((scope, c) -> settings.update(setting(alarm.id, 2, 2, false), c));
        assertFalse(updated.enabled);
        // The type-1 setting is enabled but does not count.
        enabled = await((scope, c) -> settings.hasEnabledSettings(c));
        assertFalse(enabled);

        await((scope, c) -> settings.delete(off.id, c));
        // A deleted id reads back as null rather than throwing.
        TaskSettingModel deleted = await((scope, c) -> settings.findById(off.id, c));
        assertNull(deleted);
        withLocation = await((scope, c) -> settings.loadAllWithLocation(c));
        // Only the now-disabled Oslo setting is left.
        assertEquals(1, withLocation.size());
    }

    @Test
    public void tasksLoadJoinedBySettingTypeLocationAndSetting() {
        TaskSettingRepository settings = new TaskSettingRepository(database.taskSettingDao());
        TaskRepository tasks = new TaskRepository(database.taskDao());
        insertLocation("Oslo", 2);
        TaskSettingModel alarm = await((scope, c) -> settings.insert(setting(0, 2, 2, true), c));
        TaskSettingModel other = await((scope, c) -> settings.insert(setting(0, 1, 1, true), c));
        // The stored task comes back joined through its setting to the setting's location and
        // phase.
        TaskFullEntity stored = await((scope, c) -> tasks.insertAndLoad(new TaskRecord(0, 2, 1700000000000L, alarm.id, 2, 6, "Oslo", "Golden hour", 0), c));
        assertEquals("Oslo", stored.taskSetting.location.name);
        assertEquals(6, stored.taskSetting.sunPhase.index);
        // Both task rows have type 2. They differ only in their setting, which has type 1 here,
        // and in location 1.
        TaskFullEntity greenwich = await((scope, c) -> tasks.insertAndLoad(new TaskRecord(0, 2, 1700000000000L, other.id, 1, 6, "Greenwich", "Golden hour", 0), c));

        // Only the Oslo task comes back, so the alarm query selects tasks by the setting's type,
        // not the task's own type.
        List<TaskFullEntity> alarms = await((scope, c) -> tasks.loadAlarmTasks(c));
        List<TaskFullEntity> atGreenwich = await((scope, c) -> tasks.loadTasksByLocation(1, c));
        List<TaskFullEntity> ofAlarm = await((scope, c) -> tasks.loadTasksBySetting(alarm.id, c));
        assertEquals(List.of(stored.task.id), ids(alarms));
        assertEquals(List.of(greenwich.task.id), ids(atGreenwich));
        assertEquals(List.of(stored.task.id), ids(ofAlarm));

        // After the delete, the setting's task list is empty.
        await((scope, c) -> tasks.deleteTask(stored.task.id, c));
        ofAlarm = await((scope, c) -> tasks.loadTasksBySetting(alarm.id, c));
        assertTrue(ofAlarm.isEmpty());
    }
}
