package app.input;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The main screen's volume-key listener (singleton): MainPresenterImpl hands it each volume key
 * that MainActivity consumes; pages that want the keys collect {@link #keys}.
 */
public final class Clock {
    private final MutableSharedFlow<VolumeKey> events =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    /** The volume keys pressed on the main screen, as they come. */
    public final SharedFlow<VolumeKey> keys = events;

    /** The last key handed in, null before the first. */
    public VolumeKey lastKey;

    public void onVolumeKey(VolumeKey key) {
        lastKey = key;
        events.tryEmit(key);
    }
}
