package app;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import runtime.KotlinIntrinsics;

/**
 * The singleton "notificationTimeInteractor": the application context and the stream of the
 * notify-before times picked on the sheet (notifybefore.NotifyBeforeOption), which the reminder
 * screens collect.
 */
public final class AppComponents {
    public final GoldenHourApplication context;
    public final MutableSharedFlow notificationTimeStream;

    public AppComponents(GoldenHourApplication context) {
        KotlinIntrinsics.checkNotNullParameter("context", context);
        this.context = context;
        this.notificationTimeStream = SharedFlowKt.MutableSharedFlow(0, 5, BufferOverflow.SUSPEND);
    }
}
