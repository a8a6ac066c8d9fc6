package runtime;

import java.io.Serializable;

/**
 * Receiver used by references that are not bound to an object.
 */
public final class EmptyReceiver implements Serializable {
    /**
     * One shared instance, so all unbound references have equal receivers.
     */
    public static final EmptyReceiver INSTANCE = new EmptyReceiver();
}
