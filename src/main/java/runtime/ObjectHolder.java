/*
 * Mutable, serializable box for one object; toString prints "null" when it is empty.
 */
package runtime;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
