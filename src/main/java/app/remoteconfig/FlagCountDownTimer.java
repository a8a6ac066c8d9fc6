/*
 * Countdown that, when it runs out, posts false to one of two LiveData flags on its
 * SettingsInteractor. The mode chooses the flag, and ticks do nothing.
 */
package app.remoteconfig;

import android.os.CountDownTimer;

public final class FlagCountDownTimer extends CountDownTimer {
    public final int mode;
    public final SettingsInteractor owner;

    public FlagCountDownTimer(long millis, SettingsInteractor owner, int mode) {
        // Passing millis as both the total duration and the interval makes one interval span the
        // whole countdown.
        super(millis, millis);
        this.mode = mode;
        this.owner = owner;
    }

    private final void reportTick(long j) {
    }

    private final void reportElapsed(long j) {
    }

    @Override
    public final void onFinish() {
        // Mode 0 clears primaryFlag, and any other mode clears secondaryFlag; postValue lets
        // onFinish update LiveData off the main thread.
        switch (this.mode) {
            case 0: {
                this.owner.primaryFlag.postValue(Boolean.FALSE);
                return;
            }
            default: {
                this.owner.secondaryFlag.postValue(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onTick(long j) {
        int currentMode = this.mode;
    }
}
