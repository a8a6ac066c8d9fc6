/*
 * Mutable, serializable boolean box; toString prints "true" or "false".
 */
package runtime;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
