// Stand-in for the Play services preconditions the Google Maps SDK checks its calls with
// (com.google.android.gms.common.internal.Preconditions, message first as R8 left the calls).
package com.google.android.gms.maps.internal;

import android.os.Looper;

public final class LooperUtils {
    private LooperUtils() {
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkPresent(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
