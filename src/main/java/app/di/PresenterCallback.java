package app.di;

import app.remoteconfig.FlagCountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * GoldenHourApplication's observer of one remote-config badge flag (kind 0: the Golden Hour Plus
 * sale badge, kind 1: the settings badge): once the flag turns on, a FlagCountDownTimer of the
 * same kind turns it off again after BADGE_MILLIS.
 */
public final class PresenterCallback extends Lambda implements Function1 {
    /** How long a badge stays on once shown (one hour, a chosen value). */
    public static final long BADGE_MILLIS = 60L * 60L * 1000L;

    public final MainViewModel viewModel;
    public final int kind;
    public FlagCountDownTimer timer;

    public PresenterCallback(MainViewModel viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (Boolean.TRUE.equals(value) && timer == null) {
            timer = new FlagCountDownTimer(BADGE_MILLIS, viewModel.settings, kind);
            timer.start();
        } else if (!Boolean.TRUE.equals(value) && timer != null) {
            timer.cancel();
            timer = null;
        }
        return Unit.INSTANCE;
    }
}
