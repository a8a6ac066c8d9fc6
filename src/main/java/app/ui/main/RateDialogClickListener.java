/*
 * Handles a button press in the app rating dialog by logging one analytics event through the
 * presenter's Analytics. The event is chosen by a variant fixed at construction, and nothing else
 * happens.
 */
package app.ui.main;

import android.content.DialogInterface;

import runtime.KotlinIntrinsics;

import analytics.Analytics;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    // 0: cancel, 1: later, otherwise: rate
    public final int variant;
    public final MainPresenterImpl presenter;

    public RateDialogClickListener(MainPresenterImpl mainPresenterImpl, int variant) {
        this.variant = variant;
        this.presenter = mainPresenterImpl;
    }

    /**
     * The dialog and pressed-button arguments are ignored, so each button needs its own listener
     * instance with its own variant. Every branch throws if presenter is null before it logs
     * anything.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0: {
                MainPresenterImpl mainPresenterImpl = this.presenter;
                KotlinIntrinsics.checkNotNullParameter("this$0", mainPresenterImpl);
                Analytics.logEvent(mainPresenterImpl.analytics, "app_rate_cancel", null, null, 6);
                return;
            }
            case 1: {
                MainPresenterImpl mainPresenterImpl = this.presenter;
                KotlinIntrinsics.checkNotNullParameter("this$0", mainPresenterImpl);
                Analytics.logEvent(mainPresenterImpl.analytics, "app_rate_later", null, null, 6);
                return;
            }
            default: {
                MainPresenterImpl mainPresenterImpl = this.presenter;
                KotlinIntrinsics.checkNotNullParameter("this$0", mainPresenterImpl);
                Analytics.logEvent(mainPresenterImpl.analytics, "app_rate_rate", null, null, 6);
                return;
            }
        }
    }
}
