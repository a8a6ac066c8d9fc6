package editnotification;

import android.app.Activity;

import addnotification.ChipClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The notification-settings chip of the edit screen (kind 0; ActionClickListener's default kind):
 * opens the system settings of the reminders' channel.
 */
public final class ActionTarget implements Function0<Unit> {
    public final Object presenter;
    public final int kind;

    public ActionTarget(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        ChipClickAction.openChannelSettings((Activity) ((EditNotificationPresenter) this.presenter).view);
        return Unit.INSTANCE;
    }
}
