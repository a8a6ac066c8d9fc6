package app.location.flow;

import app.home.HomePresenter;
import app.home.MoonFragment;
import app.home.UpdateUiCoroutine;
import app.location.GeoLocation;
import app.map.MapState;
import androidx.preference.SeekBarPreference;
import android.widget.SeekBar;
import android.widget.TextView;
import g8.x_2;
import p0.C_2;
import java.util.concurrent.atomic.AtomicReference;

/**
 * kind 0 drives the map time, kind 1 drives the moon screen time, and any other kind updates a
 * SeekBarPreference.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                MapPresenter presenter = ((MapFragment) this.target).getPresenter();
                MapState mapState = presenter.mapState;
                // With no map state or no selected time, slider moves are ignored.
                if (mapState != null) {
                    H8.b_2 selectedTime = mapState.selection.selectedTime;
                    if (selectedTime != null) {
                        // A progress of 0 shows the selected time unchanged; otherwise progress is
                        // added to it through the chronology field.
                        H8.b_2 shownTime = progress != 0 ? selectedTime.t(selectedTime.y.x().a(selectedTime.x, progress)) : selectedTime;
                        x_2.m(C_2.d(presenter.screen), null, new ShowSunTimesState(presenter, shownTime, null), 3);
                    }
                }
                return;
            }
            case 1: {
                HomePresenter presenter2 = ((MoonFragment) this.target).getPresenter();
                GeoLocation geoLocation = presenter2.draft;
                // With no draft location, nothing is updated.
                if (geoLocation != null) {
                    H8.b_2 selectedDate = presenter2.selectedDate;
                    H8.l_2 localDate = new H8.l_2(selectedDate.x, selectedDate.y);
                    H8.h_2 zone = selectedDate.e();
                    AtomicReference zoneReference = H8.e_2.a;
                    // A date without a zone falls back to H8.h_2.f() before it is rebuilt.
                    if (zone == null) {
                        zone = H8.h_2.f();
                    }
                    H8.a_2 chronology = localDate.y.J(zone);
                    // 21600000 ms is 6 hours, so the base time is the selected local date plus six
                    // hours in that zone.
                    long shiftedMillis = zone.a(localDate.x + 21600000L);
                    long millis = chronology.e().w(shiftedMillis);
                    H8.b_2 dateTime = new H8.b_2(millis, chronology);
                    H8.h_2 dateZone = dateTime.e();
                    long instant = dateTime.x;
                    // Offsets 10800000 ms (3 hours) before and after the instant reveal a
                    // transition close to it.
                    long instantBefore = instant - 10800000L;
                    long offsetBefore = dateZone.k(instantBefore);
                    long offsetAfter = dateZone.k(10800000L + instant);
                    // Move a time inside a DST overlap to the earlier offset
                    if (offsetBefore > offsetAfter) {
                        // Example: offsets of 7200000 before and 3600000 after give a gap of
                        // 3600000, so a time in the repeated hour moves back one hour.
                        long gap = offsetBefore - offsetAfter;
                        long transition = dateZone.p(instantBefore);
                        long overlapStart = transition - gap;
                        if (instant >= overlapStart && instant < transition + gap && instant - overlapStart >= gap) {
                            instant -= gap;
                        }
                    }
                    H8.b_2 adjusted = dateTime.t(instant);
                    // As on the map, a progress of 0 keeps the adjusted time and any other value
                    // adds progress to it.
                    H8.b_2 shownTime = progress != 0 ? adjusted.t(adjusted.y.x().a(adjusted.x, progress)) : adjusted;
                    x_2.m(C_2.d(presenter2.screen), null, new UpdateUiCoroutine(presenter2, shownTime, geoLocation, null), 3);
                }
                return;
            }
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // During a user drag, when t0_3 is false and o0 is set, only the label changes.
                // The stored value is written when tracking stops.
                if (!fromUser || (!seekBarPreference.t0_3 && seekBarPreference.o0)) {
                    TextView textView = seekBarPreference.q0;
                    if (textView != null) {
                        // The label shows the offset value. Example: l0 = 5 and progress 3 show
                        // "8".
                        textView.setText(String.valueOf(seekBarPreference.l0 + progress));
                        return;
                    }
                    return;
                }
                int i = seekBar.getProgress() + seekBarPreference.l0;
                // The value is written only when it differs from k0, so repeated events with the
                // same value are skipped.
                if (i != seekBarPreference.k0) {
                    seekBarPreference.a(i);
                    seekBarPreference.z(i, false);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                ((SeekBarPreference) this.target).o0 = true;
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // Clears the drag flag first, then writes the final value if it changed.
                seekBarPreference.o0 = false;
                int i = seekBar.getProgress() + seekBarPreference.l0;
                if (i != seekBarPreference.k0) {
                    int i2 = seekBar.getProgress() + seekBarPreference.l0;
                    if (i2 != seekBarPreference.k0) {
                        seekBarPreference.a(i2);
                        seekBarPreference.z(i2, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
