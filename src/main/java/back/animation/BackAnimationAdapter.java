/*
 * Passes the platform's back-animation callbacks on to a BackCallbacks instance, wrapping each
 * BackEvent in a BackEventCompat. Start, progress and cancel are forwarded only while backState
 * has a registered callback; otherwise they are dropped.
 */
package back.animation;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import backevent.BackEventCompat;

public final class BackAnimationAdapter implements OnBackAnimationCallback {
    public final backState backState;
    public final BackCallbacks callbacks;

    public BackAnimationAdapter(backState state, BackCallbacks callbacks) {
        this.backState = state;
        this.callbacks = callbacks;
    }

    public final void onBackCancelled() {
        if (this.backState.registeredCallback != null) {
            this.callbacks.cancelBackProgress();
        }
    }

    public final void onBackInvoked() {
        // Unlike the other three callbacks, this one is forwarded without checking
        // backState.registeredCallback.
        this.callbacks.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.backState.registeredCallback != null) {
            this.callbacks.updateBackProgress(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.backState.registeredCallback != null) {
            this.callbacks.startBackProgress(new BackEventCompat(backEvent));
        }
    }
}
