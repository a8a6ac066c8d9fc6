/*
 * Drives the moon page of the main screen under Robolectric by opening MainActivity with a place
 * id and an instant in its intent, moving the pager to page 2 and polling until the page has
 * rendered. setUp moves both the java.util and the Joda default zones to Tokyo, so any text
 * formatted in the device zone differs from the London text expected. tearDown restores both
 * zones, destroys the activity, closes the database support and clears the process-wide date
 * selection. Expected values come from calling the same moon classes directly. waitFor idles the
 * main looper until a condition holds, and waitForQuiet does so until the count of analytics
 * events stops changing.
 */
package app.moonpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppTestRunner;
import app.astronomy.moon.LunarPhase;
import app.astronomy.moon.MoonEventType;
import app.astronomy.moon.MoonPosition;
import app.astronomy.moon.MoonTime;
import app.data.local.DatabaseTestSupport;
import app.dialog.DatePickerFragment;
import app.dialog.DateSelection;
import app.dialog.SelectedDate;
import app.home.MoonFragment;
import app.location.GeoLocation;
import app.moon.CelestialEventCalculator;
import app.moon.MoonDataProvider;
import app.moon.MoonPhaseInteractor;
import app.moon.MoonPositionCalculator;
import app.moondata.MoonDataSource;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The moon page (page 2 of the main screen) through the app's graph, for the seeded place
 * Greenwich (id 1, Europe/London) while the device is in Tokyo.
 */
@RunWith(AppTestRunner.class)
public class MoonPageTest {
    /**
     * Expected texts are printed in this zone. It must be the zone of the place the page loads for
     * id 1.
     */
    private static final DateTimeZone LONDON = DateTimeZone.forID("Europe/London");
    /**
     * Used only to compute expected values, so its coordinates and zone must match the place
     * stored under id 1.
     */
    private static final GeoLocation GREENWICH = new GeoLocation(1, 1, "Greenwich", 51.4768492, -0.0005237, "United Kingdom", "Europe/London");
    // 30 minutes before the full moon of 18 September 2024 (02:34 UTC)
    private static final DateTime WHEN = new DateTime(2024, 9, 18, 3, 30, LONDON);

