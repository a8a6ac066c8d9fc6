/*
 * Runnable that hands its payload to its PayloadHandler when run. Both branches of the mode switch
 * make the same handle call.
 */
package app.task;

import payloads.Payload;

import handlers.PayloadHandler;

public final class DispatchRunnable implements Runnable {
    public final PayloadHandler handler;
    public final int mode;
    public final Payload payload;

    public DispatchRunnable(PayloadHandler handler, Payload payload, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.handler.handle(this.payload);
                return;
            default:
                this.handler.handle(this.payload);
        }
    }
}
