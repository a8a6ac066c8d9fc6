/*
 * Builds the shared int64Entry once at class load from the key type u0_2.STRING, the value type
 * u0_2.INT64 and a default value of 0L.
 */
package proto;

import com.google.protobuf.F_2;
import com.google.protobuf.q0_2;
import com.google.protobuf.u0_2;

/** Default entry for string-to-int64 map fields. */
public abstract class Int64MapDefaults {
    public static final F_2 int64Entry;

    static {
        q0_2 keyType = u0_2.STRING;
        u0_2 valueType = u0_2.INT64;
        int64Entry = new F_2(keyType, valueType, 0L);
    }
}