    /**
     * Saved in setUp and restored in tearDown, because both defaults are process-wide and later
     * tests would otherwise run in Tokyo time.
     */
    private TimeZone deviceZone;
    private DateTimeZone jodaZone;
    /**
     * Kept so tearDown can run the activity down. It stays null when a test fails before open().
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // java.util and Joda keep separate default zones, so both are saved here and both are
        // switched.
        deviceZone = TimeZone.getDefault();
        jodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Tokyo"));
        // Initialized before any activity is built, because the page and the helpers below use
        // FirebaseAnalytics instances.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Cleared both here and in tearDown so that a date picked in one test never reaches the
        // next.
        resetDateSelection();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The activity is taken through pause, stop and destroy so it does not outlive the test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TimeZone.setDefault(deviceZone);
        DateTimeZone.setDefault(jodaZone);
        DatabaseTestSupport.close();
        resetDateSelection();
    }

    @Test
    public void showsTheMoonOfThePlaceAndDateInThePlacesZone() {
        MoonFragment page = open();

        assertEquals("Greenwich", page.getBinding().toolbar.getTitle().toString());
        // The search starts at midnight of the page's day in the place's zone, the same starting
        // point the page is expected to use.
        MoonTime rise = MoonDataSource.findMoonTime(GREENWICH.latitude, GREENWICH.longitude, 2024, 9, 18, 0, 0, 0, "Europe/London", MoonEventType.RISE);
        MoonTime set = MoonDataSource.findMoonTime(GREENWICH.latitude, GREENWICH.longitude, 2024, 9, 18, 0, 0, 0, "Europe/London", MoonEventType.SET);
        assertNotNull(rise.time);
        assertNotNull(set.time);
        String riseText = text(page.getBinding().moonPanel.firstItem.time);
        // Both sides use the same short-time pattern and the default locale, so only the zone can
        // make them differ.
        assertEquals(DateTimeFormat.shortTime().withZone(LONDON).print(rise.time), riseText);
        assertEquals(DateTimeFormat.shortTime().withZone(LONDON).print(set.time), text(page.getBinding().moonPanel.secondItem.time));
        // not the device's zone
        assertNotEquals(DateTimeFormat.shortTime().withZone(DateTimeZone.forID("Asia/Tokyo")).print(rise.time), riseText);

        // The phase at the same instant the intent passed to the page.
        LunarPhase phase = calculator().calculate(WHEN, GREENWICH).phase.closestPhase;
        assertEquals(LunarPhase.FULL_MOON, phase);
        assertEquals(page.getString(R.string.moon_phase_full_moon), page.getBinding().moonPanel.label.getText().toString());
        // The main-phase row is the phase name, a space, then the short time of the phase instant
        // in London.
        assertEquals(page.getString(R.string.moon_phase_full_moon) + " " + DateTimeFormat.shortTime().withZone(LONDON).print(calculator().calculate(WHEN, GREENWICH).phase.mainPhase.time),
                row(page, R.string.moon_main_phase));
        // MoonView's cycle runs over 0..200 with the full moon at 100
        assertEquals(100, page.getBinding().moonPanel.moonView.illumination, 2);
        // Progress counts minutes from local midnight in the place's zone. At 03:30 it is 3 × 60 +
        // 30 = 210.
        assertEquals(3 * 60 + 30, ((SeekBar) page.getBinding().timeSlider.seekBar).getProgress());
    }

    @Test
    public void theTimeSliderMovesThePositionShown() {
        MoonFragment page = open();
        // Captured before the slider moves, so the last check shows that the row really changed.
        String azimuthAtStart = row(page, R.string.moon_azimuth);

        ((SeekBar) page.getBinding().timeSlider.seekBar).setProgress(12 * 60);
        // Matches the progress just set: 12 × 60 = 720 minutes after midnight in London.
        DateTime noon = new DateTime(2024, 9, 18, 12, 0, LONDON);
        // The formatter has no zone override, so Joda prints noon in the DateTime's own London
        // zone rather than Tokyo.
        waitFor(() -> DateTimeFormat.shortTime().print(noon).equals(row(page, R.string.moon_time)));
        MoonPosition position = new MoonPositionCalculator().calculatePosition(noon, GREENWICH);
        // startsWith is used because the azimuth row may carry more text after the number. Both
        // sides round to one decimal in the default locale.
        assertTrue(row(page, R.string.moon_azimuth).startsWith(String.format(Locale.getDefault(), "%.1f°", position.azimuth)));
        assertEquals(String.format(Locale.getDefault(), "%.1f°", position.altitude), row(page, R.string.moon_altitude));
        assertNotEquals(azimuthAtStart, row(page, R.string.moon_azimuth));

        // the + button moves one minute on
        page.getBinding().timeSlider.plusButton.performClick();
        // One minute on makes the slider 721, and the time row must read 12:01 in London.
        waitFor(() -> DateTimeFormat.shortTime().print(noon.plusMinutes(1)).equals(row(page, R.string.moon_time)));
    }

    @Test
    public void aRefreshReloadsOnceWithoutBindingAgain() throws Exception {
        MoonFragment page = open();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Start-up loads must finish before the baselines are taken, otherwise late loads would
        // inflate the counts.
        waitForQuiet(analytics);
        // Baselines of the date LiveData's observers and the locations flow's collectors. A
        // refresh that subscribed again would raise either count.
        int observers = observerCount(DateSelection.dateFlow);
        int collectors = page.getPresenter().settings.getLocationsStateFlow().getSubscriptionCount().getValue();
        int renders = loaded(analytics);

        for (int refresh = 1; refresh <= 2; refresh++) {
            SwipeRefreshLayout swipe = page.getBinding().moonPanel.swipeRefresh;
            // setRefreshing does not call the listener itself, so the listener is fetched and
            // called directly, as a swipe would do.
            swipe.setRefreshing(true);
            listener(swipe).onRefresh();
            // The page clears the refreshing flag when its reload ends, so this waits for that
            // reload.
            waitFor(() -> !swipe.isRefreshing());
            waitForQuiet(analytics);
            // Each pass must add exactly one render: renders + 1 after the first pass and renders
            // + 2 after the second.
            assertEquals(renders + refresh, loaded(analytics));
            assertEquals(observers, observerCount(DateSelection.dateFlow));
            assertEquals(collectors, (int) page.getPresenter().settings.getLocationsStateFlow().getSubscriptionCount().getValue());
        }
        assertEquals("Greenwich", page.getBinding().toolbar.getTitle().toString());
        // The empty-state panel must stay hidden after a refresh.
        assertFalse(page.getBinding().messagePanel.emptyRefreshLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPickedDateReloadsThePage() {
        MoonFragment page = open();

        // The floating button opens the date picker as a child fragment of the page.
        page.getBinding().fab.performClick();
        DatePickerFragment[] picker = new DatePickerFragment[1];
        // A one-element array lets the lambda store the fragment. The dialog can appear after the
        // fragment is found, so the wait checks both.
        waitFor(() -> (picker[0] = (DatePickerFragment) page.getChildFragmentManager().findFragmentByTag("DatePickerFragment")) != null
                && picker[0].getDialog() != null);
        DatePickerDialog dialog = (DatePickerDialog) picker[0].getDialog();
        // the picker opens on the page's date
        assertEquals(18, dialog.getDatePicker().getDayOfMonth());
        // DatePicker months count from 0, so 8 is September.
        dialog.getDatePicker().updateDate(2024, 8, 27);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The day's rise and set, searched from its start: the moon rises at 00:28, before the page's
        // clock time (03:30), and sets at 17:26.
        MoonTime rise = MoonDataSource.findMoonTime(GREENWICH.latitude, GREENWICH.longitude, 2024, 9, 27, 0, 0, 0, "Europe/London", MoonEventType.RISE);
        MoonTime set = MoonDataSource.findMoonTime(GREENWICH.latitude, GREENWICH.longitude, 2024, 9, 27, 0, 0, 0, "Europe/London", MoonEventType.SET);
        // The rise found must lie on the picked day in London, not spill into the day before or
        // after.
        assertEquals(27, rise.time.withZone(LONDON).getDayOfMonth());
        String expected = DateTimeFormat.shortTime().withZone(LONDON).print(rise.time);
        // The rise text changes only after the page has reloaded for the new date, so it serves as
        // the signal.
        waitFor(() -> expected.equals(text(page.getBinding().moonPanel.firstItem.time)));
        assertEquals(DateTimeFormat.shortTime().withZone(LONDON).print(set.time), text(page.getBinding().moonPanel.secondItem.time));
        // The page keeps its clock time of 03:30 on the new day, so the expected phase is taken at
        // that time.
        assertEquals(LunarPhase.WANING_CRESCENT, calculator().calculate(new DateTime(2024, 9, 27, 3, 30, LONDON), GREENWICH).phase.closestPhase);
        assertEquals(page.getString(R.string.moon_phase_waning_crescent), page.getBinding().moonPanel.label.getText().toString());
    }

    /**
     * Opens the main screen on place 1 at WHEN through the intent extras and returns the moon page
     * once it is filled.
     */
    private MoonFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("com.ixvivia.goldenhour.LOCATION_ID", 1)
                .putExtra("com.ixvivia.goldenhour.WHEN", WHEN.getMillis());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // Page index 2 is the moon page. false skips the scroll animation.
        activity.getBinding2().pager.setCurrentItem(2, false);
        MoonFragment[] page = new MoonFragment[1];
        waitFor(() -> {
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which here is
            // the position.
            page[0] = (MoonFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
            // Waits until the view exists, the title is set, the rise time is shown and the rows
            // list has children. Before that, the assertions would read empty views.
            return page[0] != null && page[0].getView() != null
                    && page[0].getBinding().toolbar.getTitle() != null
                    && !text(page[0].getBinding().moonPanel.firstItem.time).isEmpty()
                    && page[0].getBinding().moonPanel.phasesList.getChildCount() > 0;
        });
        // The sun page selects the same place too: let every load of the start end.
        waitForQuiet(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));
        return page[0];
    }

    /** DateSelection is process-wide: each test starts from today with no picked date. */
    private static void resetDateSelection() {
        try {
            // Puts the LiveData back into its never-set state: mData becomes NOT_SET and mVersion
            // becomes -1. A new observer then receives no stale date from an earlier test.
            Field data = LiveData.class.getDeclaredField("mData");
            Field notSet = LiveData.class.getDeclaredField("NOT_SET");
            Field version = LiveData.class.getDeclaredField("mVersion");
            data.setAccessible(true);
            notSet.setAccessible(true);
            version.setAccessible(true);
            data.set(DateSelection.dateFlow, notSet.get(null));
            version.setInt(DateSelection.dateFlow, -1);
        } catch (ReflectiveOperationException e) {
            // A failure to reach the LiveData fields fails the test outright instead of leaving an
            // old date in place.
            throw new AssertionError(e);
        }
        // Today is taken in whatever default zone is current. Calendar.MONTH counts from 0, just
        // like the picker.
        java.util.Calendar today = java.util.Calendar.getInstance();
        DateSelection.selectedDate = new SelectedDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static CelestialEventCalculator calculator() {
        return new CelestialEventCalculator(new MoonPhaseInteractor(new MoonDataSource()), new MoonPositionCalculator(), new MoonDataProvider());
    }

    private static String text(View view) {
        // A null text is turned into "" so that the callers' isEmpty and equals checks never
        // throw.
        CharSequence text = ((TextView) view).getText();
        return text == null ? "" : text.toString();
    }

    /** The value of the list row with the given name ("" when there is none). */
    private static String row(MoonFragment page, int name) {
        LinearLayout rows = page.getBinding().moonPanel.phasesList;
        String label = page.getString(name);
        // Rows are matched by the text of their name view, so the lookup depends on the row labels
        // and not on their order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.equals(text(row.findViewById(R.id.name_text)))) {
                return text(row.findViewById(R.id.value_text));
            }
        }
        return "";
    }

    /**
     * The number of grid_loaded events is used as the count of page renders.
     */
    private static int loaded(FirebaseAnalytics analytics) {
        int count = 0;
        for (FirebaseAnalytics.Event event : analytics.getLoggedEvents()) {
            if (event.name.equals("grid_loaded")) {
                count++;
            }
        }
        return count;
    }

    private static int observerCount(LiveData<?> liveData) throws ReflectiveOperationException {
        // mObservers is LiveData's private observer map. Its size is read by reflection because it
        // is not exposed.
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        Object observers = field.get(liveData);
        Method size = observers.getClass().getMethod("size");
        return (Integer) size.invoke(observers);
    }

    private static SwipeRefreshLayout.OnRefreshListener listener(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is the listener the page registered, read by reflection so the test can
        // trigger a refresh without a touch gesture.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    /** Runs the main looper, letting the database and location threads work, until the events stop. */
    private static void waitForQuiet(FirebaseAnalytics analytics) {
        // last starts at -1, so the first poll never counts as steady.
        int last = -1;
        int steady = 0;
        long end = System.currentTimeMillis() + 20_000;
        // Stops after 40 polls in a row with the same event count, at least about 1 s given the 25
        // ms sleeps, or after 20 s. A timeout does not fail the test here.
        while (steady < 40 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
            int now = analytics.getLoggedEvents().size();
            steady = now == last ? steady + 1 : 0;
            last = now;
        }
    }

    /**
     * Polls for up to 20 s and fails with an AssertionError if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean met;
            try {
                // An exception thrown by the condition, for example from a binding that is not
                // ready yet, counts as not met instead of failing the test.
                met = condition.getAsBoolean();
            } catch (RuntimeException e) {
                met = false;
            }
            if (met) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the moon page did not get there in time");
            }
            sleep();
        }
    }

    /**
     * The 25 ms pause between polls gives the background threads time to post their results to the
     * main looper.
     */
    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
