/*
 * Turns seek bar progress into a time offset in minutes. It then starts a coroutine in the owning
 * screen's lifecycle scope to redraw that screen for the new time. The target object is cast to
 * the fragment type that matches kind, so a mismatched target fails with a ClassCastException on
 * the first progress change.
 */
package app.location.flow;

import app.home.HomePresenter;
import app.home.MoonFragment;
import app.home.UpdateUiCoroutine;
import app.location.GeoLocation;
import app.sun.state.MapUiState;
import androidx.preference.SeekBarPreference;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.joda.time.DateTime;

/**
 * kind 0 drives the map time, kind 1 drives the moon screen time. (The SeekBarPreference branches R8
 * merged in are cut, SeekBarListener.java.cut: the preference keeps its own listener.)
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
                MapUiState mapState = presenter.mapState;
                // Nothing is launched while the map has no state or no selected time, so slider
                // moves in that period are dropped.
                if (mapState != null) {
                    DateTime selectedTime = mapState.selection.selectedTime;
                    if (selectedTime != null) {
                        // Progress counts minutes from the selected time. For example, 90 on a
                        // 06:00 selection shows 07:30, and 0 reuses the selected time itself.
                        DateTime shownTime = progress != 0 ? selectedTime.plusMinutes(progress) : selectedTime;
                        // Each change launches a separate coroutine in the screen's lifecycle
                        // scope, which cancels it when that lifecycle is destroyed. Earlier
                        // launches are not cancelled here, so a fast drag can leave several
                        // running at once.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(presenter.screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSunTimesState(presenter, shownTime, null));
                    }
                }
                return;
            }
            case 1: {
                HomePresenter presenter2 = ((MoonFragment) this.target).getPresenter();
                GeoLocation geoLocation = presenter2.draft;
                // Without a draft location the moon view is left unchanged.
                if (geoLocation != null) {
                    DateTime selectedDate = presenter2.selectedDate;
                    // The start of the selected day in the date's own zone (Joda takes a time
                    // inside a DST overlap at the earlier offset).
                    DateTime adjusted = selectedDate.withTimeAtStartOfDay();
                    // Here progress counts from the start of the day instead: 600 gives 10:00 on
                    // the selected day, and 0 gives the start of the day itself.
                    DateTime shownTime = progress != 0 ? adjusted.plusMinutes(progress) : adjusted;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(presenter2.view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUiCoroutine(presenter2, shownTime, geoLocation, null));
                }
                return;
            }
            // Kinds other than 0 and 1 ignore progress.
            default:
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
                return;
        }
    }
}
