/*
 * Builds stringEntry once at class load, passing u0_2.STRING as both the key and the value type.
 */
package proto;

import com.google.protobuf.F_2;
import com.google.protobuf.q0_2;
import com.google.protobuf.u0_2;

/** Default entry for string-to-string map fields. */
public abstract class StringMapDefaults {
    public static final F_2 stringEntry;

    static {
        q0_2 keyType = u0_2.STRING;
        stringEntry = new F_2(keyType, keyType, "");
    }
}
